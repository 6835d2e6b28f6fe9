/*
 * A WebView that offers each touch event to an attached GestureDetector first and falls back to
 * normal WebView touch handling only when the detector does not consume it.
 */
package com.example.ebook.views.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    public GestureDetector gestureDetector;

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setGestureDetector(GestureDetector gestureDetector){
        this.gestureDetector = gestureDetector;
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The detector must be set before the first touch arrives, since it is used without a null
        // check; a consumed gesture stops the WebView's own scrolling and clicking for that event.
        if (gestureDetector.onTouchEvent(ev)){
            return true;
        }else {
            return super.onTouchEvent(ev);
        }
    }
}
