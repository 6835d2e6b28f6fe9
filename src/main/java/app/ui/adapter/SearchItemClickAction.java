/*
 * Handles a tap on a search result by handing the captured position and the adapter's whole
 * current items list to its listener, so the receiver can index into the list itself. Nothing
 * happens when no listener is set.
 */
package app.ui.adapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchItemClickAction extends Lambda implements Function0 {
   public final SearchResultAdapter adapter;
   public final int position;

   @Override
   public final Object invoke() {
      SearchResultAdapter adapter = this.adapter;
      SearchResultAdapter.SearchResultListener listener = adapter.listener;
      if (listener != null) {
         listener.onItemSelected(this.position, adapter.items);
      }
      return Unit.INSTANCE;
   }

   public SearchItemClickAction(SearchResultAdapter adapter, int position) {
      super(0);
      this.adapter = adapter;
      this.position = position;
   }
}
