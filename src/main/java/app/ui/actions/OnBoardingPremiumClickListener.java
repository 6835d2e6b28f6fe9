/*
 * Click listener that marks the premium option as chosen on the onboarding screen: the light
 * layout gets the selected background, the dark layout gets the plain one, and showPremiumBadge is
 * set to true.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.OnBoardingFragment;

public final class OnBoardingPremiumClickListener implements View.OnClickListener {
    public final OnBoardingFragment fragment;

    @Override
    public final void onClick(View it) {
        OnBoardingFragment owner = this.fragment;

        Intrinsics.checkNotNullParameter(owner, "this$0");
        owner.getBinding().lightLayout.setBackgroundResource(R.drawable.selected_premium);
        owner.getBinding().darkLayout.setBackgroundResource(R.drawable.light_background);
        // Nothing in this listener sets it back to false.
        owner.showPremiumBadge = true;
    }

    public OnBoardingPremiumClickListener(OnBoardingFragment fragment) {
        this.fragment = fragment;
    }
}
