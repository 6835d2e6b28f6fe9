package app.ui.actions;

import com.example.ebook.views.fragments.FeedBackScreenShotFragment;

public final class FeedbackScreenshotAction2 extends aj.k_2 implements zi.a_2 {
    public final FeedBackScreenShotFragment fragment;

    @Override
    public final Object invoke() {
        // Toggles option 5. The view and the index passed must name the same option.
        this.fragment.toggleIssueSelection(this.fragment.getBinding().issueOption5, 5);
        return oi.n_2.a;
    }

    public FeedbackScreenshotAction2(FeedBackScreenShotFragment feedBackScreenShotFragment) {
        super(0);
        this.fragment = feedBackScreenShotFragment;
    }
}
