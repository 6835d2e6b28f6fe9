/*
 * Rebuilds the cover address for the clicked item at click time, following the same branches as
 * BookPagerAdapter.onBindViewHolder, and hands it to the adapter's listener. It reads the item
 * from the adapter's current list rather than the one seen at bind time. It sends nothing if the
 * listener is null, the item is of another type or the position is out of range.
 */
package app.ui.adapter;

import com.example.ebook.data.models.OnlineBook;
import com.example.ebook.data.room.BookInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

/**
 * Passes the cover address of the clicked pager item to the adapter's listener.
 */
public final class PagerItemClick extends Lambda implements Function0 {
    public final int position;
    public final BookPagerAdapter adapter;

    public PagerItemClick(int position, BookPagerAdapter adapter) {
        super(0);
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        String cacheUrl;
        int position = this.position;
        // The position was fixed at bind time, while updateBooks can later swap in a shorter list;
        // for example, position 3 against a list of 2 items falls outside the range and the click
        // is ignored.
        if (position >= 0 && position < this.adapter.items.size()) {
            Object item = this.adapter.items.get(this.position);
            BookPagerAdapter pagerAdapter = this.adapter;
            if (item instanceof BookInfo) {
                if (StringsKt.startsWith(((BookInfo) item).getExtension(), "p", false)) {
                    BookPagerAdapter.PagerItemListener listener = pagerAdapter.listener;
                    if (listener != null) {
                        listener.onItemClick(((BookInfo) item).getCover());
                    }
                } else {
                    String cover = ((BookInfo) item).getCover();
                    if (cover != null && StringsKt.contains(cover, "https", false)) {
                        BookPagerAdapter.PagerItemListener listener = pagerAdapter.listener;
                        if (listener != null) {
                            listener.onItemClick(((BookInfo) item).getCover());
                        }
                    } else {
                        // Same concatenation as the bind's cache branch: name "Book" and cover
                        // ".jpg" under path "/c/" give "/c/Book.jpg".
                        cacheUrl = pagerAdapter.fragment.getCachePath() + ((BookInfo) item).getName() + ((BookInfo) item).getCover();
                        BookPagerAdapter.PagerItemListener listener = pagerAdapter.listener;
                        if (listener != null) {
                            listener.onItemClick(cacheUrl);
                        }
                    }
                }
            } else if (item instanceof OnlineBook) {
                cacheUrl = "https://www.gutenberg.org/cache/epub/" + ((OnlineBook) item).getIdnum() + "/pg" + ((OnlineBook) item).getIdnum() + ".cover.medium.jpg";

                BookPagerAdapter.PagerItemListener listener = pagerAdapter.listener;
                if (listener != null) {
                    listener.onItemClick(cacheUrl);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
