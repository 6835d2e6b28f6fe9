/*
 * When invoked, passes the dontKnowUse view from the fragment's binding, together with the value
 * 6, to toggleIssueSelection, then returns Unit. The binding is read at the moment of the call.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.example.ebook.views.fragments.FeedBackScreenShotFragment;

public final class FeedbackScreenshotAltAction extends Lambda implements Function0 {
    public final FeedBackScreenShotFragment fragment;

    @Override
    public final Object invoke() {
        this.fragment.toggleIssueSelection(this.fragment.getBinding().dontKnowUse, 6);
        return Unit.INSTANCE;
    }

    public FeedbackScreenshotAltAction(FeedBackScreenShotFragment feedBackScreenShotFragment) {
        super(0);
        this.fragment = feedBackScreenShotFragment;
    }
}
