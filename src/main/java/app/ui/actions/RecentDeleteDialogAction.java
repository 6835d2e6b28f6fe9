/*
 * Builds and shows a delete confirmation dialog for the recent files screen and stores it in the
 * fragment's dialog field. Its yes button is wired to RecentDeleteAction and its no button to
 * DismissDialogAction, and then the fragment's popup is dismissed. Each call creates a new dialog
 * and replaces the one the fragment holds.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.PopupWindow;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.RecentFragment;

import utils.ClickTracker;

import java.util.Objects;

public final class RecentDeleteDialogAction extends Lambda implements Function0 {
    public final RecentFragment fragment;

    @Override
    public final Object invoke() {
        RecentFragment owner = this.fragment;

        View view = LayoutInflater.from(owner.requireContext()).inflate(R.layout.delete_dailog, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.requireContext());
        builder.setView(view);
        Dialog created = builder.create();
        Intrinsics.checkNotNullExpressionValue(created, "builder.create()");
        // The dialog is stored on the fragment before it is configured, and every later step reads
        // it back from that field.
        owner.dialog = created;

        // The window background is replaced with a ColorDrawable; requireNonNull throws if the
        // dialog has no window.
        Objects.requireNonNull(created.getWindow()).setBackgroundDrawable(new ColorDrawable(0));
        Dialog cancelableDialog = owner.dialog;
        // Each step re-reads owner.dialog and throws UninitializedPropertyAccessException if the
        // field is null.
        if (cancelableDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        }

        // setCancelable(true) lets the back key dismiss the dialog.
        cancelableDialog.setCancelable(true);
        Dialog layoutDialog = owner.dialog;
        if (layoutDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        }

        Window layoutWindow = layoutDialog.getWindow();
        Intrinsics.checkNotNull(layoutWindow);
        layoutWindow.setLayout(-1, -1);
        Dialog gravityDialog = owner.dialog;
        if (gravityDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        }

        Window gravityWindow = gravityDialog.getWindow();
        Intrinsics.checkNotNull(gravityWindow);
        gravityWindow.setGravity(17);
        Dialog shownDialog = owner.dialog;
        if (shownDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        }

        shownDialog.show();
        // The buttons are looked up in the inflated view that the dialog now shows.
        Button yes = (Button) view.findViewById(R.id.apply);
        Button no = (Button) view.findViewById(R.id.cancel);
        Intrinsics.checkNotNullExpressionValue(yes, "yes");
        // Both buttons use debounced listeners; the strings are labels handed to ClickTracker
        // along with the action.
        ClickTracker.setDebouncedClickListener(yes, owner.requireContext(), "recent fragment delete dialog for selection yes clicked", new RecentDeleteAction(owner));
        Intrinsics.checkNotNullExpressionValue(no, "no");
        ClickTracker.setDebouncedClickListener(no, owner.requireContext(), "recent fragment dd for selection no clicked", new DismissDialogAction(owner));
        PopupWindow popUp = this.fragment.popUp;
        // popUp must be set before this runs; otherwise this throws after the dialog is already on
        // screen.
        if (popUp == null) {
            Intrinsics.throwUninitializedPropertyAccessException("popUp");
        }

        popUp.dismiss();
        return Unit.INSTANCE;
    }

    public RecentDeleteDialogAction(RecentFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
