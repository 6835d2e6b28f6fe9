package app.ui.actions;

import android.view.View;

/**
 * Hands the reader page's scroll changes to one listener at a time; the EPUB reader takes its
 * listener off while it restores a position and puts it back after.
 */
public final class ScrollHelper {
    private final View view;

    public ScrollHelper(View view) {
        this.view = view;
    }

    public void setListener(View.OnScrollChangeListener listener) {
        view.setOnScrollChangeListener(listener);
    }
}
