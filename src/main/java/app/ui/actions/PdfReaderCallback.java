/*
 * Reports a PDF page that failed to render. It logs the failure, shows a short toast built from
 * the error message and page number, and prints the stack trace.
 */
package app.ui.actions;

import android.util.Log;
import android.widget.Toast;

import com.example.ebook.views.fragments.PdfReader;

import com.github.barteksc.pdfviewer.listener.OnPageErrorListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * The PDF view's page-error callback; target is the PdfReader.
 */
public final class PdfReaderCallback implements OnPageErrorListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onPageError(int i, Throwable th) {
        // target must be a PdfReader; any other object makes this cast throw ClassCastException.
        PdfReader pdfReader = (PdfReader) this.target;
        int code = PdfReader.requestCode;
        Intrinsics.checkNotNullParameter(pdfReader, "this$0");
        Log.i("MyTestingTagg", "init: onPageEror");
        // For example, an error with message "bad xref" on page 4 produces the toast "bad xref on
        // Page 4".
        Toast.makeText(pdfReader.requireContext(), th.getMessage() + " on Page " + i, 0).show();
        th.printStackTrace();
    }

    public PdfReaderCallback(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
