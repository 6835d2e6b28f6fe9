/*
 * Handles a tap on an online book's cover. It rebuilds that book's cover URL from the adapter's
 * list at the captured position, stores it in the adapter's shared coverUrl, then asks the
 * fragment to open the cover dialog.
 */
package app.ui.adapter;

import com.norronex.reader.pdf.book.ebookreader.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OnlineCoverClickAction extends Lambda implements Function0 {
   public final OnlineBookAdapter2 adapter;
   public final int position;

   @Override
   public final Object invoke() {
      OnlineBookAdapter2 adapter = this.adapter;
      String url = "https://www.gutenberg.org/cache/epub/" + this.adapter.books.get(this.position).getIdnum() + "/pg"
            + this.adapter.books.get(this.position).getIdnum() + ".cover.medium.jpg";
      // Written before showDialog runs, so coverUrl names the tapped book rather than the last row
      // bound.
      adapter.coverUrl = url;
      this.adapter.fragment.showDialog(R.layout.cover_dialog);
      return Unit.INSTANCE;
   }

   public OnlineCoverClickAction(OnlineBookAdapter2 adapter, int position) {
      super(0);
      this.adapter = adapter;
      this.position = position;
   }
}
