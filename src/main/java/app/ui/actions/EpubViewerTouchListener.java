/*
 * Returns false for every touch after reading EpubViewer.viewerFlag, leaving each event unconsumed
 * so the view's own handling still runs.
 */
package app.ui.actions;

import android.view.MotionEvent;
import android.view.View;

import com.example.ebook.views.fragments.EpubViewer;

public final class EpubViewerTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        int i = EpubViewer.viewerFlag;
        return false;
    }
}
