/*
 * Reacts to events from the favourites list adapter. A tap opens the book detail screen. Starting
 * selection mode swaps the toolbar for selection controls and redraws the list. Count changes
 * update the select-all icon and the "N selected" label. It writes the fragment's selectionMode
 * flag and reads the static favourites list, so the icon shown depends on that list's size when
 * the callback runs.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.FavouriteFragment;

import app.ui.adapter.FavouriteAdapter;

public final class FavouriteSelectionListener implements FavouriteAdapter.FavouriteAdapterListener {

    public final FavouriteFragment fragment;

    public FavouriteSelectionListener(FavouriteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        try {
            // The navigation action starts at the favourites destination, so navigation is skipped
            // when another destination is already current, for example after a quick second tap.
            NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
            if (destination != null) {
                if (destination.getId() == R.id.favouriteFragment) {
                    NavController navController = NavHostFragment.findNavController(fragment);

                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    // The detail screen receives the tapped position and 0, its favourites list,
                    // under these keys.
                    bundle.putInt("whichfragment", 0);
                    navController.navigate(R.id.action_favouriteFragment_to_bookDetailFragment, bundle, null);
                }
            }
        } catch (final IllegalArgumentException e) {
            // An IllegalArgumentException from finding the controller or navigating is only
            // logged, so the tap is dropped without a crash.
            Log.i("TAG", "onClickListener: ", e);
        }
    }

    @Override
    public void onSelectionModeStarted() {
        this.fragment.getBinding().search.setVisibility(View.GONE);
        this.fragment.getBinding().back.setVisibility(View.VISIBLE);
        this.fragment.getBinding().selected.setVisibility(View.VISIBLE);
        this.fragment.getBinding().menu.setVisibility(View.VISIBLE);
        this.fragment.selectionMode = true;
        // Passing an empty string and the full favourites list makes the adapter redraw every row
        // now that selection mode is on.
        this.fragment.getAdapter().updateBooks("", FavouriteFragment.favourites);
    }

    @Override
    public void onSelectionCountChanged(int count) {
        // Zero selected hands back to the fragment to leave selection mode. With 5 favourites, a
        // count of 5 shows the select-all icon and "5 selected", while a count of 3 shows the
        // unselected icon and "3 selected".
        if (count == 0) {
            this.fragment.resetSelection();
        } else {
            if (count == FavouriteFragment.favourites.size()) {
                this.fragment.getBinding().selected.setImageResource(R.drawable.select_all);
            } else {
                this.fragment.getBinding().selected.setImageResource(R.drawable.unselected_ic);
            }
            this.fragment.getBinding().text.setText(count + " " + this.fragment.getString(R.string.selected));
        }
    }
}
