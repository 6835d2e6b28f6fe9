/*
 * A zero-argument Kotlin function object that, when invoked, toggles the fragment's
 * premiumNotWorking issue option by its view and index, then returns Unit.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.example.ebook.views.fragments.FeedBackScreenShotFragment;

public final class FeedbackScreenshotAction2 extends Lambda implements Function0 {
    public final FeedBackScreenShotFragment fragment;

    @Override
    public final Object invoke() {
        // Toggles option 5. The view and the index passed must name the same option.
        this.fragment.toggleIssueSelection(this.fragment.getBinding().premiumNotWorking, 5);
        // Function0 must return an object, so Unit stands in for the side-effect-only result.
        return Unit.INSTANCE;
    }

    public FeedbackScreenshotAction2(FeedBackScreenShotFragment feedBackScreenShotFragment) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.fragment = feedBackScreenShotFragment;
    }
}
