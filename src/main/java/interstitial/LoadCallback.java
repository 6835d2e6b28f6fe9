/*
 * Casts the callback argument, which may be null, to v_2 and posts it in a LoadFromCacheTask on
 * InterstitialAd.handler; invoke always returns null.
 */
package interstitial;

import callbacks.BooleanCallback;

import com.yahoo.ads.v_2;

public final class LoadCallback implements BooleanCallback {
    public final InterstitialAd ad;

    public LoadCallback(InterstitialAd ad) {
        this.ad = ad;
    }

    @Override
    public final Object invoke(Object o) {
        InterstitialAd.handler.post(new LoadFromCacheTask(ad, (v_2) o));
        return null;
    }
}
