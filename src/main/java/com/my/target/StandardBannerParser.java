/*
 * Turns ad-server JSON into a StandardAdResult holding one HTML or MRAID banner, or a mediation
 * slot config when no banner section exists. resolveBanner parses the raw response, stores its
 * top-level mraid.js script in the mraidJs field, picks the section for the slot's placement and
 * hands its first banner to parseStandardBanner, which reads mraidJs back to wrap the markup.
 * parse skips the section lookup and treats the given object as the banner itself. Failures are
 * reported through the ErrorReporter with an AdError2 code and return null.
 */
package com.my.target;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.view.AdConfig;
import ads.view.AdError2;
import ads.view.AdResult;
import ads.view.AdSlotConfig;
import common.BannerBuilder;
import common.BannerModel;
import ads.view.ErrorReporter;
import ads.view.Log2;
import ads.view.SlotState;
import common.StandardAdResult;
import ads.view.TrackingEvent;

public final class StandardBannerParser extends BaseParser<StandardAdResult> implements MediationParser.Listener {

  /**
   * Set by resolveBanner and read by parseStandardBanner, so it must be assigned before a banner
   * from the same response is parsed.
   */
  @Nullable
  public String mraidJs;

  @Nullable
  @Override
  public final AdResult parse(
    @NonNull
    JSONObject jsonObject,
    @NonNull
    AdConfig adConfig,
    @NonNull
    SlotState slotState,
    @NonNull
    ErrorReporter errorReporter,
    @NonNull
    Context context
  ) {
    try {
      JSONArray results = new JSONArray();
      results.put(jsonObject);
      JSONObject jsonResults = new JSONObject();
      jsonResults.put("banners", results);
      JSONObject json = new JSONObject();
      json.put(slotState.placementId, jsonResults);
    } catch (Throwable t) {
      errorReporter.report(AdError2.JSON_BUILD_ERROR);
      return null;
    }

    // The given object is parsed directly as one banner; a null from parseStandardBanner becomes
    // NO_BANNER.
    StandardAdResult bannerData = new StandardAdResult();
    BannerModel banner = parseStandardBanner(jsonObject, adConfig, slotState, errorReporter, context);
    if (banner == null) {
      errorReporter.report(AdError2.NO_BANNER);
      return null;
    } else {
      bannerData.content = banner;
    }
    return bannerData;
  }

  @Nullable
  @Override
  public final AdResult resolveBanner(
    @NonNull String rawJSON,
    @NonNull AdConfig adConfig,
    @Nullable AdResult latestResult,
    @NonNull SlotState slotState,
    @NonNull AdSource.Listener listener,
    @NonNull AdSource source,
    @Nullable ArrayList choices,
    @NonNull ErrorReporter errorReporter,
    @NonNull Context context
  ) {
    // Reusing the previous result keeps values already on it, such as hasAdditionalAds, unless
    // this response overrides them.
    StandardAdResult latestBannerData = (StandardAdResult) latestResult;

    JSONObject jsonObject = parseJson(rawJSON, listener, source, choices, errorReporter);
    if (jsonObject == null) {
      errorReporter.report(AdError2.INVALID_RESPONSE);
      return null;
    }

    StandardAdResult bannerData =
      latestBannerData == null ? new StandardAdResult() : latestBannerData;

    // optString yields an empty string when the key is absent, which makes parseStandardBanner
    // skip MRAID wrapping.
    mraidJs = jsonObject.optString("mraid.js");

    JSONObject bannerResults;
    // Size-specific placements try a generic standard section first and then their own key; the
    // standard placement tries standard, then standard_320x50, then standard_728x90. Example:
    // placement standard_728x90 with only a standard_728x90 object in the response is found by the
    // second lookup.
    switch (slotState.placementId) {
      case "standard_320x50":
        bannerResults = jsonObject.optJSONObject("standard");
        if (bannerResults == null) {
          bannerResults = jsonObject.optJSONObject("standard_320x50");
        }
        break;
      case "standard_728x90":
        bannerResults = jsonObject.optJSONObject("standard");
        if (bannerResults == null) {
          bannerResults = jsonObject.optJSONObject("standard_728x90");
        }
        break;
      case "standard":
        bannerResults = jsonObject.optJSONObject("standard");
        if (bannerResults == null) {
          bannerResults = jsonObject.optJSONObject("standard_320x50");
        }
        if (bannerResults == null) {
          bannerResults = jsonObject.optJSONObject("standard_728x90");
        }
        break;
      default:
        bannerResults = jsonObject.optJSONObject(slotState.placementId);
    }

    // Without a section, an enabled slot can still succeed through the mediation object; the
    // result then carries slotConfig and no banner content. Every other path reports NO_SECTION.
    if (bannerResults == null) {
      if (slotState.enabled) {
        JSONObject mediationObject = jsonObject.optJSONObject("mediation");
        if (mediationObject != null) {
          AdSlotConfig slotConfig = new MediationParser(this, adConfig, slotState, context).parse(mediationObject, errorReporter);
          if (slotConfig != null) {
            bannerData.slotConfig = slotConfig;
            return bannerData;
          }
        }
      }
      errorReporter.report(AdError2.NO_SECTION);
      return null;
    }

    JSONArray banners = bannerResults.optJSONArray("banners");
    if (banners == null || banners.length() <= 0) {
      errorReporter.report(AdError2.NO_BANNER);
      return null;
    }

    // The default is the value already on the result, so an absent key leaves it unchanged.
    JSONObject settings = bannerResults.optJSONObject("settings");
    if (settings != null) {
      bannerData.hasAdditionalAds = settings.optBoolean("hasAdditionalAds", bannerData.hasAdditionalAds);
    }

    if (banners.length() <= 0) {
      errorReporter.report(AdError2.NO_BANNER);
      return null;
    }

    // Only the first array entry is used; a non-object entry or a failed parse reports NO_BANNER.
    JSONObject banner = banners.optJSONObject(0);
    if (banner != null) {
      BannerModel viewBanner = parseStandardBanner(banner, adConfig, slotState, errorReporter, context);
      if (viewBanner == null) {
        errorReporter.report(AdError2.NO_BANNER);
        return null;
      } else {
        bannerData.content = viewBanner;
      }
    } else {
      errorReporter.report(AdError2.NO_BANNER);
      return null;
    }
    return bannerData;
  }

