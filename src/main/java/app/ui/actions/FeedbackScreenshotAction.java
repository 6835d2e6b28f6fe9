/*
 * Wraps a no-argument Kotlin callback that, when invoked, makes the held fragment toggle issue
 * option 4 using its filterNotApplied view.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.example.ebook.views.fragments.FeedBackScreenShotFragment;

public final class FeedbackScreenshotAction extends Lambda implements Function0 {

    public final FeedBackScreenShotFragment fragment;

    public FeedbackScreenshotAction( FeedBackScreenShotFragment fragment) {
        // Zero is the arity Kotlin's Lambda base class records for a no-argument function.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FeedBackScreenShotFragment feedbackFragment = this.fragment;
        // Option 4 pairs with the filterNotApplied view. Both must change together.
        feedbackFragment.toggleIssueSelection(feedbackFragment.getBinding().filterNotApplied, 4);
        // Unit satisfies Function0's return type, since the action produces no value.
        return Unit.INSTANCE;
    }
}
