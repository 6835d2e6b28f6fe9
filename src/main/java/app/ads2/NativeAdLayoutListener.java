/*
 * Waits for the first layout of a native ad container to measure its height. It then either hides
 * the container or asks NativeAdHelper to load an ad sized to that height, wrapping both result
 * callbacks as raw Kotlin functions.
 */
package app.ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final FrameLayout adContainer;
    public final String adUnitId;
    public final ConstraintLayout layout;
    public final NativeAdHelper nativeAdLoader;
    public final Function1<NativeAd, Unit> onNativeAdLoaded;
    public final Function1<Boolean, Unit> onResult;

    public NativeAdLayoutListener(ConstraintLayout constraintLayout, NativeAdHelper nativeAdHelper, FrameLayout frameLayout, String str, int i, BooleanCallbackWrapper booleanCallbackWrapper, NativeAdCallbackWrapper nativeAdCallbackWrapper) {
        this.layout = constraintLayout;
        this.nativeAdLoader = nativeAdHelper;
        this.adContainer = frameLayout;
        this.adUnitId = str;
        this.onResult = booleanCallbackWrapper;
        this.onNativeAdLoaded = nativeAdCallbackWrapper;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        // Pixels divided by display density, truncated to whole dp: 146 px at density 3.0 gives
        // 48.
        int measuredHeight = (int) (this.layout.getMeasuredHeight() / this.nativeAdLoader.context.getResources().getDisplayMetrics().density);
        // Removed before the check so the listener runs once, whether the container is hidden or
        // an ad is loaded.
        this.layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        // Height in dp; too short a container is hidden instead of loading an ad
        if (measuredHeight < 49) {
            // 8 is View.GONE, so the hidden container takes no space.
            this.layout.setVisibility(8);
            return;
        }
        this.nativeAdLoader.loadNativeAd(this.layout, this.adContainer, measuredHeight, this.adUnitId, new BooleanCallbackAdapter(this.onResult), new NativeAdCallbackAdapter(this.onNativeAdLoaded));
    }
}
