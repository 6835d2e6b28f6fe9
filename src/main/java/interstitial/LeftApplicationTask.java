/*
 * When executed, tells the ad's listener through onAdLeftApplication that the user left the
 * application; with no listener set, it does nothing.
 */
package interstitial;

import tasks.TimedTask;

public final class LeftApplicationTask extends TimedTask {
    public final InterstitialAd.AdapterListener listener;
    public LeftApplicationTask(InterstitialAd.AdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public final void execute() {
        InterstitialAd.InterstitialListener listener = this.listener.interstitialAd.listener;

        if (listener != null) {
            listener.onAdLeftApplication();
        }
    }
}
