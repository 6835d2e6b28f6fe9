/*
 * A no-argument Kotlin lambda that opens the online search screen from the classic fragment. It
 * reads a boolean from the "setClassic" shared preferences and sends it as the "isGrid" argument,
 * with "whichfragment" set to 2. It navigates only while the nav controller's current destination
 * is the classic fragment, and it returns Unit.
 */
package app.ui.actions;

import android.content.Context;
import android.os.Bundle;

import com.example.ebook.views.fragments.ClassicFragment;
import com.norronex.reader.pdf.book.ebookreader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * Holds the fragment whose view model supplies the context and whose nav controller does the
 * navigation.
 */
public final class ClassicNavigationAction extends Lambda implements Function0 {

   public final ClassicFragment classicFragment;

   public  ClassicNavigationAction(ClassicFragment classicFragment) {
      // Arity 0 matches Function0, since invoke takes no arguments.
      super(0);
      this.classicFragment = classicFragment;
   }

   public final Object invoke() {
      Context context = this.classicFragment.getBookViewModel().context;
      String prefsName = "setClassic";

      NavDestination destination;
      boolean onClassic;
      NavDestination currentDestination;
      NavController navController;
      // The "Finished" preference decides whether the search screen opens in grid mode.
      if (context.getSharedPreferences(prefsName, 0).getBoolean("Finished", true)) {
         ClassicFragment fragment = this.classicFragment;
         int classicId = R.id.classicFragment;
         navController = NavHostFragment.findNavController(fragment);

         destination = navController.getCurrentDestination();
         onClassic = false;
         // navigate is called only from classicFragment, so the action id is always resolved from
         // the destination that owns it. If navigation has already left that screen, for example
         // on a repeated tap, nothing happens.
         if (destination != null && destination.getId() == classicId) {
            onClassic = true;
         }

         if (onClassic) {
            fragment = this.classicFragment;
            navController = NavHostFragment.findNavController(fragment);

            Bundle bundle = new Bundle();
            bundle.putBoolean("isGrid", true);
            bundle.putInt("whichfragment", 2);
            navController.navigate(R.id.action_classicFragment_to_searchOnlineFragment, bundle, null);
         }
      } else {
         ClassicFragment fragment = this.classicFragment;
         int classicId = R.id.classicFragment;
         navController = NavHostFragment.findNavController(fragment);

         currentDestination = navController.getCurrentDestination();
         onClassic = false;
         if (currentDestination != null && currentDestination.getId() == classicId) {
            onClassic = true;
         }

         if (onClassic) {
            fragment = this.classicFragment;
            navController = NavHostFragment.findNavController(fragment);

            Bundle bundle = new Bundle();
            bundle.putBoolean("isGrid", false);
            bundle.putInt("whichfragment", 2);
            navController.navigate(R.id.action_classicFragment_to_searchOnlineFragment, bundle, null);
         }
      }

      // Function0 must return a value, so Unit stands in for "no result".
      return Unit.INSTANCE;
   }
}
