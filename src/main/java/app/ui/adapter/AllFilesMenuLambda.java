/*
 * Action run by the row's menu-icon click listener; it passes the icon view and the book at the
 * position captured at bind time to AllFilesListener.onMenuClick.
 */
package app.ui.adapter;

import android.widget.ImageView;

import com.example.ebook.data.room.BookInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AllFilesMenuLambda extends Lambda implements Function0 {
    public final AllFilesAdapter.AllFilesViewHolder allFilesViewHolder;
    public final AllFilesAdapter adapter;
    public final int position;

    public AllFilesMenuLambda(int pos, AllFilesAdapter.AllFilesViewHolder viewHolder, AllFilesAdapter adapter) {
        super(0);
        this.adapter = adapter;
        this.position = pos;
        this.allFilesViewHolder = viewHolder;
    }

    @Override
    public final Object invoke() {
        // The listener is read when the tap happens, not at bind time, so a listener assigned
        // after binding still receives it; with none set the tap is ignored.
        AllFilesAdapter.AllFilesListener allFilesListener = adapter.listener;
        if (allFilesListener != null) {
            ImageView imageView = allFilesViewHolder.menuIcon;
            Object obj = adapter.books.get(this.position);
            allFilesListener.onMenuClick(imageView, (BookInfo) obj);
        }
        // Returns Unit because Function0 must return a value.
        return Unit.INSTANCE;
    }
}
