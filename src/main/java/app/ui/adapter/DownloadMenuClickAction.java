/*
 * Forwards a tap on a row's menu icon to the adapter listener, passing the icon as the view to
 * anchor on and the book at the captured position. Nothing happens when no listener is set.
 */
package app.ui.adapter;

import com.example.ebook.data.room.BookInfo;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DownloadMenuClickAction extends Lambda implements Function0 {
    public final DownloadAdapter adapter;
    public final int position;
    public final DownloadAdapter.DownloadViewHolder holder;

    public DownloadMenuClickAction(int position, DownloadAdapter.DownloadViewHolder downloadViewHolder, DownloadAdapter downloadAdapter) {
        super(0);
        this.adapter = downloadAdapter;
        this.position = position;
        this.holder = downloadViewHolder;
    }

    @Override
    public final Object invoke() {
        DownloadAdapter adapter = this.adapter;
        DownloadAdapter.DownloadAdapterListener downloadAdapterListener = adapter.listener;
        if (downloadAdapterListener != null) {
            // The book is looked up only when a listener exists, and a null element at that
            // position throws before the callback runs.
            Object obj = adapter.books.get(this.position);
            Intrinsics.checkNotNullExpressionValue(obj, "bookList[position]");
            downloadAdapterListener.onMenuClicked(this.holder.menuIcon, (BookInfo) obj);
        }
        return Unit.INSTANCE;
    }
}
