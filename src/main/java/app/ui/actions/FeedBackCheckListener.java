/*
 * Makes the feedback screen's category chip follow its checked state: a primary background with
 * white text when checked, and a white background with black text when not.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.widget.CompoundButton;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.FeedBackFragment;

public final class FeedBackCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final FeedBackFragment fragment;

    public FeedBackCheckListener(FeedBackFragment feedBackFragment) {
        this.fragment = feedBackFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        FeedBackFragment this$0 = this.fragment;
        int i = FeedBackFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only the checked flag is read and the button passed in is ignored. The listener
        // therefore restyles categoryChip whichever button it is attached to.
        if (z) {
            this$0.getBinding().categoryChip.setChipBackgroundColor(this$0.getResources().getColorStateList(R.color.colorPrimary));
            this$0.getBinding().categoryChip.setTextColor(this$0.getResources().getColor(R.color.white));
            return;
        }
        this$0.getBinding().categoryChip.setChipBackgroundColor(this$0.getResources().getColorStateList(R.color.white));
        this$0.getBinding().categoryChip.setTextColor(this$0.getResources().getColor(R.color.black));
    }
}
