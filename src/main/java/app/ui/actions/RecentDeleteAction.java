/*
 * Deletes the files of the books selected in RecentFragment, drops their favourite record and list
 * entry, leaves selection mode and closes the fragment's dialog.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.app.Dialog;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.RecentFragment;

import java.io.File;
import java.util.Iterator;

public final class RecentDeleteAction extends Lambda implements Function0 {
    public final RecentFragment fragment;

    @Override
    public final Object invoke() {
        RecentFragment recentFragment = this.fragment;
        // More than one selection goes through the loop, exactly one takes the else branch, and
        // none deletes nothing and only closes the dialog.
        if (recentFragment.selectedBooks.size() > 1) {
            RecentFragment recentFragment2 = this.fragment;
            Iterator<BookInfo> it = recentFragment2.selectedBooks.iterator();
            while (it.hasNext()) {
                BookInfo next = it.next();
                // The favourite and the list entry are removed only when the file is gone.
                if (new File(next.getPath()).delete() || !new File(next.getPath()).exists()) {
                    recentFragment2.getBookViewModel().deleteFavorite(next.getPath());
                    // Removing from bookList rather than from selectedBooks keeps the iteration
                    // over selectedBooks undisturbed.
                    recentFragment2.bookList.remove(next);
                }
            }
            // Selection mode ends after the loop even if some files could not be deleted and kept
            // their entries.
            recentFragment2.exitSelectionMode();
        } else if (!recentFragment.selectedBooks.isEmpty()
                && (new File(recentFragment.selectedBooks.get(0).getPath()).delete()
                        || !new File(recentFragment.selectedBooks.get(0).getPath()).exists())) {
            // A single book whose file still exists after a failed delete keeps its entry, and
            // selection mode stays on.
            recentFragment.getBookViewModel().deleteFavorite(recentFragment.selectedBooks.get(0).getPath());
            recentFragment.bookList.remove(recentFragment.selectedBooks.get(0));
            recentFragment.exitSelectionMode();
        }
        // The dialog is dismissed in every branch; if it was never initialised, this throws after
        // the deletions have already happened.
        Dialog dialog = recentFragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }

    public RecentDeleteAction(RecentFragment recentFragment) {
        super(0);
        this.fragment = recentFragment;
    }
}
