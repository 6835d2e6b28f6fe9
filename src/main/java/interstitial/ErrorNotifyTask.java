/*
 * Holds an ad and the value to report, and on execute hands that value to the ad's listener
 * through onError if one is set; otherwise it does nothing.
 */
package interstitial;

import com.yahoo.ads.v_2;

import tasks.TimedTask;

public final class ErrorNotifyTask extends TimedTask {

    public final InterstitialAd ad;
    public final v_2 error;

    public ErrorNotifyTask(InterstitialAd ad, v_2 error) {
        this.ad = ad;
        this.error = error;
    }

    @Override
    public final void execute() {
        final InterstitialAd.InterstitialListener listener = ad.listener;

        if (listener != null) {
            listener.onError(error);
        }
    }
}
