/*
 * Navigates from the home screen to the feature screen through the navigation controller, but only
 * while homeFragment is the current destination; it returns Unit.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import androidx.navigation.ActionOnlyNavDirections;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.HomeFragment;

public final class HomeFeatureNavigation extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public HomeFeatureNavigation(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // The destination check means a repeated tap after the screen has changed does nothing,
        // instead of calling navigate with an action the current screen may not define.
        if (destination != null && destination.getId() == R.id.homeFragment) {
            ActionOnlyNavDirections action = new ActionOnlyNavDirections(R.id.action_homeFragment_to_featureFragment);
            NavController navController = NavHostFragment.findNavController(fragment);

            navController.navigate(action);
        }

        return Unit.INSTANCE;
    }
}
