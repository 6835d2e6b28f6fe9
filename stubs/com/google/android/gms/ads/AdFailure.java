// Stand-in for Google Mobile Ads (no served version holds the classes the app imports): no ad is
// ever loaded; every load request answers through the failure callback the caller registered.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

/** Posts the "no fill" answer that every load request of this stand-in gets. */
public final class AdFailure {
    static final int ERROR_CODE_NO_FILL = 3;

    private AdFailure() {
    }

    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No ad to show.", "com.google.android.gms.ads");
    }

    /** Time a request takes to come back empty, as a network round trip would. */
    static final long ANSWER_DELAY_MS = 1000;

    /** Runs the callback on the main thread once the request's time has passed, as the ad SDK does. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).postDelayed(callback, ANSWER_DELAY_MS);
    }

    /** Lets the stand-ins in the sub-packages post their failure answers. */
    public static void postNoFill(FailureReceiver receiver) {
        post(() -> receiver.onFailed(noFill()));
    }

    public interface FailureReceiver {
        void onFailed(LoadAdError error);
    }
}
