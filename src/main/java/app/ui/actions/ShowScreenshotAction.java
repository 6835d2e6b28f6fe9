package app.ui.actions;

import com.example.ebook.views.fragments.FeedBackScreenShotFragment;

public final class ShowScreenshotAction extends aj.k_2 implements zi.a_2 {

    public final FeedBackScreenShotFragment fragment;

    @Override
    public final Object invoke() {
        // This action toggles only the first issue option, always at index 0.
        fragment.toggleIssueSelection(fragment.getBinding().firstIssue, 0);
        return oi.n_2.a;
    }

    public ShowScreenshotAction(FeedBackScreenShotFragment feedbackFragment) {
        super(0);
        this.fragment = feedbackFragment;
    }
}
