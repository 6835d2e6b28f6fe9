/*
 * Finishes a cache load: it clears the loading flag and, unless an error was passed in, runs a
 * chain of checks and takes the placement's ad from AdCache. It then binds that ad to the
 * InterstitialAd and its adapter listener and starts expiry tracking. Exactly one of onLoadError
 * or onLoaded then reaches the listener, if one is set.
 */
package interstitial;

import android.content.Context;

import com.yahoo.ads.c_2;
import com.yahoo.ads.v_2;

import java.lang.ref.WeakReference;

import requests.AdCache;
import tasks.TimedTask;
import threads.TaskExecutor;

public final class LoadFromCacheTask extends TimedTask {

    public final InterstitialAd ad;
    public final v_2 error;

    public LoadFromCacheTask(InterstitialAd ad, v_2 error) {
        this.ad = ad;
        this.error = error;
    }

    @Override
    public final void execute() {
        ad.loading = false;
        // A non-null incoming error skips every check and is reported as it is.
        v_2 error = this.error;

        if (error == null) {
            Context context = ad.adContextRef.get();

            // The checks run in order and the first failure sets the error; for example, a
            // destroyed ad on the UI thread reports the destroy message, not "Ad already loaded".
            if (context == null) {
                error = new v_2(InterstitialAd.ERROR_DOMAIN, "Ad context is null", -1);
            } else if (!TaskExecutor.isOnUiThread()) {
                error = new v_2(InterstitialAd.ERROR_DOMAIN, "loadFromCache must be called on the UI thread", -1);
            } else if (ad.destroyed) {
                error = new v_2(InterstitialAd.ERROR_DOMAIN, "loadFromCache cannot be called after destroy", -1);
            } else if (ad.ad != null) {
                error = new v_2(InterstitialAd.ERROR_DOMAIN, "Ad already loaded", -1);
            } else if (ad.loading) {
                error = new v_2(InterstitialAd.ERROR_DOMAIN, "Ad load in progress", -1);
            } else {
                ad.ad = AdCache.get(ad.placementId);

                if (ad.ad == null) {
                    error = new v_2(InterstitialAd.ERROR_DOMAIN, "No ad found in cache", -1);
                } else {
                    ad.ad.f(new WeakReference<>(ad));
                    c_2 adapter = ad.ad.i;

                    if (!(adapter instanceof InterstitialAdapter)) {
                        // Cleared so that a cached ad of the wrong type is not left attached.
                        ad.ad = null;
                        error = new v_2(InterstitialAd.ERROR_DOMAIN, "Adapter for ad is not an InterstitialAdAdapter", -1);
                    } else {
                        ((InterstitialAdapter)adapter).setListener(ad.adapterListener);
                        long expiryTime = ad.ad.h;

                        // An expiry of 0 skips posting an ExpirationTimer.
                        if (expiryTime != 0) {
                            InterstitialAd.handler.post(new ExpirationTimer(ad, expiryTime));
                        }
                    }
                }
            }
        }

        final InterstitialAd.InterstitialListener listener = ad.listener;

        if (listener != null) {
            if (error != null) {
                listener.onLoadError(error);
            } else {
                listener.onLoaded(ad);
            }
        }
    }
}
