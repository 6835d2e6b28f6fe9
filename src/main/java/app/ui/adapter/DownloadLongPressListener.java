/*
 * Long-press handler for a download row that turns on the fragment's selection mode and makes the
 * pressed book its first selected entry.
 */
package app.ui.adapter;

import android.view.View;

import com.example.ebook.views.fragments.DownloadFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadLongPressListener implements View.OnLongClickListener {
    public final DownloadAdapter adapter;
    public final DownloadAdapter.DownloadViewHolder holder;
    public final int position;

    public DownloadLongPressListener(int position, DownloadAdapter.DownloadViewHolder downloadViewHolder, DownloadAdapter downloadAdapter) {
        this.adapter = downloadAdapter;
        this.holder = downloadViewHolder;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        DownloadAdapter adapter = this.adapter;
        DownloadAdapter.DownloadViewHolder holder = this.holder;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        DownloadFragment downloadFragment = adapter.fragment;
        // Only the first long press acts. Once selectionMode is true, a long press changes nothing
        // but is still consumed by returning true, so no click follows it.
        if (!downloadFragment.selectionMode) {
            downloadFragment.selectionMode = true;
            // The listener hears that the mode started before the book is added. The count
            // reported after the add includes the book, for example 1 when starting from an empty
            // set.
            DownloadAdapter.DownloadAdapterListener downloadAdapterListener = adapter.listener;
            if (downloadAdapterListener != null) {
                downloadAdapterListener.onSelectionModeStarted();
            }
            // Only this holder's checkbox changes here; other visible rows take on the selection
            // look at their next bind.
            holder.selectCheckBox.setChecked(true);
            holder.selectCheckBox.setVisibility(0);
            downloadFragment.selectedBooks.add(adapter.books.get(position));
            DownloadAdapter.DownloadAdapterListener downloadAdapterListener2 = adapter.listener;
            if (downloadAdapterListener2 != null) {
                downloadAdapterListener2.onSelectionCountChanged(downloadFragment.selectedBooks.size());
            }
        }
        return true;
    }
}
