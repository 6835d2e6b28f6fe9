package app.ui.actions;

import com.example.ebook.views.fragments.FeedBackScreenShotFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedBackScreenShotAction extends Lambda implements Function0 {
    public final FeedBackScreenShotFragment fragment;

    public FeedBackScreenShotAction(FeedBackScreenShotFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        FeedBackScreenShotFragment fragment = this.fragment;
        // The ads view is paired with 2. FeedBackScreenShotAction2 pairs functionDisable with 3, so each
        // option keeps its own number.
        fragment.toggleIssueSelection(fragment.getBinding().ads, 2);
        return Unit.INSTANCE;
    }
}
