/*
 * No-argument function object that clears the BookDetailFragment's selection and then closes its
 * multiDialog, returning Unit.
 */
package app.ui.actions;

import android.app.Dialog;

import com.example.ebook.views.fragments.BookDetailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BookDetailDismissAction extends Lambda implements Function0 {
    public final BookDetailFragment fragment;

    @Override
    public final Object invoke() {
        BookDetailFragment bookDetailFragment = this.fragment;
        // The selection is set to -1 before the dialog check, so it is reset even when the dialog
        // was never created.
        bookDetailFragment.setSelectedIndex(-1);
        Dialog dialog = bookDetailFragment.multiDialog;
        if (dialog != null) {
            dialog.dismiss();
            return Unit.INSTANCE;
        }
        // This is reached only when multiDialog was never assigned. The call throws Kotlin's
        // uninitialized-property exception, so the throw after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("multiDialog");
        throw null;
    }

    public BookDetailDismissAction(BookDetailFragment bookDetailFragment) {
        super(0);
        this.fragment = bookDetailFragment;
    }
}
