/*
 * Opens the feedback screenshot screen from settings through the navigation controller, but only
 * while settingFragment is the current destination; it returns Unit.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import com.example.ebook.views.fragments.SettingFragment;

public final class SettingToFeedbackNavigation extends Lambda implements Function0 {
    public final SettingFragment fragment;

    public SettingToFeedbackNavigation(SettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {


        NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // Skips navigation when the destination is null or another screen, so a repeated tap after
        // leaving settings does not call navigate with an action that screen may lack.
        if (destination != null && destination.getId() == com.norronex.reader.pdf.book.ebookreader.R.id.settingFragment) {
            NavController navController = NavHostFragment.findNavController(fragment);



            // Null arguments and null options mean the target screen gets no Bundle and default
            // navigation options.
            navController.navigate(com.norronex.reader.pdf.book.ebookreader.R.id.action_settingFragment_to_feedBackScreenShotFragment,
                    null, null);
        }

        return Unit.INSTANCE;
    }
}
