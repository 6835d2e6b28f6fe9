/*
 * Ignores its NativeAd argument, null included, and returns Unit.INSTANCE, so it fits wherever a
 * Function1 ad callback is required.
 */
package app.ads2;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NoOpNativeAdCallback extends Lambda<Unit> implements Function1<NativeAd, Unit> {
    /**
     * Single instance built in the static initializer; the class holds no state, so this one
     * object can be reused.
     */
    public static final NoOpNativeAdCallback INSTANCE;

    static {
        NoOpNativeAdCallback noOpNativeAdCallback = new NoOpNativeAdCallback();
        INSTANCE = noOpNativeAdCallback;
    }

    public NoOpNativeAdCallback() {
        super(1);
    }

    @Override
    public final Unit invoke(NativeAd nativeAd) {
        return Unit.INSTANCE;
    }
}
