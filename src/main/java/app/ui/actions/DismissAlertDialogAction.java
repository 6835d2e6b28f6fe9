/*
 * Closes the alert dialog it was built with and returns Unit, so it can be used where a
 * no-argument function is expected.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.app.AlertDialog;

public final class DismissAlertDialogAction extends Lambda implements Function0 {
    public final AlertDialog dialog;

    public DismissAlertDialogAction(AlertDialog alertDialog) {
        super(0);
        this.dialog = alertDialog;
    }

    @Override // Function0
    public final Object invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
