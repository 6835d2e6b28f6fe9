/*
 * Switches a brightness seek bar between automatic and manual modes. Turning it on saves the
 * manual value in the static EpubViewer.savedProgress, widens the range to 0–255 and shows the
 * current screen brightness. Turning it off restores the 0–100 range and the saved value.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.example.ebook.views.fragments.EpubViewer;
import com.example.ebook.views.fragments.PdfReader;

public final class PdfBrightnessListener implements CompoundButton.OnCheckedChangeListener {
    public final SeekBar seekBar;
    public final PdfReader reader;

    public PdfBrightnessListener(SeekBar seekBar, PdfReader pdfReader) {
        this.seekBar = seekBar;
        this.reader = pdfReader;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SeekBar seekBar = this.seekBar;
        PdfReader this$0 = this.reader;
        int i = PdfReader.defaultIndex;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (z) {
            if (seekBar != null) {
                seekBar.setOnTouchListener(new AutoBrightnessTouchListener());
            }
            this$0.getViewModel().setBrightness(true);
            int i2 = EpubViewer.savedProgress;
            Integer progress = seekBar != null ? Integer.valueOf(seekBar.getProgress()) : null;
            // With a null seek bar this throws, after the view model has already been told that
            // brightness is on.
            Intrinsics.checkNotNull(progress);
            EpubViewer.savedProgress = progress;
            if (seekBar != null) {
                // The range is widened before the progress is set because SeekBar clamps progress
                // to max: 200 set under max 100 would show as 100. Example: a manual value of 40
                // is saved and the bar shows, say, 128 of 255; switching off gives 40 of 100
                // again.
                seekBar.setMax(255);
            }
            if (seekBar != null) {
                seekBar.setProgress(this$0.getScreenBrightness());
                return;
            }
            return;
        }
        if (seekBar != null) {
            seekBar.setMax(100);
        }
        if (seekBar != null) {
            seekBar.setProgress(EpubViewer.savedProgress);
        }
        if (seekBar != null) {
            seekBar.setOnTouchListener(new NoOpTouchListener());
        }
        this$0.getViewModel().setBrightness(false);
    }
}
