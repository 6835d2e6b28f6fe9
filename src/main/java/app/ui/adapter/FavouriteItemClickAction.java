/*
 * Handles a debounced tap on a favourite row. Outside selection mode it passes the captured
 * position to the adapter listener. Otherwise it toggles that book in the fragment's
 * selectedBooks, sets the row checkbox to match and reports the new count.
 */
package app.ui.adapter;

import com.example.ebook.views.fragments.FavouriteFragment;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class FavouriteItemClickAction extends Lambda implements Function0 {
    public final FavouriteAdapter adapter;
    public final int position;
    public final FavouriteAdapter.FavouriteViewHolder holder;

    public FavouriteItemClickAction(int position, FavouriteAdapter.FavouriteViewHolder favouriteViewHolder, FavouriteAdapter favouriteAdapter) {
        super(0);
        this.adapter = favouriteAdapter;
        this.position = position;
        this.holder = favouriteViewHolder;
    }

    @Override
    public final Object invoke() {
        FavouriteAdapter adapter = this.adapter;
        FavouriteFragment favouriteFragment = adapter.fragment;
        // This decision uses the fragment's selectionMode flag, whereas the bind uses whether
        // selectedBooks is empty.
        if (!favouriteFragment.selectionMode) {
            FavouriteAdapter.FavouriteAdapterListener favouriteAdapterListener = adapter.listener;
            if (favouriteAdapterListener != null) {
                favouriteAdapterListener.onItemClick(this.position);
            }
        } else {
            // Membership is tested by equals. With selection {A}, tapping A unchecks it, removes
            // it and reports 0, while tapping B adds it and reports 2. Reaching 0 does not clear
            // selectionMode here.
            if (favouriteFragment.selectedBooks.contains(adapter.books.get(this.position))) {
                this.holder.binding.select.setChecked(false);
                favouriteFragment.selectedBooks.remove(this.adapter.books.get(this.position));
            } else {
                favouriteFragment.selectedBooks.add(this.adapter.books.get(this.position));
                this.holder.binding.select.setChecked(true);
            }
            FavouriteAdapter.FavouriteAdapterListener favouriteAdapterListener2 = this.adapter.listener;
            if (favouriteAdapterListener2 != null) {
                favouriteAdapterListener2.onSelectionCountChanged(favouriteFragment.selectedBooks.size());
            }
        }
        return Unit.INSTANCE;
    }
}
