/*
 * Tap listener for the PDF view. It first checks whether the tap falls inside the reader's bounds
 * rectangle and calls PdfReader.onBoundsTap if so. It then flips the reader's toolbarHidden flag
 * and hides or shows the toolbar to match.
 */
package app.ui.actions;

import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;

import com.example.ebook.views.fragments.PdfReader;

import com.github.barteksc.pdfviewer.listener.OnTapListener;
import kotlin.jvm.internal.Intrinsics;

public final class PdfTapHandler implements OnTapListener {
    public final PdfReader reader;

    @Override
    public final boolean onTap(MotionEvent motionEvent) {
        Integer valueOf = motionEvent != null ? Integer.valueOf((int) motionEvent.getX()) : null;
        Integer valueOf2 = motionEvent != null ? Integer.valueOf((int) motionEvent.getY()) : null;
        Rect rect = this.reader.bounds;
        // A null event leaves the coordinates null and this check throws, so every tap must carry
        // a MotionEvent.
        Intrinsics.checkNotNull(valueOf);
        int intValue = valueOf.intValue();
        Intrinsics.checkNotNull(valueOf2);
        // Coordinates are truncated to int; for example, a tap at (10.7, 20.2) is tested against
        // the Rect as (10, 20).
        if (rect.contains(intValue, valueOf2.intValue())) {
            PdfReader.onBoundsTap(this.reader);
        }
        Log.i("MyTestingTagg", "init: onTap");
        PdfReader pdfReader = this.reader;
        // The toggle runs on every tap, including taps inside the bounds. For example,
        // toolbarHidden true becomes false and the toolbar is shown.
        boolean z = pdfReader.toolbarHidden ^ true;
        pdfReader.toolbarHidden = z;
        if (z) {
            pdfReader.getBinding().toolbar.setVisibility(8);
        } else {
            pdfReader.getBinding().toolbar.setVisibility(0);
        }
        // Returns false, so the PDF view treats the tap as not handled.
        return false;
    }

    public PdfTapHandler(PdfReader pdfReader) {
        this.reader = pdfReader;
    }
}
