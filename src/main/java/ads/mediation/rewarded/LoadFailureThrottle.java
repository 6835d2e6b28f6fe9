/*
 * Throttles interstitial load-failure callbacks. requestLoad runs throttleLoad under this object's
 * lock. throttleLoad either reports at once through notifyLoadFailed or, if the last report is too
 * recent, sets a delayed flag and posts a DelayedLoadFailRunnable for the remaining time. While
 * the flag is set, new failures are discarded. Both maps use only the literal key "mediation" and
 * are shared with that runnable.
 */
package ads.mediation.rewarded;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;

import le.DebugLogger;
import le.LogDetails;
import le.SmashError;

public final class LoadFailureThrottle {
    /**
     * Shared instance returned by getInstance.
     */
    public static final LoadFailureThrottle INSTANCE = new LoadFailureThrottle();
    /**
     * Left at 0, a failure is reported at once unless the last report was in the same millisecond,
     * when it is posted with zero delay.
     */
    public int timeoutSeconds;
    public ne.InterstitialListener listener = null;
    public HashMap lastLoadTimes = new HashMap();
    public HashMap delayedFlags = new HashMap();

    public final boolean isDelayed() {
        String key = "mediation";
        if (TextUtils.isEmpty(key)) return false;
        if (!delayedFlags.containsKey(key)) return false;
        // True only while a postponed report is pending.
        return (Boolean) delayedFlags.get(key);
    }

    public final void notifyLoadFailed(String key, SmashError smashError) {
        // The time is stored even with no listener, so the throttle window still starts.
        lastLoadTimes.put(key, System.currentTimeMillis());
        if (this.listener != null) {
            DebugLogger logger = DebugLogger.getInstance();
            LogDetails.LogCategory category = LogDetails.LogCategory.CALLBACK;
            logger.log(1, category, "onInterstitialAdLoadFailed(" + smashError + ")");
            this.listener.onInterstitialAdLoadFailed(smashError);
            DebugLogger.getInstance().log(1, category,
                    android.support.v4.media.c_2.j("onInterstitialAdLoadFailed(").append(smashError.toString()).append(")")
                            .toString());
        }
    }

    public final void requestLoad(SmashError smashError) {
        synchronized (this) {
            throttleLoad(smashError);
        }
    }

    // Reports the failure at once, or postpones it until timeoutSeconds have passed since the last report.
    public final void throttleLoad(SmashError smashError) {
        String key = "mediation";
        // A pending postponed report already stands for this failure, so this one is discarded.
        if (isDelayed()) return;
        if (!lastLoadTimes.containsKey(key)) {
            notifyLoadFailed(key, smashError);
            return;
        }
        long howLongAgo = System.currentTimeMillis() - (Long) lastLoadTimes.get(key);
        // With timeoutSeconds 5 and a report 2000 ms ago, 2000 is not over 5000, so the report is
        // posted 3000 ms later.
        if (howLongAgo > this.timeoutSeconds * 1000) {
            notifyLoadFailed(key, smashError);
        } else {
            // Set before posting, so failures arriving in the meantime are dropped by isDelayed.
            delayedFlags.put(key, true);
            long delay = this.timeoutSeconds * 1000 - howLongAgo;
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedLoadFailRunnable(this, smashError), delay);
        }
    }

    public static synchronized LoadFailureThrottle getInstance() {
        return INSTANCE;
    }
}
