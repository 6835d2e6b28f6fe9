package app.ui.actions;

import android.app.Dialog;

import com.example.ebook.views.fragments.BookDetailFragment;

public final class DismissDialogAction4 extends aj.k_2 implements zi.a_2 {
    public final BookDetailFragment fragment;

    @Override
    public final Object invoke() {
        Dialog dialog = fragment.dialog;
        // When dialog is unset the method ends in throw null, so dialog must be assigned before
        // this action runs.
        if (dialog != null) {
            dialog.dismiss();
            return oi.n_2.a;
        }
        aj.j_2.m("dialog");
        throw null;
    }

    public DismissDialogAction4(BookDetailFragment bookDetailFragment) {
        super(0);
        this.fragment = bookDetailFragment;
    }
}
