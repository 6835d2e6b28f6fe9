package app.ads2;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Passes each ad, null included, straight to the wrapped callback and drops that callback's
 * result.
 */
public final class NativeAdCallbackWrapper extends aj.k_2 implements zi.l_2<NativeAd, oi.n_2> {
    public final zi.l_2<NativeAd, oi.n_2> callback;

    public NativeAdCallbackWrapper(zi.l_2<? super NativeAd, oi.n_2> nativeAdCallback) {
        super(1);
        this.callback = (zi.l_2<NativeAd, oi.n_2>) nativeAdCallback;
    }

    @Override
    public final oi.n_2 invoke(NativeAd nativeAd) {
        this.callback.invoke(nativeAd);
        return oi.n_2.a;
    }
}
