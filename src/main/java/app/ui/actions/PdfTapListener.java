/*
 * TapCallback for PdfReader with the same steps as the view's tap handler. A tap inside the
 * reader's bounds rectangle calls PdfReader.onBoundsTap, and every tap, inside or outside the
 * bounds, toggles toolbarHidden and the toolbar's visibility.
 */
package app.ui.actions;

import android.graphics.Rect;
import android.util.Log;
import android.view.MotionEvent;

import com.example.ebook.views.fragments.PdfReader;

import app.reader.TapCallback;
import kotlin.jvm.internal.Intrinsics;

public final class PdfTapListener implements TapCallback {
    public final PdfReader reader;

    @Override
    public final void onTap(MotionEvent motionEvent) {
        Log.i("MyTestingTagg", "init: onTap");
        Integer valueOf = motionEvent != null ? Integer.valueOf((int) motionEvent.getX()) : null;
        Integer valueOf2 = motionEvent != null ? Integer.valueOf((int) motionEvent.getY()) : null;
        Rect rect = this.reader.bounds;
        // Throws when the event is null, because both coordinates are then null.
        Intrinsics.checkNotNull(valueOf);
        int intValue = valueOf.intValue();
        Intrinsics.checkNotNull(valueOf2);
        if (rect.contains(intValue, valueOf2.intValue())) {
            PdfReader.onBoundsTap(this.reader);
        }
        PdfReader pdfReader = this.reader;
        // For example, toolbarHidden false becomes true and the toolbar is set to GONE (8); the
        // next tap sets it back to VISIBLE (0).
        boolean z = pdfReader.toolbarHidden ^ true;
        pdfReader.toolbarHidden = z;
        if (z) {
            pdfReader.getBinding().toolbar.setVisibility(8);
        } else {
            pdfReader.getBinding().toolbar.setVisibility(0);
        }
    }

    public PdfTapListener(PdfReader pdfReader) {
        this.reader = pdfReader;
    }
}
