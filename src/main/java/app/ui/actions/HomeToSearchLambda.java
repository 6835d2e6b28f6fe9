package app.ui.actions;

import android.os.Bundle;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.HomeFragment;

/**
 * Opens the search-online screen from home.
 */
public final class HomeToSearchLambda extends aj.k_2 implements zi.a_2 {
    public final HomeFragment fragment;

    @Override
    public final Object invoke() {
        l1.y_2 navDestinationG = fg.b0_2.j(fragment).g();
        // The action belongs to homeFragment, so it runs only while that is the current
        // destination. A repeated tap after leaving does nothing.
        if (navDestinationG != null && navDestinationG.j == R.id.homeFragment) {
            l1.m_2 navControllerJ = fg.b0_2.j(fragment);
            Bundle bundle = new Bundle();
            // Arguments passed with the action: "isGrid" set to true and "whichfragment" set to 0.
            bundle.putBoolean("isGrid", true);
            bundle.putInt("whichfragment", 0);
            navControllerJ.l(R.id.action_homeFragment_to_searchOnlineFragment, bundle, null);
        }
        return oi.n_2.a;
    }

    public HomeToSearchLambda(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }
}
