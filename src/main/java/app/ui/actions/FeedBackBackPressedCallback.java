/*
 * Handles back presses for FeedBackScreenShotFragment by popping the navigation back stack while
 * that fragment is the current destination.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.example.ebook.views.fragments.FeedBackScreenShotFragment;

import com.norronex.reader.pdf.book.ebookreader.R;


public final class FeedBackBackPressedCallback extends OnBackPressedCallback {
    public final FeedBackScreenShotFragment fragment;

    public FeedBackBackPressedCallback(FeedBackScreenShotFragment feedBackScreenShotFragment) {
        // Passing true makes the callback enabled from the start, so it intercepts back presses as
        // soon as it is added to a dispatcher.
        super(true);
        this.fragment = feedBackScreenShotFragment;
    }

    @Override
    public void handleOnBackPressed() {
        NavController navController = NavHostFragment.findNavController(this.fragment);
        NavDestination destination = navController.getCurrentDestination();
        // When another destination is current, the press is still consumed by this callback, but
        // nothing navigates.
        if (destination != null && destination.getId() == R.id.feedBackScreenShotFragment) {
            NavHostFragment.findNavController(this.fragment).popBackStack();
        }
    }
}
