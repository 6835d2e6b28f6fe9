/*
 * Hides the companion view with GONE; ProgressTrackingTask posts it through
 * TaskExecutor.runOnMain.
 */
package ads.vast;

import android.view.View;

public final class HideViewTask implements Runnable {
    public final CompanionView view;

    public HideViewTask(CompanionView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setVisibility(View.GONE);
    }
}
