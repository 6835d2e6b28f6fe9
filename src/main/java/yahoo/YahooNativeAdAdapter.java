/*
 * Adapts a Yahoo native ad component to the native ad provider interface. load stores the ad
 * content, parses it as JSON and asks m_2.a to build a yahoo/nativeAd-v1 component. It keeps the
 * component only through a weak reference and may take an auto-play flag from the placement
 * registry. sendRequest then posts that flag, the index and a callback wrapping adContext to the
 * ad's handler. load must come first; once the ad is garbage-collected, the other methods behave
 * as if nothing was loaded.
 */
package yahoo;

import android.content.Context;

import com.applovin.exoplayer2.m.p_2;
import com.yahoo.ads.d0_2;
import com.yahoo.ads.g_2;
import com.yahoo.ads.j0_2;
import com.yahoo.ads.k_2;
import com.yahoo.ads.m_2;
import com.yahoo.ads.v_2;

import app.ads.AdContent;

import ads.nativead.NativeAdPlacement;
import ads.nativead.NativeAdProvider;

import nativecontroller.NativeAd;
import ads.nativecontroller.NativeAdHolder;
import nativecontroller.YahooNativeAd;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

import placement.AdContext;
import placement.Placement;
import placement.PlacementRegistry;

public final class YahooNativeAdAdapter implements NativeAdProvider {

    public static final d0_2 logger = new d0_2(YahooNativeAdAdapter.class.getSimpleName());

    /**
     * The weak reference lets the ad be collected even while this adapter lives. It stays null
     * until load stores a component.
     */
    public WeakReference<YahooNativeAd> nativeAdRef;

    public AdContent adResponse;

    /**
     * Defaults to false and changes only when load finds a NativeAdPlacement for the request's
     * placement id. It then takes that placement's loaded field.
     */
    public boolean autoPlayEnabled = false;

    @Override public final void sendRequest(Context context, int index, AdContext adContext) {
        if (nativeAdRef == null) {
            logger.j("Yahoo Native Ad not loaded.");
            return;
        }

        // get returns null once the ad has been collected, even after a successful load.
        YahooNativeAd nativeAd = nativeAdRef.get();
        if (nativeAd == null) {
            logger.j("Yahoo Native Ad not loaded.");
        } else {
            boolean autoPlayEnabled = this.autoPlayEnabled;
            p_2 callback = new p_2(adContext);
            // Message code 0 is handled later on the handler's thread, so the request runs
            // asynchronously.
            nativeAd.handler.sendMessage(nativeAd.handler.obtainMessage(0,
                    new YahooNativeAd.Request(autoPlayEnabled, index, callback)));
        }
    }

    @Override public final AdContent getAdContent() {
        // The stored response is returned only while the ad itself is still reachable.
        if (nativeAdRef == null || nativeAdRef.get() == null) {
            logger.j("Yahoo Native Ad not loaded.");
            return null;
        } else {
            return adResponse;
        }
    }

    @Override
    public final v_2 load(g_2 adRequest, AdContent adContent) {
        // Assigned before validation, so even a failed load replaces the earlier response.
        this.adResponse = adContent;
        v_2 error = null;
        NativeAdHolder nativeAdHolder = new NativeAdHolder();
        if (this.adResponse == null || (String) this.adResponse.content == null) {
            error = new v_2("zh.l", "Ad content was null.", -1);
        } else {

            try {
                JSONObject payload = new JSONObject((String) this.adResponse.content);

                // A null result gives error code -1, and a component of another type gives -2.
                k_2 component = m_2.a("yahoo/nativeAd-v1", null, payload, adRequest);
                if (component == null) {
                    error = new v_2("zh.l",
                            "Error creating YahooNativeAd from VNAPS response.", -1);
                } else if (component instanceof YahooNativeAd) {
                    nativeAdHolder.ad = (YahooNativeAd) component;
                } else {
                    error = new v_2("zh.l", "Expected Yahoo Native Ad Component for type yahoo/nativeAd", -2);
                }

            } catch (JSONException e) {
                error =  new v_2("zh.l", "Error Parsing Yahoo Native Ad Response", -1);
            }

        }

        // On any error nativeAdRef is left untouched, keeping a previous load's ad or null.
        if (error != null) return error;

        Object metadata = adRequest.d("request.requestMetadata");
        if (metadata instanceof j0_2) {
            final String placementId = (String) ((j0_2) metadata).c.get("id");
            if (placementId == null) {
                logger.c("placementId was not set in the request metadata.");
                return null;
            }

            Placement placement = PlacementRegistry.getPlacement(placementId);
            if (placement instanceof NativeAdPlacement) {
                this.autoPlayEnabled = ((NativeAdPlacement) placement).loaded;
            }
        }

        // If the metadata is not a j0_2, this is reached with the auto-play flag unchanged.
        nativeAdRef = new WeakReference<>(nativeAdHolder.ad);
        // A null result means success, while failures return a v_2.
        return null;
    }

    @Override public final NativeAd getNativeAd() {
        // Returns null both before any load and after the ad is collected.
        return (nativeAdRef == null) ? null : nativeAdRef.get();
    }
}
