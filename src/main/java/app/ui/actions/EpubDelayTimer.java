/*
 * A one-second countdown that re-enables clicks on the EPUB fragment when it finishes; like any
 * CountDownTimer, it runs only after start() is called.
 */
package app.ui.actions;

import android.os.CountDownTimer;

import com.example.ebook.views.fragments.EpubFragment;

public final class EpubDelayTimer extends CountDownTimer {
    public final EpubFragment fragment;

    // clicks are allowed again once the second has passed
    @Override
    public final void onFinish() {
            this.fragment.clickEnabled = true;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    public EpubDelayTimer(EpubFragment fragment) {
        // The total time and the tick interval are both 1000 ms, and onTick is empty, so only
        // onFinish has an effect.
        super(1000L, 1000L);
        this.fragment = fragment;
    }
}
