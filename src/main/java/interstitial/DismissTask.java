/*
 * Reports dismissal through the ad's listener when one is set, then always calls cleanup on the
 * interstitial ad, even when no listener is set.
 */
package interstitial;

import tasks.TimedTask;

public final class DismissTask extends TimedTask {

    public final InterstitialAd.AdapterListener listener;

    public DismissTask(InterstitialAd.AdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {
        InterstitialAd.InterstitialListener listener = this.listener.interstitialAd.listener;

        if (listener != null) {
            listener.onDismiss();
        }

        this.listener.interstitialAd.cleanup();
    }
}
