package app.ui.actions;

import android.widget.PopupWindow;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.RecentFragment;

import java.util.ArrayList;

/**
 * Handles the selected recent books.
 */
public final class RecentDismissAction extends aj.k_2 implements zi.a_2 {
    public final RecentFragment fragment;

    @Override
    public final Object invoke() {
        // With more than one book selected, each book gets its own task, then the list is
        // refreshed and popUp is dismissed. A single book takes the second branch, and an empty
        // selection does nothing.
        if (fragment.selectedBooks.size() > 1) {
            RecentFragment recentFragment = fragment;
            ArrayList<BookInfo> arrayList = recentFragment.selectedBooks;
            aj.j_2.f(arrayList, "list");
            for (BookInfo bookInfo : arrayList) {
                i6.d_2.h(d0.a_2.a(pl.k0_2.b), null, new RecentFavoriteAddTask(recentFragment, bookInfo, null), 3);
            }
            recentFragment.refreshList();
            PopupWindow popupWindow = fragment.popUp;
            // An unset popUp ends in throw null.
            if (popupWindow != null) {
                popupWindow.dismiss();
            } else {
                aj.j_2.m("popUp");
                throw null;
            }
        } else if (!fragment.selectedBooks.isEmpty()) {
            i6.d_2.h(d0.a_2.a(pl.k0_2.b), null, new RecentRemoveAction(fragment, null), 3);
        }
        return oi.n_2.a;
    }

    public RecentDismissAction(RecentFragment recentFragment) {
        super(0);
        this.fragment = recentFragment;
    }
}
