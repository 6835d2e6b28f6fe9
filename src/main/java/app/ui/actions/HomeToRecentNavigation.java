/*
 * Navigates from home to the recent screen when invoked, returning Unit so it can serve as a
 * Kotlin no-argument function.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import androidx.navigation.ActionOnlyNavDirections;
import com.example.ebook.views.fragments.HomeFragment;

public final class HomeToRecentNavigation extends Lambda implements Function0 {
    public final HomeFragment fragment;

    public HomeToRecentNavigation(HomeFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // Proceeds only while home is the current destination; a null destination or any other
        // screen leaves navigation unchanged, so repeated taps do not start a second transition.
        if (destination != null && destination.getId() == com.norronex.reader.pdf.book.ebookreader.R.id.homeFragment) {
            // ActionOnlyNavDirections carries only the action id, so the recent screen receives no
            // arguments.
            ActionOnlyNavDirections action = new ActionOnlyNavDirections(com.norronex.reader.pdf.book.ebookreader.R.id.action_homeFragment_to_recentFragment);
            NavController navController = NavHostFragment.findNavController(fragment);

            navController.navigate(action);
        }

        return Unit.INSTANCE;
    }
}
