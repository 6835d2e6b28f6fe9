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
        // kind selects the target's type: 0 a FeedBackFragment, 1 a SearchOnlineFragment, anything
        // else a Chip; a mismatched target fails the cast.
        switch (this.kind) {
            case 0:
                FeedBackFragment this$0 = (FeedBackFragment) this.target;
                int i = FeedBackFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The topic chip's colours mirror its checked state: primary with white text when
                // checked, white with black text when not.
                if (z) {
                    this$0.getBinding().topicChip.setChipBackgroundColor(this$0.getResources().getColorStateList(R.color.colorPrimary));
                    this$0.getBinding().topicChip.setTextColor(this$0.getResources().getColor(R.color.white));
                    return;
                }
                this$0.getBinding().topicChip.setChipBackgroundColor(this$0.getResources().getColorStateList(R.color.white));
                this$0.getBinding().topicChip.setTextColor(this$0.getResources().getColor(R.color.black));
                return;
            case 1:
                SearchOnlineFragment this$02 = (SearchOnlineFragment) this.target;
                int i2 = SearchOnlineFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (z) {
                    // Checking author resets the search: the query is cleared, the full allBooks
                    // list restored and the no-result view hidden.
                    this$02.getBinding().searchEditText.getText().clear();
                    this$02.getBookAdapter().setBooks(this$02.allBooks);
                    this$02.getBinding().noResultView.setVisibility(8);
                    this$02.getBinding().authorChip.setChipBackgroundColor(this$02.getResources().getColorStateList(R.color.colorPrimary));
                    // The unselected chips' background depends on dark mode and matches the author
                    // chip's own unchecked colour below.
                    if (this$02.getPreferences().isDarkMode()) {
                        this$02.getBinding().titleChip.setChipBackgroundColor(this$02.getResources().getColorStateList(R.color.dark_background));
                        this$02.getBinding().subjectChip.setChipBackgroundColor(this$02.getResources().getColorStateList(R.color.dark_background));
                        this$02.getBinding().publisherChip.setChipBackgroundColor(this$02.getResources().getColorStateList(R.color.dark_background));
                    } else {
                        this$02.getBinding().titleChip.setChipBackgroundColor(this$02.getResources().getColorStateList(R.color.lightTextColor));
                        this$02.getBinding().subjectChip.setChipBackgroundColor(this$02.getResources().getColorStateList(R.color.lightTextColor));
                        this$02.getBinding().publisherChip.setChipBackgroundColor(this$02.getResources().getColorStateList(R.color.lightTextColor));
                    }
                    // Unchecking the others leaves author as the only active filter; each
                    // setChecked that changes a chip fires that chip's own listener.
                    this$02.getBinding().titleChip.setChecked(false);
                    this$02.getBinding().subjectChip.setChecked(false);
                    this$02.getBinding().publisherChip.setChecked(false);
                    this$02.getBinding().searchEditText.setHint(this$02.getString(R.string.search_by_author));
                    FragmentActivity activity = this$02.getActivity();
                    // The screen name is logged only when the host is MainActivity; any other
                    // host, or none, skips it.
                    if (activity == null || !(activity instanceof MainActivity)) {
                        return;
                    }
                    ((MainActivity) activity).logFirebaseScreenName("search_aurthor");
                    return;
                }
                // The generic hint comes back only when no chip in the group remains checked.
                if (!this$02.getBinding().authorChip.isChecked() && !this$02.getBinding().titleChip.isChecked() && !this$02.getBinding().subjectChip.isChecked() && !this$02.getBinding().publisherChip.isChecked()) {
                    this$02.getBinding().searchEditText.setHint(this$02.getString(R.string.search_book_here));
                }
                // Unchecking author only resets its colour; the query and the book list stay as
                // they are.
                if (this$02.getPreferences().isDarkMode()) {
                    this$02.getBinding().authorChip.setChipBackgroundColor(this$02.getResources().getColorStateList(R.color.dark_background));
                    return;
                } else {
                    this$02.getBinding().authorChip.setChipBackgroundColor(this$02.getResources().getColorStateList(R.color.lightTextColor));
                    return;
                }
            default:
                Chip chip = (Chip) this.target;
                // Fields l and k are read on each call, so listeners set after construction are
                // picked up.
                ia.i_2.a_2<Chip> internalListener = chip.l;
                if (internalListener != null) {
                    ia.a_2 groupListener = (ia.a_2) (Object) internalListener;
                    if (z) {
                        // d() runs only when the check or uncheck call on the group returns true.
                        if (groupListener.a.a(chip)) {
                            groupListener.a.d();
                        }
                    } else if (groupListener.a.e(chip, groupListener.a.e)) {
                        groupListener.a.d();
                    }
                }
                CompoundButton.OnCheckedChangeListener onCheckedChangeListener = chip.k;
                // The chip's own listener gets the original button and state, after the group
                // handling above.
                if (onCheckedChangeListener != null) {
                    onCheckedChangeListener.onCheckedChanged(compoundButton, z);
                    return;
                }
                return;
        }
    }
}
