/*
 * Long-press handler for a favourite row: the first long press switches the fragment into
 * selection mode and selects the pressed book.
 */
package app.ui.adapter;

import android.view.View;

import com.example.ebook.views.fragments.FavouriteFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FavouriteLongPressListener implements View.OnLongClickListener {
    public final FavouriteAdapter adapter;
    public final FavouriteAdapter.FavouriteViewHolder holder;
    public final int position;

    public FavouriteLongPressListener(int position, FavouriteAdapter.FavouriteViewHolder favouriteViewHolder, FavouriteAdapter favouriteAdapter) {
        this.adapter = favouriteAdapter;
        this.holder = favouriteViewHolder;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View view) {
        FavouriteAdapter adapter = this.adapter;
        FavouriteAdapter.FavouriteViewHolder holder = this.holder;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        FavouriteFragment favouriteFragment = adapter.fragment;
        // Guarded by selectionMode, so later long presses change nothing. Returning true in every
        // case consumes the press, so no click follows it.
        if (!favouriteFragment.selectionMode) {
            favouriteFragment.selectionMode = true;
            FavouriteAdapter.FavouriteAdapterListener favouriteAdapterListener = adapter.listener;
            // onSelectionModeStarted fires before the book is added, so at that moment the set
            // does not yet include it.
            if (favouriteAdapterListener != null) {
                favouriteAdapterListener.onSelectionModeStarted();
            }
            // Only this row's checkbox is shown and checked now; the other rows take on the
            // selection look when they are next bound.
            holder.binding.select.setChecked(true);
            holder.binding.select.setVisibility(0);
            favouriteFragment.selectedBooks.add(adapter.books.get(position));
            FavouriteAdapter.FavouriteAdapterListener favouriteAdapterListener2 = adapter.listener;
            if (favouriteAdapterListener2 != null) {
                favouriteAdapterListener2.onSelectionCountChanged(favouriteFragment.selectedBooks.size());
            }
        }
        return true;
    }
}
