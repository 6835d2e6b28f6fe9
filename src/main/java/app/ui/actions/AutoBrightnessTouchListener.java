package app.ui.actions;

import android.view.MotionEvent;
import android.view.View;

/**
 * Set on a brightness bar while the system brightness is used: it consumes every touch, so the bar
 * only shows the system's value.
 */
public final class AutoBrightnessTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
