/*
 * Callback that follows the navigation graph action from the home screen to the classic screen,
 * but only while home is the current destination.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavDestination;
import androidx.navigation.ActionOnlyNavDirections;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.HomeFragment;

public final class HomeToClassicNavigation extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public HomeToClassicNavigation(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }

    @Override
    public final Object invoke() {
        NavDestination currentDestination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
        boolean onHome = true;
        // A null destination or any other screen leaves onHome false, so a late or repeated call
        // does not fire the home action from a screen that lacks it and make NavController throw.
        if (!(currentDestination != null && currentDestination.getId() == R.id.homeFragment)) {
            onHome = false;
        }
        if (onHome) {
            // ActionOnlyNavDirections carries just the action id, with no argument bundle.
            ActionOnlyNavDirections directions = new ActionOnlyNavDirections(R.id.action_homeFragment_to_classicFragment);
            NavHostFragment.findNavController(this.fragment).navigate(directions);
        }
        return Unit.INSTANCE;
    }
}
