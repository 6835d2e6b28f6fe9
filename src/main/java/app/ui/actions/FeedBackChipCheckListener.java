/*
 * Recolours the feedback form's first chip each time its checked state changes. A checked chip
 * gets the primary-colour background with white text, and an unchecked chip gets a white
 * background with black text.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.widget.CompoundButton;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.FeedBackFragment;

public final class FeedBackChipCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FeedBackFragment fragment;

    public FeedBackChipCheckListener(FeedBackFragment feedBackFragment) {
        this.fragment = feedBackFragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        FeedBackFragment feedBackFragment = this.fragment;
        int i = FeedBackFragment.sharedState;
        // Throws if the fragment reference is null, before any binding is touched.
        Intrinsics.checkNotNullParameter(feedBackFragment, "this$0");
        // Each branch sets background and text colour together, so the label always contrasts with
        // the background it sits on.
        if (isChecked) {
            feedBackFragment.getBinding().firstChip.setChipBackgroundColor(feedBackFragment.getResources().getColorStateList(R.color.colorPrimary));
            feedBackFragment.getBinding().firstChip.setTextColor(feedBackFragment.getResources().getColor(R.color.white));
        } else {
            feedBackFragment.getBinding().firstChip.setChipBackgroundColor(feedBackFragment.getResources().getColorStateList(R.color.white));
            feedBackFragment.getBinding().firstChip.setTextColor(feedBackFragment.getResources().getColor(R.color.black));
        }
    }
}
