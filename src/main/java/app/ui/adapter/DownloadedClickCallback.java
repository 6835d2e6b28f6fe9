/*
 * Handles a click on a downloaded book's read-now view by handing that book to the adapter's
 * listener.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.example.ebook.data.models.DownloadBook;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DownloadedClickCallback extends Lambda implements Function0 {
    public final DownloadedAdapter adapter;
    public final int position;

    public DownloadedClickCallback(DownloadedAdapter adapter, int position) {
        super(0);
        this.adapter = adapter;
        this.position = position;

    }

    @Override
    public Object invoke() {
        DownloadedAdapter.OnBookClickListener listener = adapter.listener;
        if (listener != null) {
            // The book is fetched when clicked, not when bound, so it is whatever the list holds
            // at that index then; the not-null check throws if that entry is null.
            Object e = adapter.downloadedBooks.get(position);
            Intrinsics.checkNotNullExpressionValue(e, "downloadedList[position]");
            listener.onBookClick((DownloadBook)e);
        }

        return Unit.INSTANCE;
    }
}
