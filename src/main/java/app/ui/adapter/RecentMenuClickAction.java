/*
 * Handles a tap on a recent-book row's menu icon by passing the icon view and the BookInfo at the
 * captured position to the adapter's listener.
 */
package app.ui.adapter;

import com.example.ebook.data.room.BookInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RecentMenuClickAction extends Lambda implements Function0 {
   public final RecentBookAdapter adapter;
   public final int position;
   public final RecentBookAdapter.RecentViewHolder holder;

   @Override
   public final Object invoke() {
      RecentBookAdapter adapter = this.adapter;
      RecentBookAdapter.RecentActionListener listener = adapter.actionListener;
      // With no listener set the tap does nothing, and the book is not even looked up.
      if (listener != null) {
         BookInfo info = (BookInfo) adapter.bookList.get(this.position);
         listener.onMenuClicked(this.holder.menuIcon, info);
      }
      return Unit.INSTANCE;
   }

   public RecentMenuClickAction(int position, RecentBookAdapter.RecentViewHolder holder, RecentBookAdapter adapter) {
      super(0);
      this.adapter = adapter;
      this.position = position;
      this.holder = holder;
   }
}
