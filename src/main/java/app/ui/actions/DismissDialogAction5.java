/*
 * Dismisses the dialog held by a DocumentFragment when invoked, and fails loudly if that dialog
 * was never assigned.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.app.Dialog;

import com.example.ebook.views.fragments.DocumentFragment;

public final class DismissDialogAction5 extends Lambda implements Function0 {

    public final DocumentFragment fragment;

    @Override
    public final Object invoke() {
        Dialog dialog = this.fragment.dialog;
        // A null dialog means the property was never set;
        // throwUninitializedPropertyAccessException always throws, so the throw null below is
        // never reached.
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DismissDialogAction5(DocumentFragment documentFragment) {
        super(0);
        this.fragment = documentFragment;
    }
}
