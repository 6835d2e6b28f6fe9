package app.ui.actions;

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
        // With no premium badge, app mode is set to true with g.j_2.z(2). Otherwise it is set to
        // false with z(1).
        if (!this.fragment.showPremiumBadge) {
            this.fragment.getBookViewModel().setAppMode(true);
            g.j_2.z(2);
        } else {
            this.fragment.getBookViewModel().setAppMode(false);
            g.j_2.z(1);
        }
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // AppPreferences is created lazily from this context if no instance exists yet.
        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences(context);
        }
        AppPreferences p = AppPreferences.instance;
        if (p != null) p.prefs.edit().putBoolean("OnBoard", true).apply();
        NavDestination dest = NavHostFragment.findNavController(fragment).g();
        // Moves to home only from the onboarding destination, so a second invoke does nothing.
        boolean atOnBoarding = dest != null && dest.j == R.id.onBoardingFragment;
        if (atOnBoarding) {
            NavHostFragment.findNavController(fragment)
                    .l(R.id.action_onBoardingFragment_to_homeFragment, null, null);
        }
        return Unit.INSTANCE;
    }
}
