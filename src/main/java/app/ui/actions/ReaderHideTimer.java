/*
 * Counts down two seconds, then marks the PDF reader's timer as finished. The ticks every 200 ms
 * do nothing, so only completion matters.
 */
package app.ui.actions;

import android.os.CountDownTimer;

import com.example.ebook.views.fragments.PdfReader;

public final class ReaderHideTimer extends CountDownTimer {
    public final PdfReader reader;

    public ReaderHideTimer(PdfReader pdfReader) {
        super(2000L, 200L);
        this.reader = pdfReader;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        this.reader.timerFinished = true;
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
    }
}
