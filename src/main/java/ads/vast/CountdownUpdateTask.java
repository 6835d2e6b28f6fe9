/*
 * Shows the skip button with the remaining seconds as its text. Its click handler is replaced with
 * UnclickableRegionListener, so taps during the countdown only log. A null button is skipped.
 */
package ads.vast;

import android.view.View;

public final class CountdownUpdateTask implements Runnable {
    public final VastVideoView view;
    public final int count;

    public CountdownUpdateTask(VastVideoView view, int count) {
        this.view = view;
        this.count = count;
    }

    @Override
    public final void run() {
        if (view.skipButton != null) {
            view.skipButton.setOnClickListener(new UnclickableRegionListener());
            view.skipButton.setVisibility(View.VISIBLE);

            view.skipButton.setText(String.valueOf(count));
        }
    }
}
