/*
 * Restyles the FeedBackFragment's otherChip whenever a checked state changes. Checked gives a
 * primary-colour background with white text, and unchecked gives a white background with black
 * text. The kind field picks the branch, and fragment is cast to the type that branch expects, so
 * the two must be passed together consistently.
 */
package app.ui.actions;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.activities.MainActivity;
import com.example.ebook.views.fragments.FeedBackFragment;
import com.example.ebook.views.fragments.SearchOnlineFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ChipCheckedListener2 implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 means the FeedBackFragment chip; the genre chip of another version's search screen, the
     * other kind, has no place in this one.
     */
    public final int kind;
    /**
     * Held as a plain Fragment and cast in onCheckedChanged; for kind 0 it must be a
     * FeedBackFragment, or the cast throws ClassCastException.
     */
    public final Fragment fragment;

    public ChipCheckedListener2(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (kind) {
            case 0: {
                FeedBackFragment this$0 = (FeedBackFragment) fragment;
                int index = FeedBackFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Each branch sets both the background and the text colour, so toggling back and
                // forth fully restores the other look.
                if (isChecked) {
                    this$0.getBinding().otherChip.setChipBackgroundColor(this$0.getResources().getColorStateList(R.color.colorPrimary));
                    this$0.getBinding().otherChip.setTextColor(this$0.getResources().getColor(R.color.white));
                } else {
                    this$0.getBinding().otherChip.setChipBackgroundColor(this$0.getResources().getColorStateList(R.color.white));
                    this$0.getBinding().otherChip.setTextColor(this$0.getResources().getColor(R.color.black));
                }
                break;
            }
            // Any kind other than 0 ignores the change.
            default:
                break;
        }
    }
}
