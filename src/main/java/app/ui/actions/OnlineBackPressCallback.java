/*
 * Back-press handler for the online book screen. When the search card is hidden (visibility 4,
 * INVISIBLE), back pops to the bottom-navigation destination, but only while the controller is at
 * onlineBookFragment. When the card is shown, back closes the search instead: it shows the title
 * bar, hides the card, clears the query and reapplies the sort.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;
import android.util.Log;

import androidx.activity.OnBackPressedCallback;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.OnlineBookFragment;

public final class OnlineBackPressCallback extends OnBackPressedCallback { public final OnlineBookFragment fragment; @Override
    public final void handleOnBackPressed() { if (this.fragment.getBinding().searchCard.getVisibility() == 4) { Log.d("back", "configureBackPress: go back "); NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination(); if ((destination != null && destination.getId() == R.id.onlineBookFragment ? 1 : 0) != 0) { NavHostFragment.findNavController(this.fragment).popBackStack(R.id.bottomNavigationFragment, false); } } else { Log.d("back", "configureBackPress: stay "); this.fragment.getBinding().titleBar.setVisibility(0); this.fragment.getBinding().searchCard.setVisibility(4); this.fragment.getBinding().editQuery.getText().clear(); this.fragment.applySort(); } }

    public OnlineBackPressCallback(OnlineBookFragment fragment) {
        // Passing true registers the callback enabled, so it intercepts back presses as soon as it
        // is added to a dispatcher.
        super(true);
        this.fragment = fragment;
    }
}
