/*
 * Click listener that switches the EpubViewer's reading controls through its view binding. It
 * hides the header and shows the footer, the progress bar and the page counter.
 */
package app.ui.actions;

import android.view.View;

import com.example.ebook.views.fragments.EpubViewer;

import kotlin.jvm.internal.Intrinsics;

public final class EpubViewerClickListener implements View.OnClickListener {
    public final EpubViewer viewer;

    @Override
    public final void onClick(View view) {
        EpubViewer epubViewer = this.viewer;
        int code = EpubViewer.requestCode;
        Intrinsics.checkNotNullParameter(epubViewer, "this$0");
        // Visibility values follow android.view.View, where 8 is GONE and 0 is VISIBLE. Repeated
        // clicks leave the same state rather than toggling it.
        epubViewer.getBinding().readerHeader.setVisibility(8);
        epubViewer.getBinding().readerFooter.setVisibility(0);
        epubViewer.getBinding().progressBar.setVisibility(0);
        epubViewer.getBinding().pageCounter.setVisibility(0);
    }

    public EpubViewerClickListener(EpubViewer epubViewer) {
        this.viewer = epubViewer;
    }
}
