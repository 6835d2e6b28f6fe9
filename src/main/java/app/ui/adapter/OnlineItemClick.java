/*
 * Created on each bind with the row's position; when invoked, it passes that position to the
 * adapter's listener as read at click time, and does nothing while that field is null.
 */
package app.ui.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards a click on an online book row to the adapter's listener.
 */
public final class OnlineItemClick extends Lambda implements Function0 {
    public final OnlineBooksAdapter adapter;
    public final int position;

    public OnlineItemClick(OnlineBooksAdapter adapter, int position) {
        super(0);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        OnlineBooksAdapter.OnlineItemListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onItemClick(this.position);
        }
        // Function0 requires a return value, so Unit is returned.
        return Unit.INSTANCE;
    }
}
