/*
 * When invoked, passes the crash view from the held FeedBackScreenShotFragment's binding to
 * toggleIssueSelection.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.example.ebook.views.fragments.FeedBackScreenShotFragment;

public final class ShowScreenshotAction extends Lambda implements Function0 {

    public final FeedBackScreenShotFragment fragment;

    @Override
    public final Object invoke() {
        // The index 0 is passed as it stands; what it selects is decided inside
        // toggleIssueSelection.
        fragment.toggleIssueSelection(fragment.getBinding().crash, 0);
        return Unit.INSTANCE;
    }

    public ShowScreenshotAction(FeedBackScreenShotFragment feedbackFragment) {
        super(0);
        this.fragment = feedbackFragment;
    }
}
