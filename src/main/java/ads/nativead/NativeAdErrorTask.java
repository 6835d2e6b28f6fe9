/*
 * Logs an ad error as a warning, but only when the callback has a listener. ExpirationTimer posts
 * this task when an ad expires.
 */
package ads.nativead;

import android.util.Log;

import com.google.ads.mediation.yahoo.YahooMediationAdapter;
import com.yahoo.ads.v_2;

import mediation.NativeAdRenderer;

import tasks.TimedTask;

public final class NativeAdErrorTask extends TimedTask {

    public final InterstitialCallback loader;
    public final v_2 error;

    @Override
    public final void execute() {
        InterstitialCallback.Listener listener = this.loader.listener;
        if (listener != null) {
            v_2 error = this.error;
            ((NativeAdRenderer) listener).getClass();
            // The error text comes from the error object's toString.
            Log.w(YahooMediationAdapter.TAG, "Yahoo Mobile SDK returned an error for native ad: " + error);
        }

    }

    public NativeAdErrorTask(InterstitialCallback nativeAdLoadTask, v_2 errorInfo) {
        super();
        this.loader = nativeAdLoadTask;
        this.error = errorInfo;
    }
}
