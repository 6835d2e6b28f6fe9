/*
 * Item listener for HomeFragment's recent list. A click at a position navigates to the book detail
 * screen, but only while the nav controller's current destination is homeFragment.
 */
package app.ui.actions;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.HomeFragment;

import androidx.navigation.fragment.NavHostFragment;
import app.ui.adapter.RecentAdapter;

public final class HomeNavigationListener implements RecentAdapter.RecentItemListener {
    public final HomeFragment fragment;

    @Override
    public final void onItemClick(int position) {
        HomeFragment homeFragment = this.fragment;
        NavController findNavController = NavHostFragment.findNavController(homeFragment);
        NavDestination currentDestination = findNavController.getCurrentDestination();
        // The destination check avoids navigating from another screen, where the home-to-detail
        // direction does not apply and NavController would reject it.
        if (currentDestination != null && currentDestination.getId() == R.id.homeFragment) {
            // The clicked position is passed together with the constant 3 as the directions'
            // second argument.
            HomeToBookDetailArgs homeToBookDetailArgs = new HomeToBookDetailArgs(position, 3);
            NavHostFragment.findNavController(homeFragment).navigate(homeToBookDetailArgs);
        }
    }

    public HomeNavigationListener(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }
}
