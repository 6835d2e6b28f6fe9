/*
 * Dialog button listener for SplashFragment. It marks a permission request as pending, closes the
 * dialog, and opens the system settings screen for all-files access for this app's package.
 */
package app.ui.actions;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.example.ebook.views.fragments.SplashFragment;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.internal.Intrinsics;

public final class ManageStorageClickListener implements DialogInterface.OnClickListener {
    public final SplashFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        SplashFragment splashFragment = this.fragment;
        NativeAd nativeAd = SplashFragment.nativeAd;
        Intrinsics.checkNotNullParameter(splashFragment, "this$0");
        // Set before the settings screen is launched, so it stays true even if the launch below
        // fails.
        splashFragment.permissionPending = true;
        dialogInterface.dismiss();
        Intent intent = new Intent();
        intent.setAction("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
        // The package URI limits the settings screen to this app, in the form package:<application
        // id>.
        Uri fromParts = Uri.fromParts("package", splashFragment.requireContext().getPackageName(), null);
        Intrinsics.checkNotNullExpressionValue(fromParts, "fromParts(\n             …ull\n                    )");
        intent.setData(fromParts);
        try {
            splashFragment.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("TAG", "onCreateView: ", e);
        }
    }

    public ManageStorageClickListener(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }
}
