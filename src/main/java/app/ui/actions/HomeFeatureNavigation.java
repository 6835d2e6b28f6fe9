package app.ui.actions;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.HomeFragment;

/**
 * Navigates from home to the feature screen, but only while home is the current destination.
 */
public final class HomeFeatureNavigation extends aj.k_2 implements zi.a_2 {
    public final HomeFragment fragment;

    public HomeFeatureNavigation(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        l1.y_2 destination = fg.b0_2.j(fragment).g();
        // A null destination or a different id makes this a no-op, so a second tap after
        // navigating does nothing.
        if (destination != null && destination.j == R.id.homeFragment) {
            l1.a_2 action = new l1.a_2(R.id.action_homeFragment_to_featureFragment);
            l1.m_2 navController = fg.b0_2.j(fragment);

            navController.n(action);
        }

        return oi.n_2.a;
    }
}
