/*
 * Callback contract that hands an EpubViewer instance to an implementer through bindViewer.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.EpubViewer;

public interface EpubViewerCallback {
    void bindViewer(EpubViewer epubViewer);
}
