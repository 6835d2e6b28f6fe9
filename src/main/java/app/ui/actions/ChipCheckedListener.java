/*
 * Restyles the fragment's chip2 whenever the observed button's checked state changes. Checked
 * gives a primary-colored chip with white text, and unchecked a white chip with black text.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.widget.CompoundButton;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.FeedBackFragment;

public final class ChipCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final FeedBackFragment fragment;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The styling always goes to chip2 through the fragment's binding, whatever button raised
        // the event, so attaching this listener to another button still changes chip2.
        FeedBackFragment feedBackFragment = this.fragment;
        int i = FeedBackFragment.defaultIndex;
        // Fails fast if the listener was built without a fragment.
        Intrinsics.checkNotNullParameter(feedBackFragment, "this$0");
        if (z) {
            feedBackFragment.getBinding().chip2.setChipBackgroundColor(feedBackFragment.getResources().getColorStateList(R.color.colorPrimary));
            feedBackFragment.getBinding().chip2.setTextColor(feedBackFragment.getResources().getColor(R.color.white));
        } else {
            feedBackFragment.getBinding().chip2.setChipBackgroundColor(feedBackFragment.getResources().getColorStateList(R.color.white));
            feedBackFragment.getBinding().chip2.setTextColor(feedBackFragment.getResources().getColor(R.color.black));
        }
    }

    public ChipCheckedListener(FeedBackFragment feedBackFragment) {
        this.fragment = feedBackFragment;
    }
}
