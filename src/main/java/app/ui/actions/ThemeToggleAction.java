/*
 * Switches the app between light and dark mode. It reads the current mode from the settings
 * fragment's BookViewModel, stores the opposite, sets the switch to match, logs a screen name when
 * the host is a MainActivity and sets AppCompat's default night mode.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.FragmentActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.example.ebook.views.activities.MainActivity;
import com.example.ebook.views.fragments.SettingFragment;

import app.viewmodel.BookViewModel;

public final class ThemeToggleAction extends Lambda implements Function0 {
    public final SettingFragment fragment;

    @Override
    public final Object invoke() {
        SettingFragment settingFragment = this.fragment;
        BookViewModel bookViewModel = settingFragment.bookViewModel;
        // bookViewModel is late-initialised and is read and checked again in each branch; if it is
        // unset, this throws before anything changes.
        if (bookViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bookViewModel");
            throw null;
        }
        // true means dark mode is on: this branch turns it off, and the else branch turns it on.
        if (bookViewModel.getAppMode()) {
            BookViewModel bookViewModel3 = settingFragment.bookViewModel;
            if (bookViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bookViewModel");
                throw null;
            }
            // The stored value decides which branch the next toggle takes.
            bookViewModel3.setAppMode(false);
            settingFragment.getBinding().switchToggle.setChecked(false);
            FragmentActivity activity = settingFragment.getActivity();
            // Logging happens only under a MainActivity host; with another host, or none, the mode
            // still changes.
            if (activity != null && (activity instanceof MainActivity)) {
                ((MainActivity) activity).logFirebaseScreenName("settings_light_theme");
            }
            // 1 is MODE_NIGHT_NO. The setting applies to the whole app and can recreate started
            // AppCompat activities, so it comes last, after the stored mode and the switch are
            // updated.
            AppCompatDelegate.setDefaultNightMode(1);
        } else {
            BookViewModel bookViewModel4 = settingFragment.bookViewModel;
            if (bookViewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bookViewModel");
                throw null;
            }
            bookViewModel4.setAppMode(true);
            settingFragment.getBinding().switchToggle.setChecked(true);
            FragmentActivity activity2 = settingFragment.getActivity();
            if (activity2 != null && (activity2 instanceof MainActivity)) {
                ((MainActivity) activity2).logFirebaseScreenName("settings_dark_theme");
            }
            // 2 is MODE_NIGHT_YES, set after the stored mode and the switch, as in the light
            // branch.
            AppCompatDelegate.setDefaultNightMode(2);
        }
        return Unit.INSTANCE;
    }

    public ThemeToggleAction(SettingFragment settingFragment) {
        super(0);
        this.fragment = settingFragment;
    }
}
