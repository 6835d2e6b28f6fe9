/*
 * Closes the permission dialog and opens the system's application details settings for this app,
 * where the user can grant permissions by hand.
 */
package app.ui.actions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.example.ebook.views.fragments.SplashFragment;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SplashPermissionSettingsAction extends Lambda implements Function0 {
    public final AlertDialog dialog;
    public final SplashFragment fragment;

    @Override
    public final Object invoke() {
        // The dialog is dismissed before the settings screen starts, so it is no longer showing
        // when the user comes back.
        this.dialog.dismiss();
        SplashFragment splashFragment = this.fragment;
        NativeAd nativeAd = SplashFragment.nativeAd;

        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        Context context = splashFragment.getContext();
        // Uri.fromParts builds a package: URI from the app's package name; without a context, the
        // name part is null.
        intent.setData(Uri.fromParts("package", context != null ? context.getPackageName() : null, null));
        splashFragment.startActivity(intent);

        return Unit.INSTANCE;
    }

    public SplashPermissionSettingsAction(AlertDialog alertDialog, SplashFragment splashFragment) {
        super(0);
        this.dialog = alertDialog;
        this.fragment = splashFragment;
    }
}
