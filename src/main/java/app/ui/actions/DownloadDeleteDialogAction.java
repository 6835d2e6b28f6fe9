package app.ui.actions;

import android.widget.PopupWindow;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.DownloadFragment;

public final class DownloadDeleteDialogAction extends aj.k_2 implements zi.a_2 {
    public final DownloadFragment fragment;

    public DownloadDeleteDialogAction(DownloadFragment downloadFragment) {
        super(0);
        this.fragment = downloadFragment;
    }

    @Override // zi.a_2
    public final Object invoke() {
        // The delete dialog is shown before the popup is dismissed.
        DownloadFragment.showSelectionDialog(this.fragment, R.layout.delete_dailog);
        PopupWindow popupWindow = this.fragment.popUp;
        // If popUp was never set, the method throws instead of returning.
        if (popupWindow != null) {
            popupWindow.dismiss();
            return oi.n_2.a;
        }
        aj.j_2.m("popUp");
        throw null;
    }
}
