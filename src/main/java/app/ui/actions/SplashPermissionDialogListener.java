/*
 * Handles a tap on the first permission dialog by closing it and showing a second, non-cancelable
 * warning that file access is required.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.example.ebook.views.fragments.SplashFragment;
import com.google.android.gms.ads.nativead.NativeAd;

public final class SplashPermissionDialogListener implements DialogInterface.OnClickListener {
    public final SplashFragment fragment;

    public SplashPermissionDialogListener(SplashFragment splashFragment) {
        this.fragment = splashFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        SplashFragment this$0 = this.fragment;
        NativeAd nativeAd = SplashFragment.nativeAd;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        dialogInterface.dismiss();
        // Because the dialog is not cancelable, back or an outside tap cannot close it. "Get
        // Permissions" hands off to StoragePermissionClickListener, and "Exit" calls
        // System.exit(0), which ends the whole process.
        new AlertDialog.Builder(this$0.requireContext()).setTitle("Alert!").setCancelable(false).setMessage("You cannot view books without files permission").setPositiveButton("Get Permissions", new StoragePermissionClickListener(this$0)).setNegativeButton("Exit", (exitDialog, which) -> System.exit(0)).show();
    }
}
