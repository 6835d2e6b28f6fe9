/*
 * Handles a debounced tap on a download row. Outside selection mode it reports the captured
 * position to the adapter's listener. In selection mode it toggles the row's book in the
 * fragment's selectedBooks, mirrors that in the holder's checkbox and reports the new selection
 * size.
 */
package app.ui.adapter;

import com.example.ebook.views.fragments.DownloadFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class DownloadItemClickAction extends Lambda implements Function0 {
    public final DownloadAdapter adapter;
    public final int position;
    public final DownloadAdapter.DownloadViewHolder holder;

    public DownloadItemClickAction(int position, DownloadAdapter.DownloadViewHolder downloadViewHolder, DownloadAdapter downloadAdapter) {
        super(0);
        this.adapter = downloadAdapter;
        this.position = position;
        this.holder = downloadViewHolder;
    }

    @Override
    public final Object invoke() {
        DownloadAdapter adapter = this.adapter;
        DownloadFragment downloadFragment = adapter.fragment;
        if (!downloadFragment.selectionMode) {
            DownloadAdapter.DownloadAdapterListener downloadAdapterListener = adapter.listener;
            if (downloadAdapterListener != null) {
                downloadAdapterListener.onItemClick(this.position);
            }
        } else {
            // The toggle uses equals. With selection {A, B}, tapping A removes it and reports 1,
            // while tapping C adds it and reports 3. The selectionMode flag stays unchanged here,
            // even when the count reaches 0.
            if (downloadFragment.selectedBooks.contains(adapter.books.get(this.position))) {
                this.holder.selectCheckBox.setChecked(false);
                downloadFragment.selectedBooks.remove(this.adapter.books.get(this.position));
            } else {
                downloadFragment.selectedBooks.add(this.adapter.books.get(this.position));
                this.holder.selectCheckBox.setChecked(true);
            }
            DownloadAdapter.DownloadAdapterListener downloadAdapterListener2 = this.adapter.listener;
            if (downloadAdapterListener2 != null) {
                downloadAdapterListener2.onSelectionCountChanged(downloadFragment.selectedBooks.size());
            }
        }
        return Unit.INSTANCE;
    }
}
