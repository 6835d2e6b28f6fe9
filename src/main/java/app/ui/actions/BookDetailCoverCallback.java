/*
 * Opens a cover preview dialog for a clicked pager item, but only while the navigation controller
 * still shows the book detail screen and the click carries a non-null string.
 */
package app.ui.actions;

import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import app.ui.adapter.BookPagerAdapter;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.BookDetailFragment;

public final class BookDetailCoverCallback implements BookPagerAdapter.PagerItemListener {

    public final BookDetailFragment fragment;

    public BookDetailCoverCallback(BookDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(String str) {
        NavDestination currentDestination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
        // A null destination counts as not being on book detail, so a click that arrives after the
        // user has navigated away is ignored.
        boolean isCurrentBookDetail = currentDestination != null && currentDestination.getId() == R.id.bookDetailFragment;

        if (isCurrentBookDetail && str != null) {
            BookDetailFragment.alertDialog(this.fragment, R.layout.fragment_show_cover, str);
        }
    }
}
