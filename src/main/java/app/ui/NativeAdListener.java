/*
 * Reports the outcome of a native ad load to a callback: each load event logs under the tag
 * SingleAdsStatus and then invokes the callback once, with an ad on success or null on failure.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.example.ebook.views.activities.MainActivity;
import com.example.ebook.views.activities.MainActivity.NativeAdCallback;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

public final class NativeAdListener extends AdListener {
    public final Function1<NativeAd, Unit> callback;

    public NativeAdListener(NativeAdCallback nativeAdCallback) {
        this.callback = nativeAdCallback;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "i");
        super.onAdFailedToLoad(loadAdError);
        // Builds a line of the form "Failed; code: <code>, message: <text>" from the error's
        // fields.
        StringBuilder message = new StringBuilder("Failed; code: ");
        message.append(loadAdError.getCode());
        message.append(", message: ");
        message.append(loadAdError.getMessage());
        Log.i("SingleAdsStatus", message.toString());
        // Null tells the callback that no ad is available.
        this.callback.invoke(null);
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        Log.i("SingleAdsStatus", "Loaded");
        NativeAd ad = MainActivity.exitNativeAd;
        // The value passed on is whatever the static MainActivity.nativeAd holds at this moment,
        // not an ad taken from the event.
        NativeAd loadedAd = MainActivity.nativeAd;
        this.callback.invoke(loadedAd);
    }
}
