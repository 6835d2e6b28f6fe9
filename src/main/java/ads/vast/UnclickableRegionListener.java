/*
 * Click handler that only logs, installed where taps must do nothing.
 */
package ads.vast;

import android.view.View;

public final class UnclickableRegionListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        VastVideoView.LOG.a("Clicked on an unclickable region.");
    }
}
