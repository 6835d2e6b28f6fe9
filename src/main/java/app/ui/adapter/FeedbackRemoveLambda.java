/*
 * Cross-button action for a feedback image: passes the captured position to the adapter's
 * listener.onRemove and returns Unit; the listener must not be null, or the call throws
 * NullPointerException.
 */
package app.ui.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedbackRemoveLambda extends Lambda implements Function0 {
    public final FeedbackImageAdapter adapter;
    public final int position;

    public FeedbackRemoveLambda(FeedbackImageAdapter feedbackImageAdapter, int i) {
        super(0);
        this.adapter = feedbackImageAdapter;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        this.adapter.listener.onRemove(this.position);
        return Unit.INSTANCE;
    }
}
