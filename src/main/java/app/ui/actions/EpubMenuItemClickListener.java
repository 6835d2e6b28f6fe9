/*
 * Saves a bookmark for the viewer's current chapter and scroll offset when the menu item is
 * tapped, then refreshes the viewer's bookmarks. An IOException from saving is printed and
 * swallowed.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.view.MenuItem;

import com.example.ebook.views.fragments.EpubViewer;

import java.io.IOException;

public final class EpubMenuItemClickListener implements MenuItem.OnMenuItemClickListener {

    public final EpubViewer viewer;

    public EpubMenuItemClickListener( EpubViewer epubViewer) {
        this.viewer = epubViewer;
    }

    @Override
    public final boolean onMenuItemClick( MenuItem menuItem) {

        EpubViewer viewer = this.viewer;
        int progress = EpubViewer.savedProgress;
        Intrinsics.checkNotNullParameter(viewer, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        try {
            // The save is skipped only when bookPath is the empty string; any other value, null
            // included, goes ahead.
            if (!Intrinsics.areEqual(viewer.bookPath, "") || viewer.bookPath == null) {
                EpubBookmarkManager manager = viewer.bookmarkManager;
                // checkNotNull throws NullPointerException if the viewer has no bookmark manager.
                Intrinsics.checkNotNull(manager);
                String path = viewer.bookPath;
                String title = viewer.bookTitle;
                manager.saveBookmark(viewer.currentChapter, viewer.getBinding().scrollView.getScrollY(), path, title);
                viewer.refreshBookmarks();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returning false leaves the click unconsumed, so other handling for the item still runs.
        return false;
    }
}
