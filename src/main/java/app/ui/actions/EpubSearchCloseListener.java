/*
 * When the EPUB viewer's search view closes, this hides the find_next menu item and shows the t_c
 * item again. Each step is skipped if the menu or its item is null.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SearchView;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.EpubViewer;

public final class EpubSearchCloseListener implements SearchView.OnCloseListener {
    public final EpubViewer viewer;

    public EpubSearchCloseListener(EpubViewer viewer) {
        this.viewer = viewer;
    }
    @Override
    public final boolean onClose() {
        EpubViewer epubViewer = this.viewer;
        Intrinsics.checkNotNullParameter(epubViewer, "this$0");
        MenuItem menuItem = null;
        MenuItem findItem = epubViewer.menu != null ? epubViewer.menu.findItem(R.id.find_next) : null;
        if (findItem != null) {
            findItem.setVisible(false);
        }
        Menu menu = epubViewer.menu;
        if (menu != null) {
            menuItem = menu.findItem(R.id.t_c);
        }
        if (menuItem != null) {
            menuItem.setVisible(true);
        }
        // Returning false lets SearchView carry out its own default close handling.
        return false;
    }
}
