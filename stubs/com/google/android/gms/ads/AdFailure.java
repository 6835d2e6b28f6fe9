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

    /** Runs the callback on the main thread after the caller returns, as the ad SDK does. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Lets the stand-ins in the sub-packages post their failure answers. */
    public static void postNoFill(FailureReceiver receiver) {
        post(() -> receiver.onFailed(noFill()));
    }

    public interface FailureReceiver {
        void onFailed(LoadAdError error);
    }
}
