/*
 * Long-press handler for the recent-books list that turns on selection mode and selects the
 * pressed book. On the first long press it sets the fragment's isSelecting flag, calls
 * onSelectionCleared on the adapter's action listener, ticks and shows the row checkbox, adds the
 * book to selectedBooks and reports the count. Later long presses while selecting change nothing.
 */
package app.ui.adapter;

import android.view.View;

import com.example.ebook.views.fragments.RecentFragment;

import java.util.ArrayList;

public final class RecentLongClickListener implements View.OnLongClickListener {
    public final RecentBookAdapter adapter;
    public final RecentBookAdapter.RecentViewHolder holder;
    public final int position;

    public RecentLongClickListener(int i, RecentBookAdapter.RecentViewHolder recentViewHolder, RecentBookAdapter recentBookAdapter) {
        this.adapter = recentBookAdapter;
        this.holder = recentViewHolder;
        this.position = i;
    }

    @Override
    public final boolean onLongClick(View view) {
        RecentBookAdapter recentBookAdapter = this.adapter;
        RecentBookAdapter.RecentViewHolder recentViewHolder = this.holder;
        int i = this.position;
        RecentFragment recentFragment = recentBookAdapter.fragment;
        if (!recentFragment.isSelecting) {
            recentFragment.isSelecting = true;
            RecentBookAdapter.RecentActionListener recentActionListener = recentBookAdapter.actionListener;
            if (recentActionListener != null) {
                recentActionListener.onSelectionCleared();
            }
            recentViewHolder.selectCheckBox.setChecked(true);
            // The book is then added through an ArrayList cast, so the fragment's selectedBooks
            // must be an ArrayList at runtime or the add throws ClassCastException.
            recentViewHolder.selectCheckBox.setVisibility(0);
            ((ArrayList) recentBookAdapter.fragment.selectedBooks).add(recentBookAdapter.bookList.get(i));
            RecentBookAdapter.RecentActionListener recentActionListener2 = recentBookAdapter.actionListener;
            if (recentActionListener2 != null) {
                recentActionListener2.onSelectionChanged(recentBookAdapter.fragment.selectedBooks.size());
            }
        }
        // Always returns true, so the long press is consumed even when nothing changes.
        return true;
    }
}
