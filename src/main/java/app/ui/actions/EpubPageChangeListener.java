/*
 * Handles a click in the EPUB table of contents: it hides the contents panel, shows the reader
 * views again and loads the chosen page into the web view as a file URL.
 */
package app.ui.actions;

import android.view.View;

import com.example.ebook.views.fragments.EpubViewer;

import app.ui.adapter.EpubTocAdapter;

public final class EpubPageChangeListener implements EpubTocAdapter.OnItemClickListener {
    public final EpubViewer viewer;

    public EpubPageChangeListener(EpubViewer viewer) {
        this.viewer = viewer;
    }
    @Override
    public final void onItemClick(int position) {
        this.viewer.getBinding().tocLayout.setVisibility(View.GONE);
        this.viewer.getBinding().toolbar.setVisibility(View.VISIBLE);
        this.viewer.getBinding().webView.setVisibility(View.VISIBLE);
        this.viewer.getBinding().bottomBar.setVisibility(View.VISIBLE);
        EpubViewer viewer = this.viewer;
        // This branch treats position as one-based: position 3 loads pagePaths index 2.
        if (viewer.tocItems.isEmpty() || viewer.tocItems.size() <= position) {
            viewer.getBinding().webView.loadUrl("file://" + ((String) viewer.pagePaths.get(position - 1)));
        } else {
            String str = ((ym.e_2) viewer.tocItems.get(position)).c;
            if (str != null) {
                // Drops everything from the first '#', so "ch1.xhtml#s2" becomes "ch1.xhtml", then
                // prefixes the cache dir and book dir; a null entry loads nothing.
                String path = kotlin.text.StringsKt.substringBefore(str, "#", str);
                viewer.getBinding().webView.loadUrl("file://" + viewer.getCacheDir() + '/' + viewer.bookDir + path);
            }
        }
    }
}
