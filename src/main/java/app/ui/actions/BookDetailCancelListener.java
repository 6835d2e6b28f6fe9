/*
 * Cancel listener for the book detail dialog: it resets the fragment's selected index to -1 and
 * logs under the dismiss_dialog tag.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.util.Log;

import com.example.ebook.views.fragments.BookDetailFragment;

public final class BookDetailCancelListener implements DialogInterface.OnCancelListener {
    public final BookDetailFragment fragment;

    public BookDetailCancelListener(BookDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        BookDetailFragment bookDetailFragment = this.fragment;
        Intrinsics.checkNotNullParameter(bookDetailFragment, "this$0");
        // Gives the same reset as BookDetailDismissListener, so whichever close path fires, the
        // index ends at -1.
        bookDetailFragment.setSelectedIndex(-1);
        Log.i("dismiss_dialog", "alertDialog: 1");
    }
}
