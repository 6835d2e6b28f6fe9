/*
 * Requests file access for the document screen. On API 30 and later it opens the system settings
 * page for this app's all-files access. On older versions it asks for read and write external
 * storage through the Permissions library, with rationale and settings dialogs and a
 * DocumentPermissionCallback for the outcome.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.example.ebook.views.fragments.DocumentFragment;

public final class StoragePermissionAction extends Lambda implements Function0 {

    public final DocumentFragment fragment;

    public StoragePermissionAction( DocumentFragment documentFragment) {
        super(0);
        this.fragment = documentFragment;
    }

    @Override
    public final Object invoke() {
        if (Build.VERSION.SDK_INT >= 30) {
            Intent intent = new Intent();
            intent.setAction("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
            // The package URI points the settings screen at this app instead of a list of all
            // apps.
            Uri uri = Uri.fromParts("package", fragment.requireContext().getPackageName(), null);
            Intrinsics.checkNotNullExpressionValue(uri, "fromParts(\n             \u2026   null\n                )");
            intent.setData(uri);
            // A device without that settings screen throws ActivityNotFoundException, which is
            // only logged, so the user sees nothing.
            try {
                fragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("TAG", "onCreateView: ", e);
            }
        } else {
            DocumentFragment documentFragment = fragment;
            documentFragment.getClass();
            // Both storage permissions are requested together in one check.
            String[] permissions = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
            com.nabinbhandari.android.permissions.Permissions.Options options = new com.nabinbhandari.android.permissions.Permissions.Options();
            options.setRationaleDialogTitle("Storage Permission");
            options.setSettingsDialogTitle("Settings");
            com.nabinbhandari.android.permissions.Permissions.check(documentFragment.requireContext(), permissions, "E-Book Reader requires file permission to view books from phone", options, new DocumentPermissionCallback(documentFragment));
        }
        return Unit.INSTANCE;
    }
}
