/*
 * Runs when a document row is clicked and forwards the position captured at bind time to the
 * adapter's listener.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DocumentClickCallback extends Lambda implements Function0 {
    public final DocumentAdapter2 adapter;
    public final int position;

    public DocumentClickCallback(DocumentAdapter2 adapter,int position) {
        super(0);
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public Object invoke() {
        // The listener is read at click time, so one set after binding still gets the click; Unit
        // is returned because Function0 must return a value.
        DocumentAdapter2.OnItemClickListener listner = adapter.listener;
        if (listner != null) {
           listner.onItemClick(position);
        }
        return Unit.INSTANCE;
    }
}
