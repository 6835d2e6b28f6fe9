/*
 * Receives a load result as an error object, possibly null, and posts a LoadFromCacheTask for the
 * wrapped callback onto the shared handler, so the result is handled there rather than on the
 * calling thread.
 */
package ads.nativead;

import com.yahoo.ads.v_2;

import functions.BooleanCallback;

public final class AdLoadPoster implements BooleanCallback {

    public final InterstitialCallback loader;

    public AdLoadPoster(InterstitialCallback adAdapter) {
        this.loader = adAdapter;
    }

    @Override
    public final Object invoke(Object obj) {
        InterstitialCallback nativeAdLoadTask = this.loader;
        v_2 error = (v_2) obj;
        nativeAdLoadTask.getClass();
        // A null error reaches LoadFromCacheTask as the success path, where it goes on to pull the
        // ad from the cache.
        InterstitialCallback.handler.post(new LoadFromCacheTask(nativeAdLoadTask, error));
        return null;
    }
}
