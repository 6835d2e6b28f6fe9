/*
 * Placement configuration for native ads. The constructor builds request parameters whose
 * placement data is tagged as native, with the placement id and native types, and hands them to
 * PlacementConfig along with the InterstitialCallback class. Both timeouts are read through n_2.d
 * under the native placement domain, with fallbacks of 30000 and 3600000.
 */
package ads.nativead;

import com.yahoo.ads.d0_2;
import com.yahoo.ads.j0_2;
import com.yahoo.ads.n_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import placement.PlacementConfig;

public final class NativeAdPlacement extends PlacementConfig {
    public static final d0_2 logger = new d0_2(NativeAdPlacement.class.getSimpleName());
    public boolean loaded = false;

    public NativeAdPlacement(j0_2 pub_params, String pid, String[] nativeTypes) {
        super(InterstitialCallback.class, buildParams(pub_params, pid, nativeTypes));
    }

    // Copies the request metadata and adds the native placement data to it.
    private static j0_2 buildParams(j0_2 fromParams, String pid, String[] nativeTypes) {
        j0_2 params = fromParams;
        // A null placement id only logs, and the original parameters are returned unchanged.
        if (pid == null) {
            logger.j("Placement id cannot be null");
        } else {
            HashMap extraA = new HashMap<>();
            HashMap extraB = new HashMap<>();
            HashMap extraPlacementData = new HashMap<>();
            Map mapA = j0_2.a_2.a(fromParams.a);
            Map mapB = j0_2.a_2.a(fromParams.b);
            Map copiedPlacementData = j0_2.a_2.a(fromParams.c);
            HashMap mapD = j0_2.a_2.a(fromParams.d);
            List listE = fromParams.e;
            ArrayList listCopy = listE == null ? null : new ArrayList<>(listE);
            // If the source has no placement data, a fresh map is used.
            Map placementData = copiedPlacementData == null ? new HashMap<>() : copiedPlacementData;
            // These three keys overwrite any values that the caller's placement data already held.
            placementData.put("type", "native");
            placementData.put("id", pid);
            // A null nativeTypes array makes Arrays.asList throw NullPointerException.
            placementData.put("nativeTypes", new ArrayList<>(Arrays.asList(nativeTypes)));
            if (!extraA.isEmpty()) {
                if (mapA == null) {
                    mapA = new HashMap<>();
                }
                mapA.putAll(extraA);
            }
            if (!extraPlacementData.isEmpty()) {
                placementData.putAll(extraPlacementData);
            }
            if (!extraB.isEmpty()) {
                if (mapB == null) {
                    mapB = new HashMap<>();
                }
                mapB.putAll(extraB);
            }
            params = new j0_2(mapA, mapB, placementData, mapD, listCopy);
        }

        return params;
    }

    @Override
    public final int getRequestTimeout() {
        return n_2.d(30000, "com.yahoo.ads.nativeplacement", "nativeAdRequestTimeout");
    }

    @Override
    public final long getExpirationTimeout() {
        // Returns an absolute time. A configured 3600000 read at time T gives T+3600000. A value
        // of zero or less gives 0, and LoadFromCacheTask treats 0 as no expiry.
        long timeout = (long) n_2.d(3600000, "com.yahoo.ads.nativeplacement", "nativeAdExpirationTimeout");
        if (timeout > 0L) {
            timeout += System.currentTimeMillis();
        } else {
            timeout = 0L;
        }

        return timeout;
    }
}
