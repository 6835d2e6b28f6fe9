/*
 * Single-method callback that receives a FavouriteFragment.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.FavouriteFragment;

public interface FavouriteCallback {
    void accept(FavouriteFragment fragment);
}
