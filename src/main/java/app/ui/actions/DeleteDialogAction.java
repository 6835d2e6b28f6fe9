/*
 * Shows the delete dialog layout through AllFilesFragment.showDialog, with null as its second
 * argument, then dismisses the fragment's popUp window.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.widget.PopupWindow;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.AllFilesFragment;

public final class DeleteDialogAction extends Lambda implements Function0 {
    public final AllFilesFragment fragment;

    @Override
    public final Object invoke() {
        AllFilesFragment allFilesFragment = this.fragment;
        allFilesFragment.showDialog(R.layout.delete_dailog, null);
        PopupWindow popupWindow = allFilesFragment.popUp;
        // popUp is a late-initialised property. If it was never set, this throws instead of
        // skipping the dismiss, and the dialog has already been shown by then.
        if (popupWindow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("popUp");
            throw null;
        }
        popupWindow.dismiss();
        return Unit.INSTANCE;
    }

    public DeleteDialogAction(AllFilesFragment allFilesFragment) {
        super(0);
        this.fragment = allFilesFragment;
    }
}
