/*
 * Callback that receives the PdfReader once it is ready.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.PdfReader;

public interface PdfReaderCallback2 {
    void onReaderReady(PdfReader pdfReader);
}
