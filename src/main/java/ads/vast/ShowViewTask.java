/*
 * Makes the companion view visible; ProgressTrackingTask posts it through TaskExecutor.runOnMain.
 */
package ads.vast;

import android.view.View;

public final class ShowViewTask implements Runnable {
    public final CompanionView view;

    public ShowViewTask(CompanionView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setVisibility(View.VISIBLE);
    }
}
