/*
 * Zero-argument callback that dismisses the book detail fragment's dialog and returns Unit.
 */
package app.ui.actions;

import android.app.Dialog;

import com.example.ebook.views.fragments.BookDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BookDetailDismissAction2 extends Lambda implements Function0 {
    public final BookDetailFragment fragment;

    @Override
    public final Object invoke() {
        Dialog dialog = this.fragment.dialog;

        if (dialog != null) {
            dialog.dismiss();
            return Unit.INSTANCE;
        }

        // Reached only when dialog is null, meaning it was never assigned: this raises
        // UninitializedPropertyAccessException naming "dialog", and the throw below is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }

    public BookDetailDismissAction2(BookDetailFragment bookDetailFragment) {
        super(0);
        this.fragment = bookDetailFragment;
    }
}
