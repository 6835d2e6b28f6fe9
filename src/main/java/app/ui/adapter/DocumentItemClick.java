/*
 * Built on each bind with the row's position; on invoke it hands that position to whatever
 * listener the adapter holds at click time, and does nothing while that listener is null.
 */
package app.ui.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards a click on a document row to the adapter's listener.
 */
public final class DocumentItemClick extends Lambda implements Function0 {
    public final DocumentAdapter adapter;
    public final int position;

    public DocumentItemClick(DocumentAdapter adapter, int position) {
        super(0);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        DocumentAdapter.DocumentItemListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onItemClick(this.position);
        }
        // Unit is returned because Function0 must yield a value.
        return Unit.INSTANCE;
    }
}
