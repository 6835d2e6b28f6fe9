/*
 * Adapts a NativeAd callback into a one-argument Kotlin Lambda. Invoke forwards the ad, null
 * included, to the wrapped callback and returns Unit.INSTANCE regardless of that callback's
 * result.
 */
package app.ads2;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdCallbackWrapper extends Lambda<Unit> implements Function1<NativeAd, Unit> {
    public final Function1<NativeAd, Unit> callback;

    public NativeAdCallbackWrapper(Function1<? super NativeAd, Unit> nativeAdCallback) {
        super(1);
        this.callback = (Function1<NativeAd, Unit>) nativeAdCallback;
    }

    @Override
    public final Unit invoke(NativeAd nativeAd) {
        this.callback.invoke(nativeAd);
        return Unit.INSTANCE;
    }
}
