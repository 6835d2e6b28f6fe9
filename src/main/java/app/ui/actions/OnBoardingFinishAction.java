package app.ui.actions;

import android.content.Context;

import app.download.AppPreferences;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.OnBoardingFragment;

public final class OnBoardingFinishAction extends aj.k_2 implements zi.a_2 {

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
        aj.j_2.e(context, "requireContext()");
        // AppPreferences is created lazily from this context if no instance exists yet.
        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences(context);
        }
        AppPreferences p = AppPreferences.instance;
        if (p != null) p.prefs.edit().putBoolean("OnBoard", true).apply();
        l1.y_2 dest = fg.b0_2.j(fragment).g();
        // Moves to home only from the onboarding destination, so a second invoke does nothing.
        boolean atOnBoarding = dest != null && dest.j == R.id.onBoardingFragment;
        if (atOnBoarding) {
            fg.b0_2.j(fragment)
                    .l(R.id.action_onBoardingFragment_to_homeFragment, null, null);
        }
        return oi.n_2.a;
    }
}
