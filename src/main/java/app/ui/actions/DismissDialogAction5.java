package app.ui.actions;

import android.app.Dialog;

import com.example.ebook.views.fragments.DocumentFragment;

public final class DismissDialogAction5 extends aj.k_2 implements zi.a_2 {

    public final DocumentFragment fragment;

    @Override
    public final Object invoke() {
        Dialog dialog = this.fragment.dialog;
        // dialog must be assigned before this action runs. When it is null, dismiss() is never
        // reached and this path ends in a throw.
        if (dialog == null) {
            aj.j_2.m("dialog");
            throw null;
        }
        dialog.dismiss();
        return oi.n_2.a;
    }

    public DismissDialogAction5(DocumentFragment documentFragment) {
        super(0);
        this.fragment = documentFragment;
    }
}
