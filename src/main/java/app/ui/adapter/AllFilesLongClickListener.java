/*
 * Long-press handler that puts the All Files list into selection mode and selects the pressed
 * book. It sets the fragment's isSelectionMode flag and tells the adapter's listener that
 * selection started. It then ticks and shows the row's checkbox, adds the book at the captured
 * position to selectedBooks and reports the new count.
 */
package app.ui.adapter;

import android.view.View;

import com.example.ebook.views.fragments.AllFilesFragment;

public final class AllFilesLongClickListener implements View.OnLongClickListener {
    public final AllFilesAdapter adapter;
    public final AllFilesAdapter.AllFilesViewHolder holder;
    public final int position;

    public AllFilesLongClickListener(int i, AllFilesAdapter.AllFilesViewHolder allFilesViewHolder, AllFilesAdapter allFilesAdapter) {
        this.adapter = allFilesAdapter;
        this.holder = allFilesViewHolder;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        AllFilesAdapter allFilesAdapter = this.adapter;
        AllFilesAdapter.AllFilesViewHolder allFilesViewHolder = this.holder;
        int i = this.position;
        AllFilesFragment allFilesFragment = allFilesAdapter.fragment;
        // Only the first long press does anything; once isSelectionMode is set, further long
        // presses change nothing until something clears the flag.
        if (!allFilesFragment.isSelectionMode) {
            allFilesFragment.isSelectionMode = true;
            AllFilesAdapter.AllFilesListener allFilesListener = allFilesAdapter.listener;
            if (allFilesListener != null) {
                allFilesListener.onSelectionStarted();
            }
            allFilesViewHolder.selectCheckBox.setChecked(true);
            allFilesViewHolder.selectCheckBox.setVisibility(0);
            allFilesAdapter.fragment.selectedBooks.add(allFilesAdapter.books.get(i));
            AllFilesAdapter.AllFilesListener allFilesListener2 = allFilesAdapter.listener;
            if (allFilesListener2 != null) {
                allFilesListener2.onSelectionCountChanged(allFilesAdapter.fragment.selectedBooks.size());
            }
        }
        // Returns true in both cases, so the long press is consumed even when nothing changed.
        return true;
    }
}
