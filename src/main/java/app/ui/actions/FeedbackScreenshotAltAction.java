package app.ui.actions;

import com.example.ebook.views.fragments.FeedBackScreenShotFragment;

public final class FeedbackScreenshotAltAction extends aj.k_2 implements zi.a_2 {
    public final FeedBackScreenShotFragment fragment;

    @Override
    public final Object invoke() {
        // Toggles option 6. The view and the index must name the same option, as in the option 5
        // action.
        this.fragment.toggleIssueSelection(this.fragment.getBinding().issueOption6, 6);
        return oi.n_2.a;
    }

    public FeedbackScreenshotAltAction(FeedBackScreenShotFragment feedBackScreenShotFragment) {
        super(0);
        this.fragment = feedBackScreenShotFragment;
    }
}
