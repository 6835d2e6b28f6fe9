/*
 * Handles the result of the fragment's request for the two storage permissions. A warning dialog
 * is shown only when neither permission was granted and the system would show a rationale for
 * neither. Its buttons either close it or open the app's settings. A grant of either permission,
 * or a denial that may still be asked again, shows nothing.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultCallback;

import com.example.ebook.views.fragments.BottomNavigationFragment;
import com.norronex.reader.pdf.book.ebookreader.R;

import java.util.Map;

import utils.ClickTracker.DebouncedClickListener;

/**
 * Result of the storage permission request of BottomNavigationFragment.
 */
public final class StoragePermissionResultCallback implements ActivityResultCallback<Map<String, Boolean>> {
    /**
     * The fragment, kept as Object and cast back in onActivityResult.
     */
    public final Object c;

    public StoragePermissionResultCallback(BottomNavigationFragment fragment) {
        this.c = fragment;
    }

    // When storage permissions were denied and may not be asked again, points the user to the settings.
    @Override
    public void onActivityResult(Map<String, Boolean> result) {
        BottomNavigationFragment fragment = (BottomNavigationFragment) this.c;
        Map map = result;
        Object readResult = map.get("android.permission.READ_EXTERNAL_STORAGE");
        Boolean granted = Boolean.TRUE;
        // A key missing from the map yields null, which is not TRUE. The dialog path runs only
        // when neither result matches TRUE under Intrinsics.a.
        if (!Intrinsics.areEqual(readResult, granted) && !Intrinsics.areEqual(map.get("android.permission.WRITE_EXTERNAL_STORAGE"), granted)) {
            // shouldShowRequestPermissionRationale is false after "don't ask again" and also
            // before any request; because the request has just run, false for both means neither
            // permission can be asked for again.
            boolean shouldShowRequestPermissionRationale = fragment.shouldShowRequestPermissionRationale("android.permission.READ_EXTERNAL_STORAGE");
            boolean shouldShowRequestPermissionRationale2 = fragment.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE");
            if (!shouldShowRequestPermissionRationale && !shouldShowRequestPermissionRationale2) {
                View inflate = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.warning_dialog_layout, null);
                // show() builds and displays the dialog, so the buttons below are wired to a
                // visible dialog; touches outside it are ignored, so they do not close it.
                AlertDialog show = new AlertDialog.Builder(fragment.requireContext()).setView(inflate).show();
                show.setCanceledOnTouchOutside(false);
                ((TextView) inflate.findViewById(R.id.title_heading_tv)).setText("Permission Required");
                ((TextView) inflate.findViewById(R.id.statement_tv)).setText("Required permission(s) have been set to not to ask again! Please provide them from settings.");
                ((TextView) inflate.findViewById(R.id.cancel_btn)).setText("Cancel");
                ((TextView) inflate.findViewById(R.id.confirm_btn)).setText("Settings");
                View findViewById = inflate.findViewById(R.id.cancel_btn);
                Context requireContext = fragment.requireContext();
                DismissAlertDialogAction dismissAlertDialogAction = new DismissAlertDialogAction(show);
                // Cancel only dismisses the dialog; both buttons go through
                // DebouncedClickListener, each with its own label string.
                findViewById.setOnClickListener(new DebouncedClickListener(requireContext, 0L, dismissAlertDialogAction, "rational dialog cancel button Clicked"));
                View findViewById2 = inflate.findViewById(R.id.confirm_btn);
                Context requireContext2 = fragment.requireContext();
                // Settings hands both the fragment and the open dialog to OpenAppSettingsAction.
                OpenAppSettingsAction openAppSettingsAction = new OpenAppSettingsAction(fragment, show);
                findViewById2.setOnClickListener(new DebouncedClickListener(requireContext2, 0L, openAppSettingsAction, "rational dialog confirm button Clicked"));
            }
        }
    }
}
