package app.ui.actions;

import com.example.ebook.views.fragments.FeedBackScreenShotFragment;

/**
 * Click action for the second issue option on the feedback screen. It passes that option's view
 * with index 1.
 */
public final class FeedbackScreenshotAction3 extends aj.k_2 implements zi.a_2 {
    public final FeedBackScreenShotFragment fragment;

    @Override
    public final Object invoke() {
            this.fragment.toggleIssueSelection(this.fragment.getBinding().secondOption, 1);
            return oi.n_2.a;
    }

    public FeedbackScreenshotAction3(FeedBackScreenShotFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
