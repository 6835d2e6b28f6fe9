/*
 * Callback that opens the online search screen from the feature screen. It passes whichfragment 1
 * and an isGrid flag read from the "setFeature" shared preferences. The two branches differ only
 * in the isGrid value. Both navigate only while the current destination is featureFragment.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import android.content.Context;
import android.os.Bundle;

import com.example.ebook.views.fragments.FeatureFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NavigateToSearchAction extends Lambda implements Function0 {
    public NavigateToSearchAction(FeatureFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    public final FeatureFragment fragment;

    @Override
    public final Object invoke() {
        // The preferences are read through the view model's context field, which must be non-null
        // because getSharedPreferences is called on it directly.
        Context context = this.fragment.getBookViewModel().context;
        int zero = 0;
        // "Finished" defaults to true, so a missing preference gives a grid (isGrid true). Only an
        // explicitly stored false gives isGrid false. Mode 0 is the private preferences mode.
        if (context.getSharedPreferences("setFeature", 0).getBoolean("Finished", true)) {
            NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
            // This destination check makes a repeated trigger after leaving featureFragment a
            // no-op instead of trying an action that belongs to another destination.
            if ((destination != null && destination.getId() == com.norronex.reader.pdf.book.ebookreader.R.id.featureFragment ? 1 : zero) != 0) {
                NavController navController = NavHostFragment.findNavController(this.fragment);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isGrid", true);
                bundle.putInt("whichfragment", 1);
                navController.navigate(com.norronex.reader.pdf.book.ebookreader.R.id.action_featureFragment_to_searchOnlineFragment, bundle, null);
            }
        } else {
            NavDestination destination = NavHostFragment.findNavController(this.fragment).getCurrentDestination();
            if ((destination != null && destination.getId() == com.norronex.reader.pdf.book.ebookreader.R.id.featureFragment ? 1 : 0) != 0) {
                NavController navController = NavHostFragment.findNavController(this.fragment);
                Bundle bundle = new Bundle();
                bundle.putBoolean("isGrid", false);
                bundle.putInt("whichfragment", 1);
                navController.navigate(com.norronex.reader.pdf.book.ebookreader.R.id.action_featureFragment_to_searchOnlineFragment, bundle, null);
            }
        }
        return Unit.INSTANCE;
    }
}
