/*
 * Dialog button handler that sends the user from SplashFragment to the system screen for granting
 * all-files access to this package. It sets the fragment's permissionPending flag and dismisses
 * the dialog before launching that screen.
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

public final class StoragePermissionClickListener implements DialogInterface.OnClickListener {

    public final SplashFragment fragment;

    public StoragePermissionClickListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SplashFragment this$0 = fragment;
        NativeAd nativeAd = SplashFragment.nativeAd;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.permissionPending = true;
        dialog.dismiss();
        Intent intent = new Intent();
        // This settings action exists from Android 11 on and targets one app through the package
        // URI built below.
        intent.setAction("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
        Uri uri = Uri.fromParts("package", this$0.requireContext().getPackageName(), null);
        Intrinsics.checkNotNullExpressionValue(uri, "fromParts(\n             …   null\n                )");
        intent.setData(uri);
        try {
            this$0.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("TAG", "onCreateView: ", e);
        }
    }
}
