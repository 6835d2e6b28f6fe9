/*
 * Hides the PDF reader's loading view once the PDF view reports its first render, after logging
 * the page count.
 */
package app.ui.actions;

import android.util.Log;

import com.example.ebook.views.fragments.PdfReader;
import com.github.barteksc.pdfviewer.listener.OnRenderListener;

/**
 * The PDF view's first-render callback; target is the PdfReader.
 */
public final class WrappedCallback implements OnRenderListener {
    public final int type;
    public final Object target;

    @Override
    public final void onInitiallyRendered(int pageCount) {
        // A target that is not a PdfReader makes this cast throw ClassCastException.
        PdfReader reader = (PdfReader) this.target;
        Log.i("MyTestingTagg", "init: onRender");
        Log.d("PDF", String.valueOf(pageCount));
        // 8 is View.GONE, so the loading view also stops taking layout space.
        reader.getBinding().loadingView.setVisibility(8);
    }

    public  WrappedCallback(Object delegate,int type) {
        this.type = type;
        this.target = delegate;
    }
}
