/*
 * Turns the two interstitial load outcomes into one callback: the loaded ad on success, and null
 * on failure after logging the error message.
 */
package app.ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadAdapter extends InterstitialAdLoadCallback {
    /**
     * Receives null on failure, so it must handle a missing ad.
     */
    public final Function1<InterstitialAd, Unit> callback;

    @SuppressWarnings("unchecked")
    public InterstitialLoadAdapter(Function1<? super InterstitialAd, Unit> interstitialAdCallback) {
        this.callback = (Function1<InterstitialAd, Unit>) interstitialAdCallback;
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError adError) {
        Log.d("interstitial_ad_log", adError.getMessage());
        this.callback.invoke(null);
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Log.d("interstitial_ad_log", "Ad Loaded");
        // The ad is passed on without a full-screen callback attached; the receiver must set one
        // if it needs those events.
        this.callback.invoke(interstitialAd);
    }
}
