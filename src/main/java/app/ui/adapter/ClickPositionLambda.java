/*
 * A no-argument Kotlin function bound to one adapter and one position. Invoking it passes that
 * position to the adapter's item-click listener when one is set, and it always returns Unit.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ClickPositionLambda extends Lambda implements Function0 {
    public final EpubTocAdapter adapter;
    public final int position;

    public ClickPositionLambda(EpubTocAdapter adapter, int position) {
        super(0);
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final Object invoke() {
        EpubTocAdapter.OnItemClickListener onItemClickListener = this.adapter.listener;
        if (onItemClickListener != null) {
            onItemClickListener.onItemClick(this.position);
        }
        return Unit.INSTANCE;
    }
}
