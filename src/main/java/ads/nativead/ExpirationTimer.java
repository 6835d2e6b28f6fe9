/*
 * Schedules the expiry of a loaded ad. run turns an absolute expiration time into a remaining
 * delay and posts a delayed runnable on the shared handler. When it fires, that runnable marks the
 * ad expired and posts a NativeAdErrorTask. The timerTask, stopped, destroyed and expired fields
 * are shared with the callback object and decide whether anything happens.
 */
package ads.nativead;

import com.yahoo.ads.d0_2;
import com.yahoo.ads.v_2;

public final class ExpirationTimer implements Runnable {

    public final InterstitialCallback loader;
    public final long expirationTime;

    @Override
    public final void run() {
        InterstitialCallback callback = this.loader;
        // A non-null timerTask means an expiry is already scheduled, so only one timer runs per
        // callback.
        if (callback.timerTask != null) {
            InterstitialCallback.logger.c("Expiration timer already running");
        } else if (!callback.stopped) {
            long delay = this.expirationTime;
            long now = System.currentTimeMillis();
            // expirationTime is wall-clock millis. If expiry is at now+5000 the delay is 5000; if
            // it has already passed, the delay clamps to 0 and the timer fires at once.
            delay = Math.max(delay - now, 0L);
            if (d0_2.f(3)) {
                InterstitialCallback.logger.a(String.format("Ad will expire in %d ms for placement Id '%s'", new Object[]{Long.valueOf(delay), callback.placementId}));
            }

            callback.timerTask = new Runnable() {
                @Override
                public final void run() {
                    InterstitialCallback expiringAd = ExpirationTimer.this.loader;
                    // Cleared before the checks so that a later ExpirationTimer can schedule
                    // again.
                    expiringAd.timerTask = null;
                    if (!expiringAd.stopped) {
                        // A stopped or destroyed ad is never marked expired and gets no error.
                        if (!expiringAd.destroyed) {
                            expiringAd.expired = true;
                            v_2 error = new v_2("e", String.format("Ad expired for placementId: %s", new Object[]{expiringAd.placementId}), -1);
                            if (d0_2.f(3)) {
                                InterstitialCallback.logger.a(error.toString());
                            }

                            InterstitialCallback.handler.post(new NativeAdErrorTask(expiringAd, error));
                        }

                    }
                }
            };
            InterstitialCallback.handler.postDelayed(callback.timerTask, delay);
        }

    }

    public ExpirationTimer(InterstitialCallback nativeAdLoadTask, long expirationTime) {
        this.loader = nativeAdLoadTask;
        this.expirationTime = expirationTime;
    }
}
