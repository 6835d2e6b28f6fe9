/*
 * Copies every rating change into the SettingFragment's rating field. fromUser is not checked, so
 * changes made from code are stored as well.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.widget.RatingBar;

import com.example.ebook.views.fragments.SettingFragment;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final SettingFragment fragment;

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        SettingFragment settingFragment = fragment;
        int defaultValue = SettingFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(settingFragment, "this$0");
        // The rating is read back from the bar. It is the same value as the rating argument.
        settingFragment.rating = ratingBar.getRating();
    }

    public RatingChangeListener(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }
}
