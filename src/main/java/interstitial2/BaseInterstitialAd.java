/*
 * Gives fullscreen slots one shared flow. load hands the slot config to a loader whose callback
 * routes the result into the subclass's handleResponse, which is expected to set engine. show and
 * destroy then act on that engine, so both need a load that produced one.
 */
package interstitial2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.b2_2;
import com.my.target.k0_2;
import com.my.target.k_2;
import com.my.target.m1;

import ads.view.AdResponse;
import ads.view.AdError2;
import ads.view.Log2;

import app.tracking.BaseSlot;
import common.Analytics;

/**
 * Abstract class for interstitial and rewarded ads
 */
public abstract class BaseInterstitialAd extends BaseSlot {

    @Nullable
    public k_2 engine;

    @NonNull
    public final Context context;
    @Nullable
    public m1 mediationAd;
    /**
     * Defaults to true and is read by the subclass when it builds an engine from a bundle.
     */
    public boolean cacheable = true;

    public BaseInterstitialAd(@NonNull final Context context, final int type, @NonNull final String format) {
        super(type, format);
        this.context = context;
    }

    public final void load() {
        // Only the first call passes this compare-and-set; any later call is answered through
        // handleResponse with ALREADY_LOADING instead of starting a second request.
        if (!initialized.compareAndSet(false, true)) {
            Log2.error(null, "BaseInterstitialAd: Interstitial/Rewarded doesn't support multiple load");
            handleResponse(null, AdError2.ALREADY_LOADING);
            return;
        }

        final m1 mediation = config.a();
        final k0_2 loader = new b2_2(null, store, config);
        // The callback is assigned before the request is started so that its result reaches
        // handleResponse.
        loader.d = (data, error) -> handleResponse(data, error);
        loader.d(mediation, context);
    }

    public abstract void handleResponse(@Nullable AdResponse data, @Nullable Analytics error);

    public void destroy() {
        if (engine != null) {
            engine.destroy();
            // Clearing the field makes a later show log "no ad" instead of using a destroyed
            // engine.
            engine = null;
        }
    }

    /**
     * Shows the loaded ad, if any
     */
    public final void show() {
        if (engine == null) {
            Log2.debug("Base interstitial ad show - no ad");
        } else {
            engine.a(context);
        }
    }

}
