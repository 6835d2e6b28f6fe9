/*
 * Builds one JSON object holding a pub section, then gdpr, ccpa and coppa sections, in that order,
 * matching the shape shown in the class comment. Each section is assembled in fresh nested objects
 * and then merged into the single accumulator, yasAdsJSON, through JsonUtils. Flags are written
 * only when their check returns true, so a section whose check fails still appears, with an empty
 * pub object. No state is kept between calls, so each call rebuilds the whole object.
 */
package privacy;

import com.yahoo.ads.YASAds;
import com.yahoo.ads.n_2;
import com.yahoo.ads.q;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import utils.JsonUtils;

/**
 * Privacy Data in format of:
 *
 * {
 *   "pub": {
 *     "key": "value"
 *   },
 *   "gdpr": {
 *     "sdk": {
 *       "ipInScope": true
 *     },
 *     "pub": {
 *       "inScope": true
 *     }
 *   },
 *   "ccpa": {
 *     "pub": {
 *       "inScope": true
 *     }
 *   },
 *   "coppa": {
 *     "pub": {
 *       "applies": true
 *     }
 *   }
 * }
 */
public final class PrivacyData {

    // Create JSON for custom yahoo privacy keys, gdpr, ccpa, and coppa keys
    public static final JSONObject buildPrivacyJson() throws JSONException{
        JSONObject yasAdsJSON = new JSONObject();
        Collection yasAdsCollection= YASAds.l.values();
        // The unmodifiable wrapper is only iterated, so no value can be removed from YASAds.l
        // through this iterator.
        Collection unmodifiable = Collections.unmodifiableCollection(yasAdsCollection);
        Iterator yasAdsIterator= unmodifiable.iterator();


        while(yasAdsIterator.hasNext()){
            // Each value is cast to q; a value of another type would throw ClassCastException
            // here.
            q yasAdsObject = (q)yasAdsIterator.next();
            JSONObject yasPub= new JSONObject();
            JSONObject yasAds= new JSONObject();
            // Each value's a() result is wrapped under its own pub key, then merged into the
            // accumulator.
            JsonUtils.merge(yasAds,yasAdsObject.a());
            JsonUtils.put(yasPub,"pub",yasAds);
            JsonUtils.merge(yasAdsJSON,yasPub);
        }


        JSONObject gdprJson= new JSONObject();
        JSONObject gdprObject= new JSONObject();
        JSONObject sdkJson= new JSONObject();
        JSONObject pubJson= new JSONObject();

        // org.json putOpt skips the entry when the value is null, leaving sdk empty.
        sdkJson.putOpt("ipInScope",YASAds.c());

        // The last argument, false, is the value passed for the gdprApplies key in the
        // com.yahoo.ads.core group.
        if(n_2.b(
                "com.yahoo.ads.core",
                "gdprApplies",
                false
        )){
            pubJson.put("inScope",true);
        }

        JsonUtils.put(gdprObject,"sdk",sdkJson);
        JsonUtils.put(gdprObject,"pub",pubJson);

        JsonUtils.put(gdprJson,"gdpr",gdprObject);
        JsonUtils.merge(yasAdsJSON,gdprJson);

        JSONObject ccpaJson= new JSONObject();
        JSONObject ccpaObject= new JSONObject();
        JSONObject ccpaPub= new JSONObject();

        if(n_2.b(
                "com.yahoo.ads.core",
                "ccpaApplies",
                false
        )){
            ccpaPub.put("inScope",true);
        }

        JsonUtils.put(ccpaObject,"pub",ccpaPub);
        JsonUtils.put(ccpaJson,"ccpa",ccpaObject);
        JsonUtils.merge(yasAdsJSON,ccpaJson);

        JSONObject coppaJson= new JSONObject();
        JSONObject coppaObject= new JSONObject();
        JSONObject coppaPub= new JSONObject();

        // Unlike the gdpr and ccpa sections, coppa records its flag under applies rather than
        // inScope.
        if(n_2.b(
                "com.yahoo.ads.core",
                "coppaApplies",
                false
        )){
            coppaPub.put("applies",true);
        }

        JsonUtils.put(coppaObject,"pub",coppaPub);
        JsonUtils.put(coppaJson,"coppa",coppaObject);

        JsonUtils.merge(yasAdsJSON,coppaJson);
        // A JSONException from put or putOpt is not caught here and reaches the caller.
        return yasAdsJSON;
    }
}
