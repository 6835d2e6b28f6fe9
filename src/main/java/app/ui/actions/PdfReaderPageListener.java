/*
 * Handles a click in the PDF table of contents. It hides the contents panel, restores the toolbar,
 * page view and bottom bar, and then jumps to the clicked position through goToPage.
 */
package app.ui.actions;

import android.view.View;

import com.example.ebook.views.fragments.PdfReader;

import app.ui.adapter.TocAdapter;

public final class PdfReaderPageListener implements TocAdapter.OnItemClickListener {
    public final PdfReader reader;

    public PdfReaderPageListener(PdfReader reader) {
        this.reader = reader;
    }
    @Override
    public final void onItemClick(int position) {
        this.reader.getBinding().tocLayout.setVisibility(View.GONE);
        this.reader.getBinding().toolbar.setVisibility(View.VISIBLE);
        this.reader.getBinding().pdfView.setVisibility(View.VISIBLE);
        this.reader.getBinding().bottomBar.setVisibility(View.VISIBLE);
        this.reader.goToPage(position);
    }
}
