/*
 * Relays the outcome of one native ad load to two callbacks. On success it reports true, clears
 * the static NativeAdHelper.loadedAd slot and passes on the ad it read from that slot. On failure
 * it reports false, logs the error code and message, and passes on null.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoadListener extends AdListener {
    /**
     * Receives the loaded ad, or null when loading failed.
     */
    public final Function1<NativeAd, Unit> adCallback;
    public final Function1<Boolean, Unit> statusCallback;

    @SuppressWarnings("unchecked")
    public AdLoadListener(Function1<? super Boolean, ?> booleanCallback, Function1<? super NativeAd, ?> booleanCallback2) {
        this.statusCallback = (Function1<Boolean, Unit>) booleanCallback;
        this.adCallback = (Function1<NativeAd, Unit>) booleanCallback2;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        super.onAdLoaded();
        Log.i("native_ad_log", "Ad Loaded");
        Log.i("SingleAdsStatus", "Loaded");
        Log.i("SingleAdsStatus", "Screen Visible");
        // Take the ad out of the shared slot before handing it on
        NativeAd nativeAdRef = NativeAdHelper.loadedAd;
        this.statusCallback.invoke(true);
        NativeAdHelper.loadedAd = null;
        this.adCallback.invoke(nativeAdRef);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError i) {
        Intrinsics.checkNotNullParameter(i, "i");
        super.onAdFailedToLoad(i);
        // Status is reported before the null ad, the same order as the success path, where the
        // status callback also runs first.
        this.statusCallback.invoke(false);
        Log.i("SingleAdsStatus", "Failed; code: " + i.getCode() + ", message: " + i.getMessage());
        this.adCallback.invoke(null);
    }
}
