package app.ui.actions;

import com.example.ebook.views.fragments.FeedBackScreenShotFragment;

public final class FeedbackScreenshotAction extends aj.k_2 implements zi.a_2 {

    public final FeedBackScreenShotFragment fragment;

    public FeedbackScreenshotAction( FeedBackScreenShotFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FeedBackScreenShotFragment feedbackFragment = this.fragment;
        // Slot number 4 pairs with the fourthScreenshot view. Both must change together.
        feedbackFragment.pickScreenshot(feedbackFragment.getBinding().fourthScreenshot, 4);
        return oi.n_2.a;
    }
}
