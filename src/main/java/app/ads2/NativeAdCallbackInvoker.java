package app.ads2;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Same as NativeAdCallbackAdapter but takes a NativeAdCallbackWrapper. Null passes through, while
 * other types fail the cast.
 */
public final class NativeAdCallbackInvoker extends aj.k_2 implements zi.l_2 {
    public final zi.l_2<NativeAd, oi.n_2> callback;

    public NativeAdCallbackInvoker(NativeAdCallbackWrapper nativeAdCallbackWrapper) {
        super(1);
        this.callback = nativeAdCallbackWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((NativeAd) obj);
        return oi.n_2.a;
    }

    public final void invoke(NativeAd nativeAd) {
        this.callback.invoke(nativeAd);
    }
}
