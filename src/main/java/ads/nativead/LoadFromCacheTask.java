/*
 * Completes a load-from-cache request. If an error was handed in, that error is reported as it is.
 * Otherwise the preconditions are checked, the cached ad for the placement is taken, its adapter's
 * native ad is pulled out and given the ad listener, and an expiry timer is scheduled. The outcome
 * goes to the listener as a NativeAdRenderer: failures through onLoadFailed, and success by
 * storing the callback and running AdLoadedRunnable on the UI thread.
 */
package ads.nativead;

import android.util.Log;

import com.google.ads.mediation.yahoo.YahooMediationAdapter;
import com.yahoo.ads.c_2;
import com.yahoo.ads.g_2;
import com.yahoo.ads.v_2;

import java.lang.ref.WeakReference;

import mediation.AdLoadedRunnable;
import mediation.NativeAdRenderer;

import placement.AdCache;

import tasks.TimedTask;

import threads.TaskExecutor;

public final class LoadFromCacheTask extends TimedTask {

    public final InterstitialCallback loader;
    public final v_2 error;

    @Override
    public final void execute() {
        InterstitialCallback callback = this.loader;
        v_2 errorInfo = null;
        // Cleared first, because the load attempt ends here whatever the outcome.
        callback.loadInProgress = false;
        v_2 givenError = this.error;
        if (givenError == null) {
            // The checks run in order and the first that fails sets the error. For example, if the
            // context is gone, the thread is never checked.
            if (callback.context.get() == null) {
                errorInfo = new v_2("e", "Ad context is null", -1);
            } else if (!TaskExecutor.isUiThread()) {
                errorInfo = new v_2("e", "loadFromCache must be called on the UI thread", -1);
            } else if (callback.destroyed) {
                errorInfo = new v_2("e", "loadFromCache cannot be called after destroy", -1);
            } else if (callback.nativeAd != null) {
                errorInfo = new v_2("e", "Ad already loaded", -1);
            } else if (callback.loadInProgress) {
                errorInfo = new v_2("e", "Ad load in progress", -1);
            } else {
                // The result is stored on the callback even when it is null.
                callback.ad = AdCache.getAd(callback.placementId);
                g_2 cachedAd = callback.ad;
                if (cachedAd == null) {
                    errorInfo = new v_2("e", "No ad found in cache", -1);
                } else {
                    // Hands the cached ad a weak reference to the callback.
                    cachedAd.f(new WeakReference<>(callback));
                    c_2 adapter = callback.ad.i;
                    if (adapter instanceof NativeAdProvider) {
                        callback.nativeAd = ((NativeAdProvider) adapter).getNativeAd();
                        callback.nativeAd.setListener(callback.adListener);
                        long expirationTime = callback.ad.h;
                        // An expiration time of 0 means no expiry, so no timer is posted. Any
                        // other value is an absolute time that ExpirationTimer turns into a delay.
                        if (expirationTime != 0L) {
                            InterstitialCallback.handler.post(new ExpirationTimer(callback, expirationTime));
                        }
                    } else {
                        // Cleared so that a failed attempt does not leave a non-native ad attached
                        // to the callback.
                        callback.ad = null;
                        errorInfo = new v_2("e", "Adapter for ad is not an NativeAdAdapter", -1);
                    }
                }
            }
        } else {
            errorInfo = givenError;
        }

        InterstitialCallback.Listener listener = callback.listener;
        // With no listener, the success or error is dropped without being reported.
        if (listener != null) {
            if (errorInfo != null) {
                ((NativeAdRenderer) listener).onLoadFailed(errorInfo);
            } else {
                NativeAdRenderer renderer = (NativeAdRenderer) listener;
                renderer.loadedAd = callback;
                Log.i(YahooMediationAdapter.TAG, "Yahoo Mobile SDK loaded a native ad successfully.");
                TaskExecutor.runOnUiThread(new AdLoadedRunnable(renderer, callback));
            }
        }

    }

    public LoadFromCacheTask(InterstitialCallback nativeAdLoadTask, v_2 errorInfo) {
        super();
        this.loader = nativeAdLoadTask;
        this.error = errorInfo;
    }
}
