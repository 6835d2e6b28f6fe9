/*
 * Tap action for a search row that calls onItemSelected with the position captured at bind time
 * and the adapter's own books list, not a copy, so a later filter changes the list the listener
 * holds. If no listener is set the tap is ignored.
 */
package app.ui.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchItemClickLambda extends Lambda implements Function0 {
    public final SearchFileAdapter adapter;
    public final int position;

    public SearchItemClickLambda(SearchFileAdapter searchFileAdapter, int i) {
        super(0);
        this.adapter = searchFileAdapter;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        SearchFileAdapter.SearchFileListener searchFileListener = this.adapter.listener;
        if (searchFileListener != null) {
            searchFileListener.onItemSelected(this.position, this.adapter.books);
        }
        return Unit.INSTANCE;
    }
}
