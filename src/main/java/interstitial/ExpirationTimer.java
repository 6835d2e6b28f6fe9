/*
 * Schedules expiry for a loaded interstitial. run posts a delayed runnable on
 * InterstitialAd.handler that releases the adapter, marks the ad expired and posts an
 * ErrorNotifyTask, but only if by then the ad was neither shown nor destroyed. The ad's
 * expirationRunnable field holds the pending runnable, so only one is scheduled at a time.
 */
package interstitial;

import com.yahoo.ads.d0_2;
import com.yahoo.ads.v_2;

public final class ExpirationTimer implements Runnable {
    public final InterstitialAd ad;
    public final long expiryTime;

    public ExpirationTimer(InterstitialAd ad, long expiryTime) {
        this.ad = ad;
        this.expiryTime = expiryTime;
    }

    @Override
    public final void run() {
        if (ad.expirationRunnable != null) {
            InterstitialAd.logger.c("Expiration timer already running");
        } else if (!ad.shown) {
            long now = System.currentTimeMillis();
            // Clamped at zero, so an expiry time already in the past fires on the next pass; for
            // example, expiryTime of now+5000 gives 5000 ms.
            long interval = Math.max(expiryTime - now, 0);

            if (d0_2.f(3)) {
                InterstitialAd.logger.a(String.format("Ad for placementId: %s will expire in %d ms", ad.placementId, interval));
            }

            ad.expirationRunnable = new Runnable() {
                @Override
                public void run() {
                    // Cleared first, so a later ExpirationTimer can schedule again.
                    ad.expirationRunnable = null;

                    if (!ad.shown && !ad.destroyed) {
                        if (ad.ad != null) {
                            InterstitialAdapter adapter = (InterstitialAdapter) ad.ad.i;

                            if (adapter != null) {
                                adapter.release();
                            }
                        }

                        ad.expired = true;
                        v_2 error = new v_2(InterstitialAd.class.getName(), String.format("Ad expired for placementId: %s", ad.placementId), -1);

                        if (d0_2.f(3)) {
                            InterstitialAd.logger.a(error.toString());
                        }

                        InterstitialAd.handler.post(new ErrorNotifyTask(ad, error));
                    }
                }
            };
            InterstitialAd.handler.postDelayed(ad.expirationRunnable, interval);
        }
    }
}
