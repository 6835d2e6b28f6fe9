/*
 * Adapts a NativeAdCallbackWrapper to a raw Kotlin Function1, casting its argument to NativeAd
 * before forwarding it.
 */
package app.ads2;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdCallbackInvoker extends Lambda implements Function1 {
    public final Function1<NativeAd, Unit> callback;

    public NativeAdCallbackInvoker(NativeAdCallbackWrapper nativeAdCallbackWrapper) {
        super(1);
        this.callback = nativeAdCallbackWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        // An argument that is not a NativeAd throws ClassCastException here; null passes through.
        invoke((NativeAd) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(NativeAd nativeAd) {
        this.callback.invoke(nativeAd);
    }
}
