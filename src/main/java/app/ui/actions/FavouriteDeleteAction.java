/*
 * Deletes the favourite books selected in the fragment. Each file is removed from disk, and when
 * it is gone its favourite record is deleted through the view model and the book is dropped from
 * the static favourites list. Afterwards the selection is reset and the fragment's popup is
 * dismissed. The multi-book and single-book paths do the same work, and with nothing selected
 * nothing happens and the popup stays open.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.widget.PopupWindow;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.FavouriteFragment;

import java.io.File;

public final class FavouriteDeleteAction extends Lambda implements Function0 {

    public final FavouriteFragment fragment;

    public FavouriteDeleteAction( FavouriteFragment favouriteFragment) {
        super(0);
        this.fragment = favouriteFragment;
    }

    @Override
    public final Object invoke() {
        if (this.fragment.selectedBooks.size() > 1) {
            FavouriteFragment favouriteFragment = this.fragment;

            // For each book, in order: the file is removed from disk and, once it is gone, its
            // database row is deleted by path and it is dropped from the static favourites list.
            for (BookInfo book : favouriteFragment.selectedBooks) {
                File file = new File(book.getPath());
                // The record is removed when delete succeeds or the file was already missing, so
                // an entry for a vanished file is still cleaned up; a file that exists but cannot
                // be deleted keeps its record.
                if (file.delete() || !file.exists()) {
                    favouriteFragment.getBookViewModel().deleteFavorite(book.getPath());
                    FavouriteFragment.favourites.remove(book);
                }
            }

            // The selection is reset even if some files could not be deleted.
            favouriteFragment.resetSelection();
            PopupWindow popUp = this.fragment.popUp;
            if (popUp != null) {
                popUp.dismiss();
            } else {
                // A null popUp raises Kotlin's uninitialized-property exception, so popUp must be
                // set before this action runs.
                Intrinsics.throwUninitializedPropertyAccessException("popUp");
                throw null;
            }
        } else {
            // Exactly one selected book takes this path; only the first entry is touched.
            if (!this.fragment.selectedBooks.isEmpty()) {
                File file = new File(this.fragment.selectedBooks.get(0).getPath());
                FavouriteFragment favouriteFragment = this.fragment;
                if (file.delete() || !file.exists()) {
                    favouriteFragment.getBookViewModel().deleteFavorite(favouriteFragment.selectedBooks.get(0).getPath());
                    FavouriteFragment.favourites.remove(this.fragment.selectedBooks.get(0));
                }
                this.fragment.resetSelection();
                PopupWindow popUp = this.fragment.popUp;
                if (popUp != null) {
                    popUp.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("popUp");
                    throw null;
                }
            }

        }

        return Unit.INSTANCE;
    }
}
