package app.ui.actions;

import android.widget.PopupWindow;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.AllFilesFragment;

public final class DeleteDialogAction extends aj.k_2 implements zi.a_2 {
    public final AllFilesFragment fragment;

    @Override
    public final Object invoke() {
        AllFilesFragment allFilesFragment = this.fragment;
        // The delete dialog is shown before the popup closes. If popUp was never set, this throws
        // instead of skipping.
        AllFilesFragment.showDeleteDialog(allFilesFragment, R.layout.delete_dailog);
        PopupWindow popupWindow = allFilesFragment.popUp;
        if (popupWindow == null) {
            aj.j_2.m("popUp");
            throw null;
        }
        popupWindow.dismiss();
        return oi.n_2.a;
    }

    public DeleteDialogAction(AllFilesFragment allFilesFragment) {
        super(0);
        this.fragment = allFilesFragment;
    }
}
