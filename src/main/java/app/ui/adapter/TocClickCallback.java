/*
 * Handles a table-of-contents row click by giving the adapter's listener the page number stored
 * for that row, not the row position itself.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TocClickCallback extends Lambda implements Function0 {
    public final TocAdapter adapter;
    public final int position;

    public TocClickCallback(TocAdapter adapter, int position) {
        super(0);
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public Object invoke() {
        TocAdapter.OnItemClickListener listener = adapter.listener;
        if (listener != null) {
            // The lookup happens at click time, so a setBookmarks call after binding changes which
            // page this position maps to; a null entry fails the not-null check.
            Object obj = adapter.pageNumbers.get(position);
            Intrinsics.checkNotNullExpressionValue(obj, "index[position]");
            listener.onItemClick((((Number)obj).intValue()));
        }
        return Unit.INSTANCE;

    }
}
