/*
 * Follows a seek bar over a PDF's pages: each change updates a "page/total" label, and letting go
 * of the thumb asks PdfReader to seek to the last value recorded.
 */
package app.ui.actions;

import android.widget.SeekBar;
import android.widget.TextView;

import com.example.ebook.views.fragments.PdfReader;

public final class PageSeekListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Last progress value seen; onStopTrackingTouch reads it, so the seek happens only on release.
     */
    public int progress;
    public final TextView textView;
    public final PdfReader reader;

    public PageSeekListener(TextView textView2, PdfReader pdfReader) {
        this.textView = textView2;
        this.reader = pdfReader;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.progress = progress;
        TextView textView = this.textView;
        if (textView != null) {
            // For example, progress 7 with pageCount 120 shows "7/120". Changes not made by the
            // user also update progress, and a null label is skipped.
            textView.setText(String.valueOf(progress) + "/" + this.reader.pageCount);
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Uses the stored progress, not the seekBar argument.
        this.reader.seekToPage(this.progress);
    }
}
