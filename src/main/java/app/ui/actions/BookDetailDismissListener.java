/*
 * Dismiss listener for the book detail dialog: it logs under the dismiss_dialog tag, then sets the
 * fragment's selected index to -1.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.content.DialogInterface;
import android.util.Log;

import com.example.ebook.views.fragments.BookDetailFragment;

public final class BookDetailDismissListener implements DialogInterface.OnDismissListener {
    public final BookDetailFragment fragment;

    public BookDetailDismissListener(BookDetailFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        BookDetailFragment bookDetailFragment = this.fragment;
        Intrinsics.checkNotNullParameter(bookDetailFragment, "this$0");
        // Logs before resetting, the reverse of the cancel listener's order; the "2" in the
        // message tells the two paths apart in the log.
        Log.i("dismiss_dialog", "alertDialog: 2");
        bookDetailFragment.setSelectedIndex(-1);
    }
}