  @Nullable
  public final BannerModel parseStandardBanner(
    @NonNull final JSONObject rawJSON,
    @NonNull final AdConfig adConfig,
    @NonNull final SlotState slotState,
    @NonNull final ErrorReporter errorReporter,
    @NonNull final Context context) {
    final BannerBuilder builder = new BannerBuilder(adConfig, slotState, context);

    BannerModel viewBanner = new BannerModel();
    String mraidJs = this.mraidJs;

    builder.parseBanner(rawJSON, viewBanner);
    final boolean logEnabled = viewBanner.logEnabled;
    final String bannerId = viewBanner.id;

    // Non-html types are logged and null is returned without reporting; both callers then report
    // NO_BANNER.
    if (!"html".equals(viewBanner.type)) {
      Log2.log(null,
        android.support.v4.media.c_2.j("StandardAdBannerParser: Standard banner with unsupported type ")
          .append(viewBanner.type).toString());
      return null;
    }

    // A timeout is kept only when at least 5; a value such as 3 leaves the builder's timeout and,
    // with logEnabled, sends a Required field event.
    if (rawJSON.has("timeout")) {
      int timeout = rawJSON.optInt("timeout");
      if (timeout >= 5) {
        viewBanner.timeout = timeout;
      } else {
        String message = androidx.appcompat.widget.s0_2.b("Wrong banner timeout: ", timeout);
        if (logEnabled) {
          String slotId = adConfig.slotId;
          TrackingEvent event = new TrackingEvent("Required field");
          event.message = message;
          event.slotType = slotState.slotType;
          event.bannerId = bannerId;
          // A null slotId falls back to fallbackSlotId.
          event.slotId = slotId == null ? adConfig.fallbackSlotId : slotId;
          event.send(context);
        }
      }
    }

    final String htmlContent = BannerBuilder.parseSource(rawJSON, errorReporter);
    String result = htmlContent;

    // With a non-empty script, a successful wrapMraid replaces the source and switches the type to
    // mraid; a null from wrapMraid keeps plain html.
    if (!TextUtils.isEmpty(result)) {
      if (!TextUtils.isEmpty(mraidJs)) {
        viewBanner.mraidJs = mraidJs;
        String mraidBody = BannerBuilder.wrapMraid(mraidJs, result);
        if (mraidBody != null) {
          viewBanner.source = mraidBody;
          viewBanner.type = "mraid";
          result = mraidBody;
        }
      }

      // This assignment overrides the MRAID branch's one, encoding the result when the banner
      // declares an encoding.
      viewBanner.source = viewBanner.encoding != null ? Encoder.encode(result) : result;
    } else {
      // An empty source rejects the banner with NO_SOURCE, plus a tracking event when logging is
      // enabled.
      errorReporter.report(AdError2.NO_SOURCE);
      if (logEnabled) {
        String slotId = adConfig.slotId;
        TrackingEvent event = new TrackingEvent("Required field");
        event.message = "Banner has no source field";
        event.slotType = slotState.slotType;
        event.bannerId = bannerId;
        event.slotId = slotId == null ? adConfig.fallbackSlotId : slotId;
        event.send(context);
      }
      return null;
    }

    return viewBanner;
  }
}
