/*
 * Invoked as a no-argument function, it dismisses the book detail fragment's dialog.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.app.Dialog;

import com.example.ebook.views.fragments.BookDetailFragment;

public final class DismissDialogAction4 extends Lambda implements Function0 {
    public final BookDetailFragment fragment;

    @Override
    public final Object invoke() {
        Dialog dialog = fragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
            return Unit.INSTANCE;
        }
        // If the fragment's dialog was never assigned, this throws
        // UninitializedPropertyAccessException naming "dialog". The trailing throw is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }

    public DismissDialogAction4(BookDetailFragment bookDetailFragment) {
        super(0);
        this.fragment = bookDetailFragment;
    }
}
