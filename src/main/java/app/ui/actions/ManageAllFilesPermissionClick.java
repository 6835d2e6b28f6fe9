/*
 * Dialog button handler that opens the system settings page for granting this app all-files
 * access, addressed by the app's package URI, and then closes the dialog.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.example.ebook.views.fragments.BottomNavigationFragment;

public final class ManageAllFilesPermissionClick implements DialogInterface.OnClickListener {
    public final BottomNavigationFragment fragment;

    public ManageAllFilesPermissionClick(BottomNavigationFragment bottomNavigationFragment) {
        this.fragment = bottomNavigationFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        BottomNavigationFragment bottomNavigationFragment = this.fragment;
        int i2 = BottomNavigationFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(bottomNavigationFragment, "this$0");
        Intent intent = new Intent();
        intent.setAction("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
        // A package URI such as package: followed by this app's package name makes settings open
        // the page for this app rather than the general list.
        Uri uriFromParts = Uri.fromParts("package", bottomNavigationFragment.requireContext().getPackageName(), null);
        Intrinsics.checkNotNullExpressionValue(uriFromParts, "fromParts(\"package\",\n   …                    null)");
        intent.setData(uriFromParts);
        // Catching the exception keeps the click from crashing the app on devices that lack this
        // screen.
        try {
            bottomNavigationFragment.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            // No settings screen for all-files access on this device.
        }
        // Dismissed after the settings screen has been started, or if none is available.
        dialog.dismiss();
    }
}
