/*
 * Opens the premium screen from the settings screen, passing 2 under "fragment", but only while
 * settingFragment is the current destination.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import android.os.Bundle;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.SettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenPremiumAction extends Lambda implements Function0 {
    public final SettingFragment fragment;

    public OpenPremiumAction(SettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        SettingFragment settingFragment = this.fragment;
        NavController navController = NavHostFragment.findNavController(settingFragment);
        NavDestination destination = navController.getCurrentDestination();
        // The destination check makes a repeated trigger harmless. For example, a second call
        // after the first navigation finds premiumFragment current and skips navigate. Without the
        // check, the settings-to-premium action would be looked up from the wrong destination.
        if ((destination != null && destination.getId() == R.id.settingFragment) != false) {
            NavController navController2 = NavHostFragment.findNavController(settingFragment);
            Bundle bundle = new Bundle();
            // The value 2 goes to the premium screen under the "fragment" key, the same value
            // OpenPremiumScreenAction sends.
            bundle.putInt("fragment", 2);
            navController2.navigate(R.id.action_settingFragment_to_premiumFragment, bundle, null);
        }
        return Unit.INSTANCE;
    }
}
