/*
 * Moves the downloads screen from its popup menu to the delete confirmation dialog.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.widget.PopupWindow;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.DownloadFragment;

public final class DownloadDeleteDialogAction extends Lambda implements Function0 {
    public final DownloadFragment fragment;

    public DownloadDeleteDialogAction(DownloadFragment downloadFragment) {
        super(0);
        this.fragment = downloadFragment;
    }

    @Override // Function0
    public final Object invoke() {
        // The dialog is shown before the popup is closed. If popUp was never assigned, the dialog
        // is already on screen when the UninitializedPropertyAccessException is thrown.
        DownloadFragment.showSelectionDialog(this.fragment, R.layout.delete_dailog);
        PopupWindow popupWindow = this.fragment.popUp;
        if (popupWindow != null) {
            popupWindow.dismiss();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("popUp");
        throw null;
    }
}
