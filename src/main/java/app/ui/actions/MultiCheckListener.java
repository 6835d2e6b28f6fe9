/*
 * Handles checked-state changes for several owners, chosen by kind; only kind 0 does anything,
 * restyling the feedback screen's topic chip. The target is stored as a plain object and cast
 * inside the matching case.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentActivity;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.activities.MainActivity;
import com.example.ebook.views.fragments.FeedBackFragment;
import com.example.ebook.views.fragments.SearchOnlineFragment;
import com.google.android.material.chip.Chip;

public final class MultiCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final Object target;
    public final int kind;

    public MultiCheckListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // kind 0 is a FeedBackFragment; a mismatched target fails the cast. The other kinds, which
        // the shrinker merged in here, belong to another version's search screen and to the chip
        // library.
        switch (this.kind) {
            case 0:
                FeedBackFragment this$0 = (FeedBackFragment) this.target;
                int i = FeedBackFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Checked gives the topic chip a primary background and white text. Unchecked
                // restores a white background and black text, the same scheme
                // FeedBackCheckListener applies to the category chip.
                if (z) {
                    this$0.getBinding().topicChip.setChipBackgroundColor(this$0.getResources().getColorStateList(R.color.colorPrimary));
                    this$0.getBinding().topicChip.setTextColor(this$0.getResources().getColor(R.color.white));
                    return;
                }
                this$0.getBinding().topicChip.setChipBackgroundColor(this$0.getResources().getColorStateList(R.color.white));
                this$0.getBinding().topicChip.setTextColor(this$0.getResources().getColor(R.color.black));
                return;
            // Any kind other than 0 ignores the change.
            default:
                return;
        }
    }
}
