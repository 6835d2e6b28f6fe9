/*
 * Calls resetSelection on the held FavouriteFragment when invoked, returning Unit so the reset can
 * be passed around as a Function0.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.FavouriteFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshFavouritesAction extends Lambda implements Function0 {

    public final FavouriteFragment fragment;

    @Override
    public final Object invoke() {
        this.fragment.resetSelection();
        return Unit.INSTANCE;
    }

    public RefreshFavouritesAction(FavouriteFragment favouriteFragment) {
        super(0);
        this.fragment = favouriteFragment;
    }
}
