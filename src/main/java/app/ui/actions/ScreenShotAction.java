package app.ui.actions;

import com.example.ebook.views.fragments.FeedBackScreenShotFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScreenShotAction extends Lambda implements Function0 {
    public ScreenShotAction(FeedBackScreenShotFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    public final FeedBackScreenShotFragment fragment;

    @Override
    public final Object invoke() {
        FeedBackScreenShotFragment fragment = this.fragment;
        // The suggestion view and the number 7 go together; changing one needs the other changed
        // too.
        fragment.toggleIssueSelection(fragment.getBinding().suggestion, 7);
        return Unit.INSTANCE;
    }
}
