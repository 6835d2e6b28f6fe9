/*
 * Opens the file search screen from the all-files screen, passing a grid-or-list flag read from
 * stored preferences. When invoked, it reads the boolean "Finished" from the "setFile" preferences
 * and copies it into the "isGrid" argument. It navigates only while the all-files screen is the
 * current destination.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.AllFilesFragment;

public final class AllFilesSearchNavigator extends Lambda implements Function0 {
    public final AllFilesFragment fragment;

    public AllFilesSearchNavigator(AllFilesFragment allFilesFragment) {
        super(0);
        this.fragment = allFilesFragment;
    }

    @Override // Function0
    public final Object invoke() {
        SharedPreferences sharedPreferences = this.fragment.requireContext().getSharedPreferences("setFile", 0);
        // A missing key counts as true, so on a fresh install search opens with isGrid true.
        // MarkFilesFinishedAction writes true to this same key.
        if (sharedPreferences.getBoolean("Finished", true)) {
            NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
            // Navigates only from the all-files destination, for example when a quick second tap
            // arrives after the first has already left that screen. From anywhere else this action
            // id would not resolve.
            if (destination != null && destination.getId() == R.id.allFilesFragment) {
                NavController navController = NavHostFragment.findNavController(this.fragment);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isGrid", true);
                bundle.putInt("whichfragment", 0);
                navController.navigate(R.id.action_allFilesFragment_to_searchFileFragment, bundle, null);
            }
        } else {
            NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
            if (destination != null && destination.getId() == R.id.allFilesFragment) {
                NavController navController = NavHostFragment.findNavController(this.fragment);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isGrid", false);
                bundle.putInt("whichfragment", 0);
                navController.navigate(R.id.action_allFilesFragment_to_searchFileFragment, bundle, null);
            }
        }
        return Unit.INSTANCE;
    }
}
