/*
 * Check-change listener that dispatches on a kind code fixed at construction. The receiver is
 * stored as Object and cast only inside the matching branch. For the handled kind, checking turns
 * the second chip primary-coloured with white text and unchecking turns it white with black text,
 * the same scheme FeedBackChipCheckListener applies to the first chip.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.widget.CompoundButton;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.FeedBackFragment;

/**
 * kind 0 casts target to FeedBackFragment and recolours the second chip. Other kinds (an ad SDK's
 * player callback merged here by the shrinker) are left out with their SDK.
 */
public final class FeedBackSwitchListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged; any value without a case makes the callback do
     * nothing.
     */
    public final int kind;
    /**
     * Must be a FeedBackFragment when kind is 0, or the cast throws ClassCastException on the
     * first state change.
     */
    public final Object target;

    public FeedBackSwitchListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0: {
                FeedBackFragment feedBackFragment = (FeedBackFragment) this.target;
                int i = FeedBackFragment.sharedState;
                Intrinsics.checkNotNullParameter(feedBackFragment, "this$0");
                if (isChecked) {
                    feedBackFragment.getBinding().secondChip.setChipBackgroundColor(feedBackFragment.getResources().getColorStateList(R.color.colorPrimary));
                    feedBackFragment.getBinding().secondChip.setTextColor(feedBackFragment.getResources().getColor(R.color.white));
                } else {
                    feedBackFragment.getBinding().secondChip.setChipBackgroundColor(feedBackFragment.getResources().getColorStateList(R.color.white));
                    feedBackFragment.getBinding().secondChip.setTextColor(feedBackFragment.getResources().getColor(R.color.black));
                }
                return;
            }
            // Unmatched kinds return without reading target, so it may hold any type for them.
            default:
                return;
        }
    }
}
