/*
 * Adapter contract: LoadFromCacheTask sets its listener, and ExpirationTimer calls release when an
 * unshown ad expires.
 */
package interstitial;

import android.content.Context;

import com.yahoo.ads.c_2;

public interface InterstitialAdapter extends c_2 {

    interface AdapterMarker { }

    void setListener(InterstitialAd.AdapterListener listener);
    void prepare();
    void show(Context context);
    void release();
}
