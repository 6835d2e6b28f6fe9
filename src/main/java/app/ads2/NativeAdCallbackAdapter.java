package app.ads2;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Casts to NativeAd and forwards unchanged. Null passes through, while any other type fails the
 * cast.
 */
public final class NativeAdCallbackAdapter extends aj.k_2 implements zi.l_2 {
    public final zi.l_2<NativeAd, oi.n_2> callback;

    @SuppressWarnings("unchecked")
    public NativeAdCallbackAdapter(zi.l_2<? super NativeAd, oi.n_2> nativeAdCallback) {
        super(1);
        this.callback = (zi.l_2<NativeAd, oi.n_2>) nativeAdCallback;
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
