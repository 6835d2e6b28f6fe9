/*
 * Turns a JSON ad response into an AdResultList. It extracts the root object, then looks for a
 * section keyed by the slot's placementId. If that section exists, it parses the first banner. If
 * not, it may fall back to a "mediation" object when the slot is enabled. Every failure is
 * reported once to the ErrorReporter and yields null.
 */
package com.my.target;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.view.AdBanner;
import ads.view.AdConfig;
import ads.view.AdError2;
import ads.view.AdResult;
import ads.view.AdResultList;
import ads.view.AdSlotConfig;
import ads.view.BannerParser;
import ads.view.ErrorReporter;
import ads.view.SlotState;

public final class BannerResponseParser extends ResponseParser<AdResultList> implements MediationParser.Callback {

    /**
     * Parses one banner object into a new single-banner list, bypassing the placement and
     * mediation lookup.
     */
    @Nullable
    @Override
    public final AdResult parseBanner(@NonNull JSONObject root, @NonNull AdConfig adConfig,
                         @NonNull SlotState slotState, @NonNull ErrorReporter errorReporter,
                         @NonNull Context context) {
        AdResultList result = new AdResultList();
        BannerParser bannerParser = new BannerParser(adConfig, slotState, context);
        AdBanner banner = new AdBanner();
        bannerParser.parse(root, banner, errorReporter);
        result.banners.add(banner);
        // Records the banner id in the result's cache, mapped to itself.
        result.cache.put(banner.bannerId, (banner.bannerId));
        return result;
    }

    @Nullable
    @Override
    public final AdResult parseResponse(@NonNull String response, @NonNull AdConfig adConfig, @Nullable AdResult result,
                           @NonNull SlotState slotState, @NonNull AdRequest.Settings settings, @NonNull AdRequest adRequest,
                           @Nullable ArrayList responses, @NonNull ErrorReporter errorReporter,
                           @NonNull Context context) {

        // An existing result is extended rather than replaced, so banners from earlier responses
        // are kept.
        AdResultList bannerResult = (AdResultList) result;
        AdError2 error;

        JSONObject root = extractJson(response, settings, adRequest, responses, errorReporter);
        if (root == null) {
            error = AdError2.NO_RESPONSE;
        } else {
            if (bannerResult == null) {
                bannerResult = new AdResultList();
            }
            JSONObject json = root.optJSONObject(slotState.placementId);
            if (json == null) {
                // Mediation is tried only for enabled slots; a disabled slot or a missing or
                // unparsable mediation object ends with NO_MEDIATION.
                if (slotState.enabled) {
                    JSONObject mediation = root.optJSONObject("mediation");
                    if (mediation != null) {
                        MediationParser mediationParser = new MediationParser(this, adConfig, slotState, context);
                        AdSlotConfig slotConfig = mediationParser.parse(mediation, errorReporter);
                        if (slotConfig != null) {
                            bannerResult.mediationConfig = slotConfig;
                            // A mediation result carries its slot config and no parsed banners.
                            return bannerResult;
                        }
                    }
                }
                error = AdError2.NO_MEDIATION;
            } else {
                JSONArray jsonArray = json.optJSONArray("banners");
                // For example, a section holding "banners": [] is reported as NO_BANNERS.
                if (jsonArray == null || jsonArray.length() <= 0) {
                    error = AdError2.NO_BANNERS;
                } else {
                    BannerParser bannerParser = new BannerParser(adConfig, slotState, context);

                    // only the first banner of the section is parsed
                    for (int i = 0; i < 1; i++) {
                        JSONObject bannerJson = jsonArray.optJSONObject(i);
                        if (bannerJson != null) {
                            AdBanner banner = new AdBanner();
                            bannerParser.parse(bannerJson, banner, errorReporter);
                            bannerResult.banners.add(banner);
                            bannerResult.cache.put(banner.bannerId, (banner.bannerId));
                        }
                    }

                    // Counts the whole result, including any banners passed in, so NO_FILL is
                    // reported only when the list is still empty.
                    if (bannerResult.size() > 0) {
                        return bannerResult;
                    } else {
                        error = AdError2.NO_FILL;
                    }
                }
            }
        }

        // Each failure branch sets exactly one error before this point.
        errorReporter.report(error);
        return null;
    }
}
