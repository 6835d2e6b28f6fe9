/*
 * Toggles the app-not-responsive issue on the feedback screenshot fragment by passing that view
 * and the fixed value 1 to toggleIssueSelection, then returns Unit.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.example.ebook.views.fragments.FeedBackScreenShotFragment;

public final class FeedbackScreenshotAction3 extends Lambda implements Function0 {
    public final FeedBackScreenShotFragment fragment;

    @Override
    public final Object invoke() {
            this.fragment.toggleIssueSelection(this.fragment.getBinding().appNotResponsive, 1);
            return Unit.INSTANCE;
    }

    public FeedbackScreenshotAction3(FeedBackScreenShotFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
