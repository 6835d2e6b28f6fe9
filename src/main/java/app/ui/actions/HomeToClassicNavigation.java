package app.ui.actions;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.HomeFragment;

public final class HomeToClassicNavigation extends aj.k_2 implements zi.a_2 {
    public final HomeFragment fragment;

    public HomeToClassicNavigation(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        l1.y_2 currentDestination = fg.b0_2.j(this.fragment).g();
        boolean onHome = true;
        // Acts only when the current destination's id is homeFragment. Repeat triggers from any
        // other destination do nothing.
        if (!(currentDestination != null && currentDestination.j == R.id.homeFragment)) {
            onHome = false;
        }
        if (onHome) {
            l1.a_2 directions = new l1.a_2(R.id.action_homeFragment_to_classicFragment);
            fg.b0_2.j(this.fragment).n(directions);
        }
        return oi.n_2.a;
    }
}
