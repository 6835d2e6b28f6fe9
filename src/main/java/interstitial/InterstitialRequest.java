/*
 * Builds interstitial ad requests: the constructor passes InterstitialAd.class and rewritten
 * parameters to AdRequest, and prepareParams tags the ad parameters with type "interstitial" and
 * the placement id. getTimeout and getExpirationTime use values from n_2.d under the
 * "com.yahoo.ads.interstitialplacement" key, given 30000 and 3600000 respectively.
 */
package interstitial;

import com.yahoo.ads.d0_2;
import com.yahoo.ads.j0_2;
import com.yahoo.ads.n_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import requests.AdRequest;

public final class InterstitialRequest extends AdRequest {
    public static final d0_2 logger = new d0_2(InterstitialRequest.class.getSimpleName());

    @Override
    public final int getTimeout() {
        return n_2.d(30000, "com.yahoo.ads.interstitialplacement", "interstitialAdRequestTimeout");
    }

    @Override
    public final long getExpirationTime() {
        long expiryTime = 0;
        int expirationTimeout = n_2.d(3600000, "com.yahoo.ads.interstitialplacement", "interstitialAdExpirationTimeout");

        // A non-positive timeout yields 0; otherwise, for example, 3600000 at time T gives
        // T+3600000 ms.
        if (expirationTimeout > 0) {
            expiryTime = System.currentTimeMillis() + expirationTimeout;
        }

        return expiryTime;
    }

    public InterstitialRequest(j0_2 params, String placementId) {
        super(InterstitialAd.class, prepareParams(params, placementId));
    }

    private static j0_2 prepareParams(j0_2 params, String placementId) {
        // With a null id, the error is logged and params is returned unchanged.
        if (placementId == null) {
            logger.j("Placement id cannot be null");
        } else {
            Map<String,Object> pageParams = new HashMap<>();
            Map<String,Object> userParams = new HashMap<>();
            Map<String,Object> adParams = new HashMap<>();

            // params must be non-null on this path, since its fields are read without a check.
            Map<String,Object> ppLocalCopy = j0_2.a_2.a(params.a);
            Map<String,Object> upLocalCopy = j0_2.a_2.a(params.b);
            Map<String,Object> apLocalCopy = j0_2.a_2.a(params.c);
            Map<String,Object> epLocalCopy = j0_2.a_2.a(params.d);
            // The keyword list is copied into a new ArrayList, or stays null.
            List<String> kwLocalCopy = params.e == null ? null : new ArrayList<>(params.e);

            if (apLocalCopy == null) {
                apLocalCopy = new HashMap<>();
            }

            // These two entries overwrite any "type" or "id" already present in the ad parameters.
            apLocalCopy.put("type", "interstitial");
            apLocalCopy.put("id", placementId);

            if (!pageParams.isEmpty()) {
                if (ppLocalCopy == null) {
                    ppLocalCopy = new HashMap<>();
                }

                ppLocalCopy.putAll(pageParams);
            }

            if (!adParams.isEmpty()) {
                apLocalCopy.putAll(adParams);
            }

            if (!userParams.isEmpty()) {
                if (upLocalCopy == null) {
                    upLocalCopy = new HashMap<>();
                }

                upLocalCopy.putAll(userParams);
            }

            params = new j0_2(ppLocalCopy, upLocalCopy, apLocalCopy, epLocalCopy, kwLocalCopy);
        }

        return params;
    }
}
