package app.ads2;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Ad callback that ignores the ad it is given; use the shared INSTANCE.
 */
public final class NoOpNativeAdCallback extends aj.k_2 implements zi.l_2<NativeAd, oi.n_2> {
    public static final NoOpNativeAdCallback INSTANCE;

    static {
        NoOpNativeAdCallback noOpNativeAdCallback = new NoOpNativeAdCallback();
        INSTANCE = noOpNativeAdCallback;
    }

    public NoOpNativeAdCallback() {
        super(1);
    }

    @Override
    public final oi.n_2 invoke(NativeAd nativeAd) {
        return oi.n_2.a;
    }
}
