/*
 * Click callback for RecentAdapter rows that passes the bound position to the adapter's listener.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DocumentSelectCallback extends Lambda implements Function0 {

    public final RecentAdapter adapter;
    public final int position;

    public DocumentSelectCallback(RecentAdapter adapter, int position) {
        super(0);
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public Object invoke() {
        // Read when clicked, not when the callback was built; a null listener makes the click do
        // nothing.
        RecentAdapter.RecentItemListener listener = adapter.listener;
        if (listener != null) {
            listener.onItemClick(position);
        }
        return Unit.INSTANCE;

    }
}
