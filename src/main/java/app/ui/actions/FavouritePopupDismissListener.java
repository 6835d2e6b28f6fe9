/*
 * Clears the favourites screen's popup-showing flag each time its popup window is dismissed, so
 * the fragment knows that a new popup may be opened.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.widget.PopupWindow;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.FavouriteFragment;

import java.util.ArrayList;

public final class FavouritePopupDismissListener implements PopupWindow.OnDismissListener {
    public final FavouriteFragment fragment;

    public FavouritePopupDismissListener(FavouriteFragment favouriteFragment) {
        this.fragment = favouriteFragment;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        FavouriteFragment this$0 = this.fragment;
        ArrayList<BookInfo> arrayList = FavouriteFragment.favourites;
        // Throws NullPointerException if the listener was built with a null fragment.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.isPopupShowing = false;
    }
}
