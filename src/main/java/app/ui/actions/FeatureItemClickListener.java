package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import android.os.Bundle;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.FeatureFragment;

import app.ui.adapter.OnlineBookAdapter;

/**
 * Opens the book detail screen for the tapped featured book. The list shows the view model's
 * onlineBooks in order, which book detail reads for whichfragment 4.
 */
public final class FeatureItemClickListener implements OnlineBookAdapter.OnlineBookAdapterListener {
    public final FeatureFragment fragment;

    public FeatureItemClickListener(FeatureFragment featureFragment) {
        this.fragment = featureFragment;
    }

    @Override
    public final void onItemClick(int position) {
        NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // Navigate only while the feature screen is the current destination
        if (destination != null && destination.getId() == R.id.featureFragment) {
            NavController navController = NavHostFragment.findNavController(fragment);
            Bundle params = new Bundle();
            params.putInt("position", position);
            params.putInt("whichfragment", 4);
            navController.navigate(R.id.action_featureFragment_to_bookDetailFragment, params, null);
        }
    }
}
