/*
 * Click action for an OnlineBookAdapter row that passes the position captured when it was built to
 * the adapter's listener.onItemClick. The listener is read when the action runs, and if none is
 * set the click does nothing.
 */
package app.ui.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ListItemActionLambda extends Lambda implements Function0 {
    public final OnlineBookAdapter adapter;
    public final int position;

    public ListItemActionLambda(OnlineBookAdapter onlineBookAdapter, int i) {
        super(0);
        this.adapter = onlineBookAdapter;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        OnlineBookAdapter.OnlineBookAdapterListener onlineBookAdapterListener = this.adapter.listener;
        if (onlineBookAdapterListener != null) {
            onlineBookAdapterListener.onItemClick(this.position);
        }
        return Unit.INSTANCE;
    }
}
