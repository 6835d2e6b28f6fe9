/*
 * Opens the book detail screen for a book tapped in one of the home screen's online lists.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;
import app.ui.adapter.OnlineBookAdapter;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.HomeFragment;

public final class HomeTabSelectListener implements OnlineBookAdapter.OnlineBookAdapterListener {
    public final HomeFragment fragment;

    public HomeTabSelectListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // app.ui.adapter.OnlineBookAdapter.OnlineBookAdapterListener
    public final void onItemClick(int i) {
        NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
        // Navigates only while home is still current, so a second tap after the screen has changed
        // does nothing. The constant 4 distinguishes this caller from HomeNavigationListener2,
        // which passes 5.
        if (destination != null && destination.getId() == R.id.homeFragment) {
            HomeToBookDetailArgs directions = new HomeToBookDetailArgs(i, 4);
            NavHostFragment.findNavController(this.fragment).navigate(directions);
        }
    }
}
