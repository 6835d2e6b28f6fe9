/*
 * A no-argument callback Kotlin can call (super(0) sets the arity to zero) that closes the
 * fragment's alertDialog. It returns Unit.INSTANCE to fill Function0's Object result.
 */
package app.ui.actions;

import android.app.Dialog;

import com.example.ebook.views.fragments.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Cancel of the home screen's password dialog: closes the dialog.
 */
public final class EncryptedDialogCancelAction extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public EncryptedDialogCancelAction(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Dialog dialog = this.fragment.alertDialog;
        // alertDialog may not be set yet, so a null dialog is skipped rather than dismissed.
        if (dialog != null) {
            dialog.dismiss();
        }
        return Unit.INSTANCE;
    }
}
