/*
 * Registers the native placement with the SDK. b registers InterstitialCallback against
 * YahooNativeAdAdapter with a MetadataFactory and reports success. a stores the UriHandlerFactory
 * built in the constructor in g0_2.b under the content type experience/uri-v1, which lets the ad
 * handle that experience type.
 */
package ads.nativead;

import android.content.Context;

import androidx.lifecycle.k0_2;

import app.util.MetadataFactory;

import com.yahoo.ads.d0_2;
import com.yahoo.ads.g0_2;
import com.yahoo.ads.h0_2;

import java.util.concurrent.ConcurrentHashMap;

import urlhandler.UriHandlerFactory;

import yahoo.YahooNativeAdAdapter;

public final class NativePlacementRegistry extends h0_2 {

    public final UriHandlerFactory pexFactory;

    public NativePlacementRegistry(Context context) {
        super(context, "com.yahoo.ads.nativeplacement", "Native Placement");
        pexFactory = new UriHandlerFactory(context);
    }

    @Override
    public final boolean b() {
        MetadataFactory metadataFactory = new MetadataFactory(8);
        c(InterstitialCallback.class, YahooNativeAdAdapter.class, metadataFactory);
        return true;
    }

    @Override
    public final void a() {
        UriHandlerFactory uRIHandlerFactory = this.pexFactory;
        d0_2 logger = g0_2.a;
        if (k0_2.v("experience/uri-v1")) {
            g0_2.a.c("contentType cannot be null or empty.");
        } else if (uRIHandlerFactory == null) {
            g0_2.a.c("PEXFactory instance cannot be null.");
        } else {
            // The factory is stored under the lower-cased content type.
            String lowerCase = "experience/uri-v1".toLowerCase();
            ConcurrentHashMap concurrentHashMap = g0_2.b;
            // An existing registration is kept; a second attempt only logs a warning.
            if (concurrentHashMap.containsKey(lowerCase)) {
                g0_2.a.j(String.format("A registration already exists for type <%s>", "experience/uri-v1"));
            } else {
                concurrentHashMap.put(lowerCase, uRIHandlerFactory);
            }
        }
    }
}
