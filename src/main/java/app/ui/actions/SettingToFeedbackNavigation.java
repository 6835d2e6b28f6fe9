package app.ui.actions;

import com.example.ebook.views.fragments.SettingFragment;

/**
 * Opens the feedback screen from settings.
 */
public final class SettingToFeedbackNavigation extends aj.k_2 implements zi.a_2 {
    public final SettingFragment fragment;

    public SettingToFeedbackNavigation(SettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {


        l1.y_2 destination = fg.b0_2.j(fragment).g();
        // Acts only while settingFragment is the current destination; otherwise nothing happens.
        if (destination != null && destination.j == com.norronex.reader.pdf.book.ebookreader.R.id.settingFragment) {
            l1.m_2 navController = fg.b0_2.j(fragment);



            // Null arguments and null options are passed, so the destination receives no bundle.
            navController.l(com.norronex.reader.pdf.book.ebookreader.R.id.action_settingFragment_to_feedBackScreenShotFragment,
                    null, null);
        }

        return oi.n_2.a;
    }
}
