/*
 * Click listener for the onboarding screen that marks the dark option as chosen. The dark layout
 * gets the selected_premium background, the light layout gets light_background, and the fragment's
 * showPremiumBadge flag is cleared.
 */
package app.ui.actions;

import android.view.View;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.OnBoardingFragment;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

public final class OnBoardingClickListener implements View.OnClickListener {
    public final OnBoardingFragment fragment;

    public OnBoardingClickListener(OnBoardingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        OnBoardingFragment fragment = this.fragment;
        InterstitialAd interstitialAd = OnBoardingFragment.interstitialAd;
        // This throws at click time if the listener was built with a null fragment, before any
        // view is changed.
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getBinding().darkLayout.setBackgroundResource(R.drawable.selected_premium);
        fragment.getBinding().lightLayout.setBackgroundResource(R.drawable.light_background);
        fragment.showPremiumBadge = false;
    }
}
