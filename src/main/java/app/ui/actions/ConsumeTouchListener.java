/*
 * Touch listener that consumes every touch event by returning true, so the view's own touch
 * handling never receives them.
 */
package app.ui.actions;

import android.view.MotionEvent;
import android.view.View;

import com.example.ebook.views.fragments.EpubViewer;

public final class ConsumeTouchListener implements View.OnTouchListener { @Override public final boolean onTouch(View view, MotionEvent event) { int unused = EpubViewer.companionFlag; return true; } }
