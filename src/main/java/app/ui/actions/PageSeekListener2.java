/*
 * Seek-bar listener for the EPUB viewer that treats progress as a percentage through the whole
 * book. Every change updates the label and saves reading progress through the view model.
 * Releasing the thumb loads the matching page file into the web view and schedules a scroll to the
 * matching offset 300 ms later.
 */
package app.ui.actions;

import android.util.Log;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.ebook.views.fragments.EpubViewer;

/**
 * Progress is saved as a value out of 100, together with the current time in milliseconds as a
 * string and the book path. fromUser is not checked, so programmatic changes are saved too. The
 * progress field keeps the last value for onStopTrackingTouch.
 */
public final class PageSeekListener2 implements SeekBar.OnSeekBarChangeListener { public final TextView label; public int progress; public final EpubViewer viewer; public final SeekBar seekBar; @Override
    public final void onProgressChanged(SeekBar bar, int progress, boolean fromUser) { this.progress = progress; TextView label = this.label; if (label != null) { label.setText(progress + "%"); } EpubViewer viewer = this.viewer; String bookPath = viewer.bookPath; viewer.getBookViewModel().updateReadNow(progress, 100, String.valueOf(System.currentTimeMillis()), bookPath); }

    @Override
    public final void onStartTrackingTouch(SeekBar bar) { }
    
    /**
     * With 10 page files, progress 45 and max 100, fraction is 4.5: file index 4 loads, and 0.5
     * times the scroll range becomes the offset. The scroll range is the scaled content height
     * minus the view height, measured on the page shown before the new file loads. When progress
     * equals max, fraction equals the file count, so the last file loads and ScrollRestoreRunnable
     * handles the offset. The 300 ms delay gives the page time to load before scrolling.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar bar) { this.viewer.seeking = true; Log.d("TAG", new StringBuilder("onStopTrackingTouch: ").append(this.viewer.pageFiles.size()).append(' ').toString()); float fraction = (float) this.viewer.pageFiles.size() * this.progress / this.seekBar.getMax(); float contentHeight = this.viewer.getBinding().webView.getContentHeight(); float scrollRange = this.viewer.getBinding().webView.getScale() * contentHeight - this.viewer.getBinding().webView.getHeight(); int index = (int) fraction; int offset = (int) ((fraction - index) * scrollRange); if (!this.viewer.pageFiles.isEmpty()) { if (this.viewer.pageFiles.size() > fraction) { this.viewer.getBinding().webView.loadUrl(new StringBuilder("file://").append((String) this.viewer.pageFiles.get(index)).toString()); View webView = this.viewer.getBinding().webView; EpubViewer viewer = this.viewer; webView.postDelayed(new DeferredActionRunnable(viewer, offset, 0), 300L); } else if (this.viewer.pageFiles.size() == index) { this.viewer.getBinding().webView.loadUrl(new StringBuilder("file://").append((String) this.viewer.pageFiles.get(index - 1)).toString()); View webView = this.viewer.getBinding().webView; EpubViewer viewer = this.viewer; webView.postDelayed(new ScrollRestoreRunnable(viewer, offset), 300L); } } }

    public PageSeekListener2(TextView view, EpubViewer viewer, SeekBar bar) {
        this.label = view;
        this.viewer = viewer;
        this.seekBar = bar;
    }
}
