/*
 * Receives the recent-books adapter's callbacks and drives the recent screen. Item clicks open the
 * book detail screen, and the row menu button opens a popup while a favourite check runs in the
 * background. Selection callbacks switch the header between normal mode and selection mode. The
 * listener keeps no state of its own; it reads and writes the fragment's popupMenu, isSelecting
 * and bookList.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import androidx.navigation.NavDestination;
import androidx.navigation.NavController;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.RecentFragment;

import app.ui.adapter.RecentBookAdapter;

public final class RecentFragmentListener implements RecentBookAdapter.RecentActionListener {
    public final RecentFragment fragment;

    public RecentFragmentListener(RecentFragment fragment) {
        this.fragment = fragment;
    }
    @Override
    public final void onItemClicked(int position) {
        // If navigate throws IllegalArgumentException, the exception is logged and the click is
        // dropped.
        try {

            NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
            // Navigates only while the recent screen is current, so a second tap after the screen
            // has changed does nothing.
            if (destination != null && destination.getId() == R.id.recentFragment) {
                NavController navController = NavHostFragment.findNavController(fragment);
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                // These keys must match BookDetailFragmentArgs. From this screen whichfragment is
                // always 3, the detail screen's recent list.
                bundle.putInt("whichfragment", 3);


                navController.navigate(R.id.action_recentFragment_to_bookDetailFragment, bundle, null);

            }
        } catch (IllegalArgumentException e) {
            Log.i("TAG", "onClickListener: ", e);
        }
    }

    @Override
    public final void onMenuClicked(ImageView imageView, final BookInfo bookInfo) {
        Intrinsics.checkNotNullParameter(bookInfo, "book");
        Intrinsics.checkNotNullParameter(imageView, "view");
        RecentFragment fragment2 = fragment;
        fragment2.getClass();
        // A new PopupMenu is created on each menu click and stored in the fragment, replacing any
        // earlier one; the getPopupMenu calls below refer to this new instance.
        fragment2.popupMenu = new PopupMenu(fragment2.requireContext(), imageView);
        fragment2.getPopupMenu().getMenuInflater().inflate(R.menu.pop_menu, fragment2.getPopupMenu().getMenu());

        fragment2.getPopupMenu().show();
        // The favourite lookup runs on the IO dispatcher in a fresh scope that is not tied to the
        // fragment's lifecycle, and it starts after the menu is already showing.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentFavouriteMenuCoroutine(fragment2, bookInfo));

        // The item listener is attached after show(); taps are handled by RecentBookMenuListener
        // for the same book.
        fragment2.getPopupMenu().setOnMenuItemClickListener(new RecentBookMenuListener(bookInfo, fragment));
    }

    @Override
    public final void onSelectionCleared() {
        // Entering selection mode hides the grid, search and list icons, shows the selected and
        // menu icons, and hands the whole bookList back to the adapter with an empty string.
        fragment.getBinding().gridIc.setVisibility(View.GONE);
        fragment.getBinding().search.setVisibility(View.GONE);
        fragment.getBinding().listIc.setVisibility(View.GONE);
        fragment.getBinding().selected.setVisibility(View.VISIBLE);
        fragment.getBinding().menu.setVisibility(View.VISIBLE);
        fragment.isSelecting = true;

        fragment.getAdapter().setBookList("", fragment.bookList);
    }


    @Override
    public final void onSelectionChanged(int count) {

        // A count of zero leaves selection mode entirely instead of showing "0 selected".
        if (count == 0) {
            fragment.exitSelectionMode();
        } else {
            // The select_all icon appears only when every book is selected: 5 of 5 shows it, while
            // 4 of 5 shows unselected_ic.
            if (count == fragment.bookList.size()) {
                fragment.getBinding().selected.setImageResource(R.drawable.select_all);
            } else {
                fragment.getBinding().selected.setImageResource(R.drawable.unselected_ic);
            }

            fragment.getBinding().title.setText(count + " " + fragment.getString(R.string.selected));
        }


    }

}
