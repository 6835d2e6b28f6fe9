/*
 * No-argument callback that toggles the functionDisable option of the feedback screenshot fragment
 * through toggleIssueSelection.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.FeedBackScreenShotFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedBackScreenShotAction2 extends Lambda implements Function0 {
    public final FeedBackScreenShotFragment fragment;

    public FeedBackScreenShotAction2(FeedBackScreenShotFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // The binding is read on each call rather than stored, so the view passed is whatever
        // getBinding returns at that moment.
        FeedBackScreenShotFragment fragment = this.fragment;
        // functionDisable is paired with 3. FeedBackScreenShotAction uses 2 for ads, so the two
        // options stay distinct.
        fragment.toggleIssueSelection(fragment.getBinding().functionDisable, 3);
        return Unit.INSTANCE;
    }
}
