package app.ui.actions;

import android.app.Dialog;

import com.example.ebook.views.fragments.AllFilesFragment;

/**
 * Dismisses the All Files dialog.
 */
public final class AllFilesDialogDismisser extends aj.k_2 implements zi.a_2 {
    public final AllFilesFragment fragment;

    public AllFilesDialogDismisser(AllFilesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {

        Dialog dialog2 = fragment.dialog;
        // If the dialog field is null, invoke never returns normally; the throw follows.
        if (dialog2 != null) {
            dialog2.dismiss();


            return oi.n_2.a;
        }
        aj.j_2.m("dialog");
        throw null;

    }
}
