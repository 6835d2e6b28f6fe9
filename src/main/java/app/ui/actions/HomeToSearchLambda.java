/*
 * Zero-argument callback that moves from the home screen to the online search screen, passing
 * isGrid true and whichfragment 0 in the arguments bundle.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import android.os.Bundle;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.HomeFragment;

public final class HomeToSearchLambda extends Lambda implements Function0 {
    public final HomeFragment fragment;

    @Override
    public final Object invoke() {
        NavDestination navDestinationG = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // An action id only resolves from the destination that owns it, so navigation runs only
        // when the current destination is homeFragment. A repeat tap after leaving home, or a null
        // destination, does nothing.
        if (navDestinationG != null && navDestinationG.getId() == R.id.homeFragment) {
            NavController navControllerJ = NavHostFragment.findNavController(fragment);
            Bundle bundle = new Bundle();
            bundle.putBoolean("isGrid", true);
            bundle.putInt("whichfragment", 0);
            navControllerJ.navigate(R.id.action_homeFragment_to_searchOnlineFragment, bundle, null);
        }
        return Unit.INSTANCE;
    }

    public HomeToSearchLambda(HomeFragment homeFragment) {
        super(0);
        this.fragment = homeFragment;
    }
}
