package app.ui.actions;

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
        aj.j_2.f(viewer, "this$0");
        aj.j_2.f(menuItem, "it");
        try {
            // Saves the current chapter and vertical scroll position as a bookmark, then refreshes
            // the list.
            if (!aj.j_2.a(viewer.bookPath, "") || viewer.bookPath == null) {
                EpubBookmarkManager manager = viewer.bookmarkManager;
                aj.j_2.c(manager);
                String path = viewer.bookPath;
                String title = viewer.bookTitle;
                manager.saveBookmark(viewer.currentChapter, viewer.getBinding().scrollView.getScrollY(), path, title);
                viewer.refreshBookmarks();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Returning false leaves the click unconsumed, so normal menu handling continues.
        return false;
    }
}
