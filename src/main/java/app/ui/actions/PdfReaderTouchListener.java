/*
 * Touch listener that consumes every touch by returning true, so the view it is set on never
 * handles touches itself.
 */
package app.ui.actions;

import android.view.MotionEvent;
import android.view.View;

import com.example.ebook.views.fragments.PdfReader;

public final class PdfReaderTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int code = PdfReader.requestCode;
        return true;
    }
}
