package screens;

import android.os.CountDownTimer;

import com.example.ebook.views.fragments.BookDetailFragment;

/**
 * One-shot timer of the book detail screen: a second after it starts, a book may be opened again.
 */
public final class OpeningTimer extends CountDownTimer {
    public final BookDetailFragment fragment;

    public OpeningTimer(BookDetailFragment fragment) {
        super(1000L, 1000L);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        fragment.setOpening(false);
    }
}
