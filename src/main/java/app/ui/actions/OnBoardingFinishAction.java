/*
 * Completes onboarding when invoked. It sets the app mode and default night mode from the
 * fragment's premium flag, marks onboarding as done in the shared preferences, and moves from the
 * onboarding screen to home. ClickDispatcher hands it to the interstitial ad launcher and calls it
 * directly when the ad is skipped.
 */
package app.ui.actions;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavDestination;
import android.content.Context;

import app.download.AppPreferences;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.OnBoardingFragment;

public final class OnBoardingFinishAction extends Lambda implements Function0 {

    public final OnBoardingFragment fragment;

    public OnBoardingFinishAction( OnBoardingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // With no premium badge, app mode is set to true with night mode 2. Otherwise it is set to
        // false with night mode 1.
        if (!this.fragment.showPremiumBadge) {
            this.fragment.getBookViewModel().setAppMode(true);
            AppCompatDelegate.setDefaultNightMode(2);
        } else {
            this.fragment.getBookViewModel().setAppMode(false);
            AppCompatDelegate.setDefaultNightMode(1);
        }
        // requireContext throws if the fragment is detached by the time this callback runs.
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // Creates AppPreferences.instance from the fragment's context if nothing else has created
        // it yet.
        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences(context);
        }
        AppPreferences p = AppPreferences.instance;
        // OnBoard is stored as true with apply, which returns before the write reaches disk.
        if (p != null) p.prefs.edit().putBoolean("OnBoard", true).apply();
        NavDestination dest = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // Navigation is skipped when onboarding is no longer current, so a late or repeated call
        // does not navigate from the wrong screen.
        boolean atOnBoarding = dest != null && dest.getId() == R.id.onBoardingFragment;
        if (atOnBoarding) {
            NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_onBoardingFragment_to_homeFragment, null, null);
        }
        return Unit.INSTANCE;
    }
}
