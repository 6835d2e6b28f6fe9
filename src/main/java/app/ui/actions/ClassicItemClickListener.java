/*
 * Turns a tap in the online books list into navigation from the classic screen to the book detail
 * screen.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import android.os.Bundle;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.ClassicFragment;

import app.ui.adapter.OnlineBooksAdapter;

public final class ClassicItemClickListener implements OnlineBooksAdapter.OnlineItemListener {
    public final ClassicFragment fragment;

    @Override
    public final void onItemClick(int position) {
        NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // Navigate only while the classic screen is the current destination
        if (destination != null && destination.getId() == R.id.classicFragment) {
            NavController navController = NavHostFragment.findNavController(fragment);
            Bundle params = new Bundle();
            // The tapped index goes in as "position" with a fixed "whichfragment" of 5.
            // AllFilesClickListener sends 2 under the same key.
            params.putInt("position", position);
            params.putInt("whichfragment", 5);
            navController.navigate(R.id.action_classicFragment_to_bookDetailFragment, params, null);
        }
    }

    public ClassicItemClickListener(ClassicFragment classicFragment) {
        this.fragment = classicFragment;
    }
}
