/*
 * Dismisses the book detail fragment's dialog when invoked and returns Unit.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.app.Dialog;

import com.example.ebook.views.fragments.BookDetailFragment;

public final class DismissBookDialogAction extends Lambda implements Function0 {
    public final BookDetailFragment fragment;

    public DismissBookDialogAction(BookDetailFragment bookDetailFragment) {
        super(0);
        this.fragment = bookDetailFragment;
    }

    @Override // Function0
    public final Object invoke() {
        Dialog dialog = this.fragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
            return Unit.INSTANCE;
        }
        // The dialog must be assigned before this runs. Otherwise this call throws
        // UninitializedPropertyAccessException for "dialog", nothing is dismissed, and the
        // trailing throw is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }
}
