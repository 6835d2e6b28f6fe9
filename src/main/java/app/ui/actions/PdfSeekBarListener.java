/*
 * Applies each seek bar position to the PDF reader. When the reader's view model brightness flag
 * is false, the position is also stored in the static EpubViewer.savedProgress, the same field the
 * EPUB seek bar writes. Touch start and stop do nothing.
 */
package app.ui.actions;

import android.widget.SeekBar;

import com.example.ebook.views.fragments.EpubViewer;
import com.example.ebook.views.fragments.PdfReader;

public final class PdfSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final PdfReader reader;

    public PdfSeekBarListener(PdfReader pdfReader) {
        this.reader = pdfReader;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        PdfReader reader = this.reader;
        int pageCount = reader.pageCount;
        // Applied on every change, whether user-driven or not.
        reader.applyProgress(progress);
        if (!reader.getViewModel().getBrightness()) {
            int previous = EpubViewer.savedProgress;
            EpubViewer.savedProgress = progress;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) { }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) { }
}
