/*
 * Applies each seek bar position to the EPUB viewer. When the view model's brightness flag is
 * false, the position is also stored in the static EpubViewer.savedProgress. Touch start and stop
 * are ignored.
 */
package app.ui.actions;

import android.widget.SeekBar;

import com.example.ebook.views.fragments.EpubViewer;

public final class EpubSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final EpubViewer viewer;

    public EpubSeekBarListener(EpubViewer epubViewer) {
        this.viewer = epubViewer;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        EpubViewer viewer = this.viewer;
        int current = EpubViewer.savedProgress;
        // Runs on every change, whether it comes from the user or from code.
        viewer.applyProgress(progress);
        if (!viewer.getViewModel().getBrightness()) {
            int previous = EpubViewer.savedProgress;
            EpubViewer.savedProgress = progress;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) { }
}
