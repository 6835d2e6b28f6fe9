/*
 * Opens the book detail screen for an online item tapped on the home screen.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;
import app.ui.adapter.OnlineBooksAdapter;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.HomeFragment;

public final class HomeNavigationListener2 implements OnlineBooksAdapter.OnlineItemListener {
    public final HomeFragment fragment;

    public HomeNavigationListener2(HomeFragment homeFragment) {
        this.fragment = homeFragment;
    }

    @Override // app.ui.adapter.OnlineBooksAdapter.OnlineItemListener
    public final void onItemClick(int i) {
        NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
        // A repeated tap can arrive after the first one has already left the home destination,
        // where the action would not resolve; this check ignores it. The second argument here is
        // 5, while HomeTabSelectListener passes 4 for the same destination.
        if (destination != null && destination.getId() == R.id.homeFragment) {
            HomeToBookDetailArgs directions = new HomeToBookDetailArgs(i, 5);
            NavHostFragment.findNavController(this.fragment).navigate(directions);
        }
    }
}
