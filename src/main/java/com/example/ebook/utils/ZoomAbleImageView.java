/*
 * Image view that scales itself around the fingers' focus point during a pinch. The zoom so far is
 * kept in one field, clamped to 1 to 4. The view takes every touch, so the gesture detector sees
 * each pointer stream from its start.
 */
package com.example.ebook.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view the cover screen zooms with two fingers, between its fitted size and four times it.
 */
public class ZoomAbleImageView extends AppCompatImageView {
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public ZoomAbleImageView(Context context) {
        this(context, null);
    }

    public ZoomAbleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The new factor multiplies the running scale before clamping: at 3.5 a factor of
                // 1.5 gives 5.25, held at 4, and pinching in never goes below 1.
                scale = Math.max(1f, Math.min(4f, scale * d.getScaleFactor()));
                setPivotX(d.getFocusX());
                setPivotY(d.getFocusY());
                setScaleX(scale);
                setScaleY(scale);
                return true;

            }
        });
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // Returning true claims the gesture from ACTION_DOWN on; without it the later moves would
        // not reach the detector.
        return true;
    }
}
