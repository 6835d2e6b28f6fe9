package app.ui.actions;

import android.app.Dialog;

import com.example.ebook.views.fragments.BookDetailFragment;

public final class DismissBookDetailDialogAction extends aj.k_2 implements zi.a_2 {
    public final BookDetailFragment fragment;

    public DismissBookDetailDialogAction(BookDetailFragment bookDetailFragment) {
        super(0);
        this.fragment = bookDetailFragment;
    }

    @Override // zi.a_2
    public final Object invoke() {
        // Reads the fragment's dialog at call time, so whichever dialog is current gets dismissed.
        Dialog dialog = this.fragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
            return oi.n_2.a;
        }
        // An unset dialog never returns normally; the method ends by throwing.
        aj.j_2.m("dialog");
        throw null;
    }
}
