/*
 * On click, deletes the book's saved quote file, empties the viewer's in-memory quote list,
 * refreshes the quote view and reloads the web view.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.os.Environment;
import android.view.View;

import com.example.ebook.views.fragments.EpubViewer;

import java.io.File;

public final class ClearQuotesClickListener implements View.OnClickListener {
    public final EpubViewer fragment;

    public ClearQuotesClickListener(EpubViewer epubViewer) {
        this.fragment = epubViewer;
    }

    @Override
    public final void onClick(View view) {
        EpubViewer epubViewer = this.fragment;
        int viewerState = EpubViewer.viewerState;
        Intrinsics.checkNotNullParameter(epubViewer, "this$0");
        // The path is "Book Quotes/<title> Quote List.txt" under external storage; delete returns
        // false when the file is absent, and the result is ignored, so the steps after it still
        // run.
        new File(new File(Environment.getExternalStorageDirectory(), "Book Quotes"), epubViewer.title + " Quote List.txt").delete();
        epubViewer.quotes.clear();
        epubViewer.updateQuoteView();
        epubViewer.getBinding().webView.reload();
    }
}
