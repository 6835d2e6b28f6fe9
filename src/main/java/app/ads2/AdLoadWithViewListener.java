/*
 * Relays a load result like AdLoadListener, but also drives the UI. On success it makes the
 * container and the ad frame visible and has the NativeAdHelper instance fill the frame with the
 * ad using the given layout id. It then clears the static slot and hands the ad on. On failure it
 * hides the container, reports false and hands on null.
 */
package app.ads2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.util.Log;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoadWithViewListener extends AdListener {
    public final Function1<NativeAd, Unit> adCallback;
    public final FrameLayout adView;
    public final ConstraintLayout container;
    public final int layoutId;
    public final NativeAdHelper loader;
    public final Function1<Boolean, Unit> statusCallback;

    public AdLoadWithViewListener(Function1<? super Boolean, Unit> booleanCallback, ConstraintLayout constraintLayout, Function1<? super NativeAd, Unit> booleanCallback2, FrameLayout frameLayout, NativeAdHelper nativeAdHelper, int i) {
        this.statusCallback = (Function1<Boolean, Unit>) booleanCallback;
        this.container = constraintLayout;
        this.adCallback = (Function1<NativeAd, Unit>) booleanCallback2;
        this.adView = frameLayout;
        this.loader = nativeAdHelper;
        this.layoutId = i;
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdLoaded() {
        super.onAdLoaded();
        Log.i("native_ad_log", "Ad Loaded");
        Log.i("SingleAdsStatus", "Loaded");
        Log.i("SingleAdsStatus", "Screen Visible");
        // Take the ad out of the shared slot, show it, then hand it on
        NativeAd nativeAdRef = NativeAdHelper.loadedAd;
        // 0 is View.VISIBLE; the container and the frame are both shown before populateAdView
        // fills the frame.
        this.container.setVisibility(0);
        this.adView.setVisibility(0);
        this.statusCallback.invoke(true);
        // Runs while the shared slot still holds the ad, since the slot is cleared only on the
        // next line.
        this.loader.populateAdView(nativeAdRef, this.container, this.adView, this.layoutId);
        NativeAdHelper.loadedAd = null;
        this.adCallback.invoke(nativeAdRef);
    }

    @Override // com.google.android.gms.ads.AdListener
    public final void onAdFailedToLoad(LoadAdError i) {
        Intrinsics.checkNotNullParameter(i, "i");
        super.onAdFailedToLoad(i);
        this.statusCallback.invoke(false);
        Log.i("SingleAdsStatus", "Failed; code: " + i.getCode() + ", message: " + i.getMessage());
        // 8 is View.GONE, so the container takes no layout space; the ad frame's own visibility is
        // left unchanged here.
        this.container.setVisibility(8);
        this.adCallback.invoke(null);
    }
}
