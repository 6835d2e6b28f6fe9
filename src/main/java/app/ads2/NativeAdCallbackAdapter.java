/*
 * Wraps a typed NativeAd callback as a raw Kotlin Function1, casting the argument to NativeAd and
 * returning Unit.
 */
package app.ads2;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.google.android.gms.ads.nativead.NativeAd;

public final class NativeAdCallbackAdapter extends Lambda implements Function1 {
    public final Function1<NativeAd, Unit> callback;

    @SuppressWarnings("unchecked")
    public NativeAdCallbackAdapter(Function1<? super NativeAd, Unit> nativeAdCallback) {
        super(1);
        this.callback = (Function1<NativeAd, Unit>) nativeAdCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument passes the cast and reaches the callback as null.
        invoke((NativeAd) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(NativeAd nativeAd) {
        this.callback.invoke(nativeAd);
    }
}
