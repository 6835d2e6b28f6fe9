package app.ui.actions;

import com.example.ebook.views.fragments.HomeFragment;

/**
 * Navigates from home to recent, but only while home is the current destination.
 */
public final class HomeToRecentNavigation extends aj.k_2 implements zi.a_2 {
    public final HomeFragment fragment;

    public HomeToRecentNavigation(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        l1.y_2 destination = fg.b0_2.j(fragment).g();
        // A null destination or any other id makes this a no-op, so repeated taps after leaving
        // home navigate only once.
        if (destination != null && destination.j == com.norronex.reader.pdf.book.ebookreader.R.id.homeFragment) {
            l1.a_2 action = new l1.a_2(com.norronex.reader.pdf.book.ebookreader.R.id.action_homeFragment_to_recentFragment);
            l1.m_2 navController = fg.b0_2.j(fragment);

            navController.n(action);
        }

        return oi.n_2.a;
    }
}
