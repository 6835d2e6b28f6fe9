/*
 * Turns events from the all-files list adapter into work on the AllFilesFragment it was built
 * with. A tap opens the book detail screen. The selection callbacks swap the header between its
 * normal icons and a selection bar that shows a count. A row's menu button opens a popup for that
 * book. The listener keeps no state of its own: every view, flag and popup it changes belongs to
 * the fragment, so the fragment's binding must exist before any callback arrives.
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
import android.widget.ImageView;
import android.widget.PopupMenu;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.AllFilesFragment;

import app.ui.adapter.AllFilesAdapter;

public final class AllFilesClickListener implements AllFilesAdapter.AllFilesListener {
    public final AllFilesFragment fragment;

    @Override
    public final void onItemClick(int position) {
        NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // Navigate only while the all-files screen is the current destination
        if (destination != null && destination.getId() == R.id.allFilesFragment) {
            // The detail destination receives the tapped index as "position" and a fixed
            // "whichfragment" of 2. ClassicItemClickListener sends 5 under the same key.
            NavController navController = NavHostFragment.findNavController(fragment);
            Bundle params = new Bundle();
            params.putInt("position", position);
            params.putInt("whichfragment", 2);
            navController.navigate(R.id.action_allFilesFragment_to_bookDetailFragment, params, null);
        }
    }

    @Override
    public final void onSelectionCountChanged(int count) {
        // A count of zero goes to the fragment's resetSelection, and the header is left alone
        // here. Otherwise the icon shows select_all only when every file is selected. With 10
        // files, 10 selected gives select_all, while 3 selected gives unselected_ic and a header
        // of "3 " followed by the selected string.
        if (count == 0) {
            fragment.resetSelection();
        } else {
            if (count == AllFilesFragment.allFiles.size()) {
                fragment.getBinding().selected.setImageResource(R.drawable.select_all);
            } else {
                fragment.getBinding().selected.setImageResource(R.drawable.unselected_ic);
            }
            fragment.getBinding().headerTx.setText(count + " " + fragment.getString(R.string.selected));
        }
    }

    public AllFilesClickListener(AllFilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSelectionStarted() {
        // Visibility 8 is View.GONE and 0 is View.VISIBLE, so the normal toolbar icons disappear
        // and the selection controls appear. The flag is set before updateList, so the refresh
        // already runs in selection mode.
        fragment.getBinding().search.setVisibility(8);
        fragment.getBinding().sortIcon.setVisibility(8);
        fragment.getBinding().gridIc.setVisibility(8);
        fragment.getBinding().listIc.setVisibility(8);
        fragment.getBinding().selected.setVisibility(0);
        fragment.getBinding().menu.setVisibility(0);
        fragment.isSelectionMode = true;
        fragment.updateList();
    }

    @Override
    public final void onMenuClick(ImageView view, BookInfo bookInfo) {
        Intrinsics.checkNotNullParameter(view, "view");
        AllFilesFragment allFilesFragment = fragment;
        // Each call replaces the fragment's popupMenu with a new one anchored to the tapped icon.
        // The coroutine runs on the IO dispatcher in a new scope. The item listener is bound to
        // the same book.
        allFilesFragment.popupMenu = new PopupMenu(allFilesFragment.requireContext(), view);
        allFilesFragment.getPopupMenu().getMenuInflater().inflate(R.menu.pop_menu, allFilesFragment.getPopupMenu().getMenu());
        allFilesFragment.getPopupMenu().show();
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AllFilesPopMenuCoroutine(allFilesFragment, bookInfo));
        allFilesFragment.getPopupMenu().setOnMenuItemClickListener(new BookMenuClickListener(bookInfo, allFilesFragment));
    }
}
