package app.ui.actions;

import android.app.AlertDialog;

public final class DismissAlertDialogAction extends aj.k_2 implements zi.a_2 {
    public final AlertDialog dialog;

    public DismissAlertDialogAction(AlertDialog alertDialog) {
        super(0);
        this.dialog = alertDialog;
    }

    @Override // zi.a_2
    public final Object invoke() {
        // Dismisses the dialog captured at construction, not any dialog shown later.
        this.dialog.dismiss();
        return oi.n_2.a;
    }
}
