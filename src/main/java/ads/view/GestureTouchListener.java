/*
 * Touch filter in front of a b_2 gesture detector. ACTION_DOWN (0) always reaches the detector,
 * and ACTION_MOVE (2) reaches it only inside view a. ACTION_UP (1) never reaches it: instead it
 * sets g on the r2_2 behind listener.b, or logs that no receiver is registered. Every other action
 * is dropped. The listener always returns false, so the view's own touch handling still runs.
 */
package ads.view;

import android.view.MotionEvent;
import android.view.View;

public final class GestureTouchListener implements View.OnTouchListener {
    public final com.my.target.r2_2.b_2 listener;

    public GestureTouchListener(com.my.target.r2_2.b_2 listener) {
        this.listener = listener;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        com.my.target.r2_2.b_2 listener = this.listener;
        listener.getClass();
        int action = event.getAction();
        if (action != 0) {
            boolean inside;
            if (action != 1) {
                if (action != 2) {
                    return false;
                } else {
                    View visibilityView = listener.a;
                    if (visibilityView != null) {
                        float x = event.getX();
                        float y = event.getY();
                        inside = true;
                        // Bounds are inclusive: x = 0 and x = getWidth() both count as inside,
                        // while a move at x = -1 is dropped.
                        if (!(x >= 0.0F && x <= visibilityView.getWidth() && y >= 0.0F && y <= visibilityView.getHeight())) {
                            inside = false;
                        }
                    } else {
                        inside = false;
                    }

                    if (!inside) {
                        return false;
                    }
                }
            } else {
                if (listener.b != null) {
                    Log2.debug(null, "MraidWebView$ViewGestureDetector: Gestures - user clicked");
                    ((com.my.target.r2_2) ((app.util.TaskCallbackAdapter) listener.b).source).g = true;
                    return false;
                }

                Log2.debug(null, "MraidWebView$ViewGestureDetector: View's onUserClick() is not registered");
                return false;
            }
        }

        listener.onTouchEvent(event);
        return false;
    }
}
