package app.ui.actions;

import android.widget.CompoundButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.activities.MainActivity;
import com.example.ebook.views.fragments.FeedBackFragment;
import com.example.ebook.views.fragments.SearchOnlineFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener class serving two fragments. kind selects which, and fragment must be the matching
 * type or the cast fails.
 */
public final class ChipCheckedListener2 implements CompoundButton.OnCheckedChangeListener {

    /**
     * 0 means the FeedBackFragment chip; any other value means the SearchOnlineFragment genre
     * chip.
     */
    public final int kind;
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
                // A checked chip gets the primary background with white text. Unchecked, it
                // reverts to a white background with black text.
                if (isChecked) {
                    this$0.getBinding().otherChip.setChipBackgroundColor(this$0.getResources().getColorStateList(R.color.colorPrimary));
                    this$0.getBinding().otherChip.setTextColor(this$0.getResources().getColor(R.color.white));
                } else {
                    this$0.getBinding().otherChip.setChipBackgroundColor(this$0.getResources().getColorStateList(R.color.white));
                    this$0.getBinding().otherChip.setTextColor(this$0.getResources().getColor(R.color.black));
                }
                break;
            }
            default: {
                SearchOnlineFragment this$0 = (SearchOnlineFragment) fragment;
                int index = SearchOnlineFragment.defaultIndex;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Selecting genre clears the query, shows the genre list and hides results. It
                // also unchecks the author, title and subject chips, so only one search mode stays
                // active.
                if (isChecked) {
                    this$0.getBinding().searchEt.getText().clear();
                    this$0.getSearchAdapter().setItems(this$0.genreList);
                    this$0.getBinding().resultsView.setVisibility(8);
                    this$0.getBinding().genreChip.setChipBackgroundColor(this$0.getResources().getColorStateList(R.color.colorPrimary));
                    // Unselected chips use the dark background in dark mode and the light text
                    // colour otherwise.
                    if (this$0.getPreferences().isDarkMode()) {
                        this$0.getBinding().authorChip.setChipBackgroundColor(this$0.getResources().getColorStateList(R.color.dark_background));
                        this$0.getBinding().titleChip.setChipBackgroundColor(this$0.getResources().getColorStateList(R.color.dark_background));
                        this$0.getBinding().subjectChip.setChipBackgroundColor(this$0.getResources().getColorStateList(R.color.dark_background));
                    } else {
                        this$0.getBinding().authorChip.setChipBackgroundColor(this$0.getResources().getColorStateList(R.color.lightTextColor));
                        this$0.getBinding().titleChip.setChipBackgroundColor(this$0.getResources().getColorStateList(R.color.lightTextColor));
                        this$0.getBinding().subjectChip.setChipBackgroundColor(this$0.getResources().getColorStateList(R.color.lightTextColor));
                    }
                    this$0.getBinding().authorChip.setChecked(false);
                    this$0.getBinding().titleChip.setChecked(false);
                    this$0.getBinding().subjectChip.setChecked(false);
                    this$0.getBinding().searchEt.setHint(this$0.getString(R.string.search_by_genre));
                    FragmentActivity activity = this$0.getActivity();
                    // The screen-name event is only logged when the host is MainActivity.
                    if (activity != null && (activity instanceof MainActivity)) {
                        ((MainActivity) activity).logFirebaseScreenName("search_genre");
                    }
                } else {
                    // The generic hint comes back only when no chip at all is checked; otherwise
                    // the current hint is left as it is.
                    if (!this$0.getBinding().authorChip.isChecked() && !this$0.getBinding().genreChip.isChecked() && !this$0.getBinding().titleChip.isChecked() && !this$0.getBinding().subjectChip.isChecked()) {
                        this$0.getBinding().searchEt.setHint(this$0.getString(R.string.search_book_here));
                    }
                    if (this$0.getPreferences().isDarkMode()) {
                        this$0.getBinding().genreChip.setChipBackgroundColor(this$0.getResources().getColorStateList(R.color.dark_background));
                    } else {
                        this$0.getBinding().genreChip.setChipBackgroundColor(this$0.getResources().getColorStateList(R.color.lightTextColor));
                    }
                }
                break;
            }
        }
    }
}
