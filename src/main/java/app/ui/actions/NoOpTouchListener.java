/*
 * Returning false leaves every touch unconsumed, so the view handles it normally.
 * PdfBrightnessListener installs this on the seek bar when automatic brightness is switched off.
 */
package app.ui.actions;

import android.view.MotionEvent;
import android.view.View;

import com.example.ebook.views.fragments.PdfReader;

public final class NoOpTouchListener implements View.OnTouchListener {
    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = PdfReader.defaultIndex;
        return false;
    }
}
