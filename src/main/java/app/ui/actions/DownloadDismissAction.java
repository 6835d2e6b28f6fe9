package app.ui.actions;

import android.app.Dialog;

import com.example.ebook.views.fragments.DownloadFragment;

public final class DownloadDismissAction extends aj.k_2 implements zi.a_2 {
    public final DownloadFragment fragment;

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

    public DownloadDismissAction(DownloadFragment downloadFragment) {
        super(0);
        this.fragment = downloadFragment;
    }
}
