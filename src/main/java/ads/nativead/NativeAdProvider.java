/*
 * Adapter type that can hand back the native ad it loaded.
 */
package ads.nativead;

import ads.nativecontroller.NativeAd;

import com.yahoo.ads.c_2;

public interface NativeAdProvider extends c_2 {

    NativeAd getNativeAd();
}
