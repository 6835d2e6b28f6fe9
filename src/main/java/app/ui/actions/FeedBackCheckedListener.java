/*
 * Recolours the first feedback chip to match its checked state: a primary background with white
 * text when checked, and a white background with black text when not.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.widget.CompoundButton;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.FeedBackFragment;

public final class FeedBackCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final FeedBackFragment fragment;

    public FeedBackCheckedListener(FeedBackFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        FeedBackFragment feedBackFragment = this.fragment;
        Intrinsics.checkNotNullParameter(feedBackFragment, "this$0");
        // The early return keeps the checked colours from being overwritten by the unchecked ones
        // below.
        if (z) {
            feedBackFragment.getBinding().chip1.setChipBackgroundColor(feedBackFragment.getResources().getColorStateList(R.color.colorPrimary));
            feedBackFragment.getBinding().chip1.setTextColor(feedBackFragment.getResources().getColor(R.color.white));
            return;
        }
        // Both states set background and text together, so the text colour always pairs with the
        // background now shown.
        feedBackFragment.getBinding().chip1.setChipBackgroundColor(feedBackFragment.getResources().getColorStateList(R.color.white));
        feedBackFragment.getBinding().chip1.setTextColor(feedBackFragment.getResources().getColor(R.color.black));
    }
}
