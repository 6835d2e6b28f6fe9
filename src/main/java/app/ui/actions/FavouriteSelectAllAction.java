/*
 * Toggles select-all on the favourite screen while selection mode is on. With fewer books selected
 * than there are favourites, the selection becomes every favourite; with equal counts it is reset;
 * outside selection mode nothing happens.
 */
package app.ui.actions;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.FavouriteFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavouriteSelectAllAction extends Lambda implements Function0 {
    public final FavouriteFragment fragment;

    @Override
    public final Object invoke() {
        if (this.fragment.selectionMode) {
            int selectedSize = this.fragment.selectedBooks.size();
            int totalSize = FavouriteFragment.favourites.size();

            if (selectedSize < totalSize) {
                // Clearing first keeps duplicates out of the selection: for example, 3 of 10
                // selected gives exactly 10 after addAll, and the label then reads 10 followed by
                // the selected string.
                this.fragment.selectedBooks.clear();
                this.fragment.selectedBooks.addAll(FavouriteFragment.favourites);

                this.fragment.getBinding().selected.setImageResource(R.drawable.select_all);

                this.fragment.getAdapter().updateBooks("", FavouriteFragment.favourites);

                this.fragment.getBinding().text.setText(
                        this.fragment.selectedBooks.size() + " " + this.fragment.getString(R.string.selected)
                );
            } else if (this.fragment.selectedBooks.size() == FavouriteFragment.favourites.size()) {
                this.fragment.resetSelection();
            }
        }

        return Unit.INSTANCE;
    }

    public FavouriteSelectAllAction(FavouriteFragment favouriteFragment) {
        super(0);
        this.fragment = favouriteFragment;
    }
}
