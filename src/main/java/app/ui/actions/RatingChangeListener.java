package app.ui.actions;

import android.widget.RatingBar;

import com.example.ebook.views.fragments.SettingFragment;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final SettingFragment fragment;

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        SettingFragment settingFragment = fragment;
        int defaultValue = SettingFragment.DEFAULT_VALUE;
        aj.j_2.f(settingFragment, "this$0");
        // The value is read from the bar itself. fromUser is not checked, so both user and
        // programmatic changes are stored.
        settingFragment.rating = ratingBar.getRating();
    }

    public RatingChangeListener(SettingFragment settingFragment) {
        this.fragment = settingFragment;
    }
}
