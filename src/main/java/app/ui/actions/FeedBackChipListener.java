/*
 * Checked-state listener that restyles chip8 in the FeedBackFragment's binding. A checked chip
 * gets a primary-coloured background with white text. An unchecked chip gets a white background
 * with black text.
 */
package app.ui.actions;

import android.widget.CompoundButton;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.FeedBackFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FeedBackChipListener implements CompoundButton.OnCheckedChangeListener {
    public final FeedBackFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        FeedBackFragment feedBackFragment = this.fragment;
        int index = FeedBackFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(feedBackFragment, "this$0");
        // Both background and text colour are set on every change, so the chip's look depends only
        // on the new flag z and not on its previous style. For example, unchecking a primary chip
        // sets both colours back together.
        if (z) {
            feedBackFragment.getBinding().chip8.setChipBackgroundColor(feedBackFragment.getResources().getColorStateList(R.color.colorPrimary));
            feedBackFragment.getBinding().chip8.setTextColor(feedBackFragment.getResources().getColor(R.color.white));
        } else {
            feedBackFragment.getBinding().chip8.setChipBackgroundColor(feedBackFragment.getResources().getColorStateList(R.color.white));
            feedBackFragment.getBinding().chip8.setTextColor(feedBackFragment.getResources().getColor(R.color.black));
        }
    }

    public FeedBackChipListener(FeedBackFragment feedBackFragment) {
        this.fragment = feedBackFragment;
    }
}
