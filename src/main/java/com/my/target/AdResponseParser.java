/*
 * Turns an ad server reply into an AdResponse, handling both VAST XML and JSON markup. VAST is
 * walked with a pull parser through the VAST, Ad and Wrapper or InLine elements, and the results
 * collect in a VastParser. A wrapper's tag URI becomes a new AdConfig queued on the current
 * config's additionalConfigs, while an inline ad's first video banner becomes a VideoAdData. JSON
 * picks the section matching the slot's format and then parses its first banner, queues an
 * additionalData redirect config, or falls back to a mediation section. The mraidScript field is
 * set while reading JSON markup and is handed to JsonAdParser by both entry points.
 */
package com.my.target;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import ads.view.AdConfig;
import ads.view.AdError;
import ads.view.AdEventDispatcher;
import ads.view.AdObject;
import ads.view.AdResponse;
import ads.view.AdResult;
import ads.view.AdSlotConfig;
import ads.view.CardState;
import ads.view.CompanionBanner;
import ads.view.ErrorReporter;
import ads.view.HtmlAd;
import ads.view.JsonAdParser;
import ads.view.Log;
import ads.view.OmDataParser;
import ads.view.ProgressStat;
import ads.view.SizedAdHolder;
import ads.view.SlotState;
import ads.view.Stat;
import ads.view.Trackers;
import ads.view.UrlEntry;
import ads.view.VastParser;
import ads.view.VideoAdData;
import media.ImageData;

/**
 * Parser for AdResponse results. It is passed as the listener to MediationParser when a reply
 * carries only a mediation section. It keeps one piece of state, mraidScript, across calls.
 */
public final class AdResponseParser extends AdParser<AdResponse> implements MediationParser.Listener {

    /**
     * Value of the "mraid.js" key from the most recent JSON markup. It is null until JSON markup
     * has been parsed, and an empty string when the key was absent, because optString returns ""
     * for a missing key. Both parse methods pass it to JsonAdParser, so parseJsonAd sees whatever
     * the last parseMarkup call stored.
     */
    @Nullable
    public String mraidScript;

    /**
     * Parses a single ad object rather than a full server reply. When JsonAdParser yields nothing,
     * the method reports NO_AD and returns null; otherwise it wraps the ad in a new AdResponse as
     * its banner.
     */
    @Override
    @Nullable
    public AdResult parseJsonAd(@NonNull JSONObject json, @NonNull AdConfig config, @NonNull SlotState slotState, @NonNull ErrorReporter errorReporter, @NonNull Context context) {
        AdObject adObject = new JsonAdParser(config, slotState, context).parse(json, mraidScript, errorReporter);
        if (adObject == null) {
            errorReporter.report(AdError.NO_AD);
            return null;
        }
        AdResponse adResponse = new AdResponse();
        adResponse.banner = adObject;
        return adResponse;
    }

    /**
     * Entry point for raw server markup. Text starting with "<VAST" or "<?xml" after trimming is
     * handled as VAST, and anything else as JSON. The method returns the passed-in AdResponse
     * (created if null) with a banner or mediation config filled in, or that same possibly null
     * result after reporting one error. Redirects found along the way are not fetched here; they
     * are appended to config.additionalConfigs for the caller.
     */
    @Override
    @Nullable
    public AdResult parseMarkup(@NonNull String markup, @NonNull AdConfig config, @Nullable AdResult adResult, @NonNull SlotState slotState, @NonNull AdSection.Listener listener, @NonNull AdSection section, @Nullable ArrayList currentResults, @NonNull ErrorReporter errorReporter, @NonNull Context context) {
        // The caller may pass an earlier result. When it does, fields are written into that object
        // instead of a new one.
        AdResponse adResponse = (AdResponse) adResult;
        // Trimming is used only for format detection and the XML input; the JSON branch receives
        // the untrimmed markup.
        String trimmedMarkup = markup.trim();
        if (trimmedMarkup.startsWith("<VAST") || trimmedMarkup.startsWith("<?xml")) {
            VastParser vastParser = new VastParser<>(slotState, config);
            XmlPullParser parser = Xml.newPullParser();
            // Labelled block: a failure setting up the pull parser breaks out past the element
            // walk, but control still reaches the videoBanners check below, which then reports
            // NO_VAST_AD.
            parsing:
            {
                try {
                    // With namespace processing off, getName returns the tag name exactly as
                    // written, which is what the string comparisons below match against.
                    parser.setFeature("http://xmlpull.org/v1/doc/features.html#process-namespaces", false);
                    parser.setInput(new StringReader(trimmedMarkup));
                } catch (Throwable e) {
                    android.support.v4.media.LogUtil.logError(e,
                            android.support.v4.media.LogUtil.prefix("VastParser: Unable to parse VAST - "), null);
                    break parsing;
                }
                // Seeds the VastParser with impressions and companions carried on the incoming
                // config. A config queued from a wrapper (see the tag URI block below) has these
                // set, so a wrapper's impressions and companions reach the ads of the document it
                // points to.
                AdConfig vastConfig = vastParser.config;
                ArrayList parentImpressions;
                if (vastConfig.impressions != null) {
                    // A copy of the list is added, so the parser's impression list does not change
                    // the config's own list.
                    parentImpressions = new ArrayList<>(vastConfig.impressions);
                } else {
                    parentImpressions = null;
                }
                if (parentImpressions != null) {
                    vastParser.impressions.addAll(parentImpressions);
                }
                ArrayList<CompanionBanner> parentCompanions = vastParser.config.companions;
                if (parentCompanions != null) {
                    vastParser.companions.addAll(parentCompanions);
                }
                // Outer scan over the whole document. It stops at END_DOCUMENT or when the helper
                // yields Integer.MIN_VALUE, and it reacts only to a VAST start tag.
                for (int event = VastParser.eventType(parser); event != XmlPullParser.END_DOCUMENT && event != Integer.MIN_VALUE; event = VastParser.next(parser)) {
                    if (event == XmlPullParser.START_TAG && "VAST".equalsIgnoreCase(parser.getName())) {
                        // Each nested nextTag loop runs over the children of the element above it
                        // and ends when nextTag returns something other than START_TAG. The levels
                        // are VAST, Ad, then Wrapper or InLine, then their children.
                        while (VastParser.nextTag(parser) == XmlPullParser.START_TAG) {
                            if (VastParser.eventType(parser) != XmlPullParser.START_TAG || !"Ad".equals(parser.getName())) {
                                continue;
                            }
                            while (VastParser.nextTag(parser) == XmlPullParser.START_TAG) {
                                if (VastParser.eventType(parser) != XmlPullParser.START_TAG) {
                                    continue;
                                }
                                String name = parser.getName();
                                if ("Wrapper".equals(name)) {
                                    vastParser.isWrapper = true;
                                    Log.log(null, "VastParser: VAST file contains wrapped ad information");
                                    // Wrappers are followed only while redirectCount is below 5.
                                    // For example, a config at count 4 queues one with count 5,
                                    // and a wrapper inside that document is then refused with the
                                    // log message below.
                                    int redirects = vastParser.config.redirectCount;
                                    if (redirects < 5) {
                                        String adTagUri = null;
                                        // Reads the wrapper's children: impressions, creatives,
                                        // extensions and verifications are handed to the parser,
                                        // the tag URI text is kept, and every other element is
                                        // skipped whole.
                                        while (VastParser.nextTag(parser) == XmlPullParser.START_TAG) {
                                            if (VastParser.eventType(parser) != XmlPullParser.START_TAG) {
                                                continue;
                                            }
                                            String tagName = parser.getName();
                                            if ("Impression".equals(tagName)) {
                                                vastParser.parseImpression(parser);
                                                continue;
                                            }
                                            if ("Creatives".equals(tagName)) {
                                                vastParser.parseCreatives(parser);
                                                continue;
                                            }
                                            if ("Extensions".equals(tagName)) {
                                                vastParser.parseExtensions(parser);
                                                continue;
                                            }
                                            if ("VASTAdTagURI".equals(tagName)) {
                                                adTagUri = VastParser.readText(parser);
                                                continue;
                                            }
                                            if ("AdVerifications".equals(tagName)) {
                                                vastParser.parseAdVerifications(parser);
                                                continue;
                                            }
                                            VastParser.skip(parser);
                                        }
                                        // Nothing is queued without a tag URI; only the log line
                                        // below records the case.
                                        if (adTagUri != null) {
                                            // The wrapped VAST document is queued as an additional config that inherits this one's settings
                                            String displayName = vastParser.config.displayName;
                                            // The new config carries the redirect URL and the
                                            // incremented count, so the limit check above works
                                            // across chained wrappers.
                                            AdConfig adTagConfig = new AdConfig(adTagUri, null);
                                            vastParser.wrapperConfig = adTagConfig;
                                            redirects++;
                                            adTagConfig.redirectCount = redirects;
                                            // Assigns the parser's impression list itself, with no
                                            // copy, so the queued config carries every impression
                                            // gathered so far, including inherited ones.
                                            adTagConfig.impressions = vastParser.impressions;
                                            adTagConfig.omData = vastParser.omData;
                                            // Falls back to the parser's default display name when
                                            // the config has none (empty or null).
                                            if (TextUtils.isEmpty(displayName)) {
                                                displayName = vastParser.defaultDisplayName;
                                            }
                                            adTagConfig.displayName = displayName;
                                            // This is the same object as adTagConfig, stored on
                                            // the parser at the assignment above.
                                            AdConfig wrapperConfig = vastParser.wrapperConfig;
                                            wrapperConfig.companions = vastParser.companions;
                                            AdConfig parentConfig = vastParser.config;
                                            // Playback and click flags are copied from the current
                                            // config, so the wrapped document is parsed under the
                                            // same settings.
                                            wrapperConfig.allowClose = parentConfig.allowClose;
                                            wrapperConfig.hasPause = parentConfig.hasPause;
                                            wrapperConfig.allowSeek = parentConfig.allowSeek;
                                            wrapperConfig.allowSkip = parentConfig.allowSkip;
                                            wrapperConfig.allowTrackChange = parentConfig.allowTrackChange;
                                            wrapperConfig.directLink = parentConfig.directLink;
                                            wrapperConfig.openInBrowser = parentConfig.openInBrowser;
                                            wrapperConfig.allowCloseDelay = parentConfig.allowCloseDelay;
                                            wrapperConfig.allowReplay = parentConfig.allowReplay;
                                            wrapperConfig.callback = parentConfig.callback;
                                            wrapperConfig.advertisingLabel = parentConfig.advertisingLabel;
                                            // Wrapper trackers receive the parser's tracking stats
                                            // and progress stats, then the current config's
                                            // trackers merged with -1.0F. Inline banners instead
                                            // pass their own duration to merge.
                                            Trackers wrapperTrackers = wrapperConfig.trackers;
                                            wrapperTrackers.addStats(vastParser.trackingStats);
                                            ArrayList progressStats = vastParser.progressStats;
                                            wrapperTrackers.progressStats.addAll(progressStats);
                                            wrapperTrackers.merge(vastParser.config.trackers, -1.0F);
                                            AdConfig configToUpdate = vastParser.config;
                                            AdConfig queuedConfig = vastParser.wrapperConfig;
                                            // Queues the redirect on the current config; the
                                            // caller decides when to load it.
                                            configToUpdate.additionalConfigs.add(queuedConfig);
                                            continue;
                                        }
                                        Log.log(null, "VastParser: Got VAST wrapper, but no vastAdTagUri");
                                        continue;
                                    }
                                    // Reached when redirectCount is already 5 or more; the Wrapper
                                    // element is then not read.
                                    Log.log(null, "VastParser: Got VAST wrapper, but max redirects limit exceeded");
                                } else if ("InLine".equals(name)) {
                                    vastParser.isWrapper = false;
                                    Log.log(null, "VastParser: VAST file contains inline ad information.");
                                    // Inline children are read like a wrapper's, except that no
                                    // VASTAdTagURI is looked for.
                                    while (VastParser.nextTag(parser) == XmlPullParser.START_TAG) {
                                        if (VastParser.eventType(parser) != XmlPullParser.START_TAG) {
                                            continue;
                                        }
                                        String tagName = parser.getName();
                                        if ("Impression".equals(tagName)) {
                                            vastParser.parseImpression(parser);
                                            continue;
                                        }
                                        if ("Creatives".equals(tagName)) {
                                            vastParser.parseCreatives(parser);
                                            continue;
                                        }
                                        if ("Extensions".equals(tagName)) {
                                            vastParser.parseExtensions(parser);
                                            continue;
                                        }
                                        if ("AdVerifications".equals(tagName)) {
                                            vastParser.parseAdVerifications(parser);
                                            continue;
                                        }
                                        VastParser.skip(parser);
                                    }
                                    // Each video banner built from the creatives receives the
                                    // shared data. This includes config trackers merged with the
                                    // banner's duration, the display name, progress stats,
                                    // tracking stats, every companion and the OM data.
                                    for (int i = 0; i < vastParser.videoBanners.size(); i++) {
                                        SizedAdHolder banner = (SizedAdHolder) vastParser.videoBanners.get(i);
                                        Trackers bannerTrackers = banner.trackers;
                                        bannerTrackers.merge(vastParser.config.trackers, banner.duration);
                                        String displayName = vastParser.config.displayName;
                                        if (TextUtils.isEmpty(displayName)) {
                                            displayName = vastParser.defaultDisplayName;
                                        }
                                        banner.displayName = displayName;
                                        // Progress stats are re-added per banner through
                                        // addProgressStat with that banner as the target, instead
                                        // of being copied into its trackers directly.
                                        for (Iterator statIterator = vastParser.progressStats.iterator(); statIterator.hasNext();) {
                                            ProgressStat progressStat = (ProgressStat) statIterator.next();
                                            vastParser.addProgressStat(progressStat.offset, progressStat.url, banner);
                                        }
                                        bannerTrackers.addStats(vastParser.trackingStats);
                                        for (Iterator companionIterator = vastParser.companions.iterator(); companionIterator.hasNext();) {
                                            CompanionBanner companion = (CompanionBanner) companionIterator.next();
                                            banner.companions.add(companion);
                                        }
                                        // Impressions are attached to the first ad only
                                        if (i == 0) {
                                            // Impressions go only to the banner at index 0. With
                                            // three banners, only the first carries them, so they
                                            // are counted once per ad.
                                            bannerTrackers.addStats(vastParser.impressions);
                                        }
                                        banner.omData = vastParser.omData;
                                    }
                                    continue;
                                }
                                VastParser.skip(parser);
                            }
                        }
                    }
                }
            }
            // Only the first video banner becomes the response. An empty list, including after a
            // parser setup failure, falls through to the NO_VAST_AD report.
            if (!vastParser.videoBanners.isEmpty()) {
                if (adResponse == null) {
                    // A result is created only when the caller passed none; otherwise the given
                    // result is reused.
                    adResponse = new AdResponse();
                }
                SizedAdHolder videoAdHolder = (SizedAdHolder) vastParser.videoBanners.get(0);
                VideoAdData videoAdData = new VideoAdData();
                videoAdData.adData = videoAdHolder.build();
                videoAdData.videoBanner = videoAdHolder;
                videoAdData.adType = 1;
                videoAdData.extraInfo = videoAdHolder.extraInfo;
                videoAdData.callback = config.callback;

                // Each override applies only when the config sets it, meaning a non-null Boolean
                // or a non-negative delay. A null value or a delay such as -1 keeps what the VAST
                // data produced.
                Boolean allowClose = config.allowClose;
                if (allowClose != null) videoAdHolder.allowClose = allowClose;

                Boolean hasPause = config.hasPause;
                if (hasPause != null) videoAdHolder.hasPause = hasPause;

                Boolean allowReplay = config.allowReplay;
                if (allowReplay != null) videoAdHolder.allowReplay = allowReplay;

                Boolean directLink = config.directLink;
                if (directLink != null) videoAdData.directLink = directLink;

                Boolean openInBrowser = config.openInBrowser;
                if (openInBrowser != null) videoAdData.openInBrowser = openInBrowser;

                float allowCloseDelay = config.allowCloseDelay;
                if (allowCloseDelay >= 0.0f) videoAdHolder.allowCloseDelay = allowCloseDelay;

                // Click stats are copied from the banner's trackers so the VideoAdData itself
                // carries them.
                for (Stat stat : videoAdHolder.trackers.getStats("click")) {
                    videoAdData.trackers.add(stat);
                }

                adResponse.banner = videoAdData;

                // OM data already on the VideoAdData is kept; the banner's is used only when none
                // is set.
                if (videoAdData.omData == null) {
                    videoAdData.omData = videoAdHolder.omData;
                }

                // The first companion that yields an ad object becomes the video's companion banner
                ArrayList<CompanionBanner> companions = new ArrayList<>(videoAdHolder.companions);
                AdObject companionAdObject;
                for (CompanionBanner companion : companions) {
                    companionAdObject = null;
                    if (companion.htmlResource != null) {
                        HtmlAd htmlAd = new HtmlAd();
                        htmlAd.id = companion.id;
                        htmlAd.html = companion.htmlResource;
                        htmlAd.trackers.merge(companion.trackers, 0.0f);
                        htmlAd.extraInfo = companion.extraInfo;
                        companionAdObject = htmlAd;
                    } else if (companion.staticResource != null) {
                        // A static companion becomes a CardState holding one image sized by the
                        // companion's width and height, plus the companion's trackers and extra
                        // info.
                        CardState cardState = new CardState();
                        cardState.id = companion.id;
                        String imageUrl = companion.staticResource;
                        if (imageUrl != null) {
                            ImageData imageData = new ImageData(imageUrl, companion.width, companion.height);
                            cardState.images.add(imageData);
                            cardState.trackers.merge(companion.trackers, 0.0f);
                            cardState.extraInfo = companion.extraInfo;
                        }
                        companionAdObject = cardState;
                    }
                    if (companionAdObject != null) {
                        videoAdData.companionBanner = companionAdObject;
                        break;
                    }
                }
                return adResponse;
            }
            // Reported only when no video banner was built; the method then returns adResponse as
            // it came in.
            errorReporter.report(AdError.NO_VAST_AD);

        } else {
            // The JSON path. A null from parseJsonObject becomes NO_RESPONSE. Every JSON error is
            // collected in errorType and reported once at the end.
            JSONObject json = AdParser.parseJsonObject(markup, listener, section, currentResults, errorReporter);
            AdError errorType = null;
            if (json == null) {
                errorType = AdError.NO_RESPONSE;
            } else {
                if (adResponse == null) {
                    adResponse = new AdResponse();
                }
                // Stores the MRAID script before any banner is parsed, so the JsonAdParser call
                // below and later parseJsonAd calls receive it.
                this.mraidScript = json.optString("mraid.js");
                String format = slotState.format;
                JSONObject sectionJson = null;
                // Fullscreen and rewarded slots accept either section name and try "fullscreen"
                // first. For example, a "rewarded" slot in a reply with only a "fullscreen" object
                // uses that object. Other formats look up their own name.
                if ("fullscreen".equals(format) || "rewarded".equals(format)) {
                    sectionJson = json.optJSONObject("fullscreen");
                    if (sectionJson == null) {
                        sectionJson = json.optJSONObject("rewarded");
                    }
                } else {
                    sectionJson = json.optJSONObject(format);
                }
                if (sectionJson == null) {
                    // Without a matching section, a mediation section is parsed only when the slot
                    // enables mediation. NO_SLOT is still set afterwards, even when a mediation
                    // config was attached.
                    if (slotState.mediationEnabled) {
                        sectionJson = json.optJSONObject("mediation");
                        if (sectionJson != null) {
                            AdSlotConfig adSlotConfig = new MediationParser(this, config, slotState, context).parse(sectionJson, errorReporter);
                            if (adSlotConfig != null) {
                                adResponse.mediation = adSlotConfig;
                            }
                        }
                    }
                    errorType = AdError.NO_SLOT;
                } else {
                    // Only the first element of "banners" is examined. An empty or absent array
                    // gives NO_AD, while a first element that is not an object leaves the result
                    // unchanged and reports nothing.
                    JSONArray banners = sectionJson.optJSONArray("banners");
                    if (banners != null && banners.length() > 0) {
                        JSONObject bannerObject = banners.optJSONObject(0);
                        if (bannerObject != null) {
                            // A missing "type" reads as an empty string, so the banner is parsed
                            // as a normal ad.
                            String type = bannerObject.optString("type", "");
                            if (!"additionalData".equals(type)) {
                                AdObject adObject = new JsonAdParser(config, slotState, context).parse(bannerObject, mraidScript, errorReporter);

                                // A null ad leaves the banner unset here and reports nothing from
                                // this method.
                                if (adObject != null) {
                                    adResponse.banner = adObject;
                                }

                            } else {
                                AdConfig additionalDataAdConfig = null;
                                AdEventDispatcher dispatcher = new AdEventDispatcher(config, slotState, context);
                                // The additionalData redirect uses the same limit of 5 as VAST
                                // wrappers. A config already at 5 reports REDIRECT_LIMIT and
                                // queues nothing.
                                int redirects = config.redirectCount;
                                if (redirects >= 5) {
                                    errorReporter.report(AdError.REDIRECT_LIMIT);
                                    Log.log(null, "AdditionalDataParser: Got additional data, but max redirects limit exceeded");
                                } else {
                                    // The banner's own id is used when present, otherwise the
                                    // current config's id. That id appears in the missing-URL
                                    // event.
                                    int id = bannerObject.optInt("id", config.id);
                                    String url = bannerObject.optString("url");
                                    if (TextUtils.isEmpty(url)) {
                                        errorReporter.report(AdError.EMPTY_URL);
                                        dispatcher.sendEvent("Required field", "No url in additionalData Id = " + id);
                                    } else {
                                        // The new config keeps the URL, an incremented redirect
                                        // count and the id. doAfter, doOnEmptyResponseFromId and
                                        // isMidrollPoint keep the new config's defaults unless the
                                        // JSON provides them.
                                        additionalDataAdConfig = new AdConfig(url, null);
                                        additionalDataAdConfig.redirectCount = redirects + 1;
                                        additionalDataAdConfig.id = id;
                                        additionalDataAdConfig.doAfter = bannerObject.optBoolean("doAfter", additionalDataAdConfig.doAfter);
                                        additionalDataAdConfig.doOnEmptyResponseFromId = bannerObject.optInt("doOnEmptyResponseFromId", additionalDataAdConfig.doOnEmptyResponseFromId);
                                        additionalDataAdConfig.midrollPoint = bannerObject.optBoolean("isMidrollPoint", additionalDataAdConfig.midrollPoint);
                                        Boolean automute;
                                        // For every setting from here on, the current config wins
                                        // when it is set, meaning non-null or non-negative, and
                                        // the JSON key is used only otherwise. For example,
                                        // allowClose null in the config with "allowClose": false
                                        // in JSON gives false, while a config value of true gives
                                        // true whatever the JSON says. Booleans absent from both
                                        // stay null.
                                        float allowCloseDelay = config.allowCloseDelay;
                                        if (allowCloseDelay < 0.0f) {
                                            allowCloseDelay = (float) bannerObject.optDouble("allowCloseDelay", additionalDataAdConfig.allowCloseDelay);
                                        }
                                        additionalDataAdConfig.allowCloseDelay = allowCloseDelay;
                                        Boolean allowClose = config.allowClose;
                                        if (allowClose == null) {
                                            allowClose = bannerObject.has("allowClose") ? bannerObject.optBoolean("allowClose") : null;
                                        }
                                        additionalDataAdConfig.allowClose = allowClose;
                                        Boolean hasPause = config.hasPause;
                                        if (hasPause == null) {
                                            hasPause = bannerObject.has("hasPause") ? bannerObject.optBoolean("hasPause") : null;
                                        }
                                        additionalDataAdConfig.hasPause = hasPause;
                                        Boolean allowSeek = config.allowSeek;
                                        if (allowSeek == null) {
                                            allowSeek = bannerObject.has("allowSeek") ? bannerObject.optBoolean("allowSeek") : null;
                                        }
                                        additionalDataAdConfig.allowSeek = allowSeek;
                                        Boolean allowSkip = config.allowSkip;
                                        if (allowSkip == null) {
                                            allowSkip = bannerObject.has("allowSkip") ? bannerObject.optBoolean("allowSkip") : null;
                                        }
                                        additionalDataAdConfig.allowSkip = allowSkip;
                                        Boolean allowTrackChange = config.allowTrackChange;
                                        if (allowTrackChange == null) {
                                            allowTrackChange = bannerObject.has("allowTrackChange") ? bannerObject.optBoolean("allowTrackChange") : null;
                                        }
                                        additionalDataAdConfig.allowTrackChange = allowTrackChange;
                                        Boolean openInBrowser = config.openInBrowser;
                                        if (openInBrowser == null) {
                                            openInBrowser = bannerObject.has("openInBrowser") ? bannerObject.optBoolean("openInBrowser") : null;
                                        }
                                        additionalDataAdConfig.openInBrowser = openInBrowser;
                                        Boolean directLink = config.directLink;
                                        if (directLink == null) {
                                            directLink = bannerObject.has("directLink") ? bannerObject.optBoolean("directLink") : null;
                                        }
                                        additionalDataAdConfig.directLink = directLink;
                                        Boolean allowReplay = config.allowReplay;
                                        if (allowReplay == null) {
                                            allowReplay = bannerObject.has("allowReplay") ? bannerObject.optBoolean("allowReplay") : null;
                                        }
                                        additionalDataAdConfig.allowReplay = allowReplay;
                                        Boolean allowBackButton = config.allowBackButton;
                                        if (allowBackButton == null) {
                                            allowBackButton = bannerObject.has("allowBackButton") ? bannerObject.optBoolean("allowBackButton") : null;
                                        }
                                        additionalDataAdConfig.allowBackButton = allowBackButton;
                                        automute = config.automute;
                                        if (automute == null) {
                                            automute = bannerObject.has("automute") ? bannerObject.optBoolean("automute") : null;
                                        }
                                        additionalDataAdConfig.automute = automute;
                                        Boolean autoplay = config.autoplay;
                                        if (autoplay == null) {
                                            autoplay = bannerObject.has("autoplay") ? bannerObject.optBoolean("autoplay") : null;
                                        }
                                        additionalDataAdConfig.autoplay = autoplay;
                                        // style and clickArea treat a negative config value as
                                        // unset and then fall back to the JSON key or the new
                                        // config's default.
                                        int style = config.style;
                                        if (style < 0) {
                                            style = bannerObject.optInt("style", additionalDataAdConfig.style);
                                        }
                                        additionalDataAdConfig.style = style;
                                        int clickArea = config.clickArea;
                                        if (clickArea < 0) {
                                            clickArea = bannerObject.optInt("clickArea", additionalDataAdConfig.clickArea);
                                        }
                                        additionalDataAdConfig.clickArea = clickArea;
                                        Boolean logErrors = config.logErrors;
                                        if (logErrors == null) {
                                            logErrors = bannerObject.has("logErrors") ? bannerObject.optBoolean("logErrors") : null;
                                        }
                                        additionalDataAdConfig.logErrors = logErrors;
                                        // point is taken from JSON only when the config has none
                                        // and the key exists. A negative JSON value such as -3
                                        // sends a "Bad value" event and stores -1.
                                        float point = config.point;
                                        if (point < 0 && bannerObject.has("point")) {
                                            point = (float) bannerObject.optDouble("point");
                                            if (point < 0) {
                                                dispatcher.sendEvent("Bad value", "Wrong value -1.0 for point in additionalData object");
                                                point = -1f;
                                            }
                                        }
                                        additionalDataAdConfig.point = point;
                                        float pointP = config.pointP;
                                        // pointP must lie between 0 and 100. For example, 150
                                        // sends a "Bad value" event and stores -1, while 100 is
                                        // accepted.
                                        if (pointP < 0 && bannerObject.has("pointP")) {
                                            pointP = (float) bannerObject.optDouble("pointP");
                                            if (pointP < 0 || pointP > 100) {
                                                dispatcher.sendEvent("Bad value", "Wrong value -1.0 for pointP in additionalData object");
                                                pointP = -1f;
                                            }
                                        }
                                        additionalDataAdConfig.pointP = pointP;
                                        // Inherited impressions are copied, not shared. When the
                                        // new config already has a list, the copy is appended;
                                        // when the config has no impressions, nothing changes.
                                        ArrayList impressions = null;
                                        boolean ownImpressions = false;
                                        if (config.impressions != null) {
                                            impressions = new ArrayList<>(config.impressions);
                                            ownImpressions = true;
                                        }
                                        ArrayList currentImpressions = additionalDataAdConfig.impressions;
                                        if (currentImpressions == null) {
                                            additionalDataAdConfig.impressions = impressions;
                                        } else if (ownImpressions) {
                                            currentImpressions.addAll(impressions);
                                        }
                                        UrlEntry omData = config.omData;
                                        // An "omdata" object is parsed on top of the inherited OM
                                        // data; without it, the inherited entry is passed on as
                                        // is.
                                        JSONObject omdataJson = bannerObject.optJSONObject("omdata");
                                        if (omdataJson != null) {
                                            omData = new OmDataParser(slotState, config.source, true, context).parse(omData, omdataJson);
                                        }
                                        additionalDataAdConfig.omData = omData;
                                        JSONArray serviceStats = bannerObject.optJSONArray("serviceStatistics");
                                        if (serviceStats != null) {
                                            // Entries in "serviceStatistics" that are not objects,
                                            // or that parseStat rejects, are skipped. The rest are
                                            // added to serviceStats.
                                            for (int i = 0; i < serviceStats.length(); i++) {
                                                JSONObject stat = serviceStats.optJSONObject(i);
                                                if (stat == null) {
                                                    continue;
                                                }
                                                Stat parsedStat = dispatcher.eventSender.parseStat(stat, -1.0f);
                                                if (parsedStat != null) {
                                                    additionalDataAdConfig.serviceStats.add(parsedStat);
                                                }
                                            }
                                        }
                                        // Event trackers listed in the banner object are added to
                                        // the new config's trackers, keyed by its id as a string.
                                        dispatcher.eventSender.addEvents(additionalDataAdConfig.trackers, bannerObject, String.valueOf(additionalDataAdConfig.id), -1.0f);
                                        InterstitialCallback callback = dispatcher.config.callback;
                                        // An adChoices block is parsed only when the dispatcher's
                                        // config has no callback. Error logging defaults to true
                                        // when logErrors was left null.
                                        if (callback == null) {
                                            JSONObject adChoicesJson = bannerObject.optJSONObject("adChoices");
                                            if (adChoicesJson != null) {
                                                callback = AdChoicesParser.parse(adChoicesJson, null, additionalDataAdConfig.url, dispatcher.adRequest.slotId, logErrors != null ? logErrors.booleanValue() : true, dispatcher.context);
                                            }
                                        }
                                        additionalDataAdConfig.callback = callback;
                                        String adLabel = dispatcher.config.advertisingLabel;
                                        // The dispatcher config's label wins; the JSON label is
                                        // read only when that is null and the key exists.
                                        if (adLabel == null && bannerObject.has("advertisingLabel")) {
                                            adLabel = bannerObject.optString("advertisingLabel");
                                        }
                                        additionalDataAdConfig.advertisingLabel = adLabel;
                                    }
                                }
                                // Queued only when every check above passed. The redirect limit
                                // and empty URL cases have already reported their own errors.
                                if (additionalDataAdConfig != null) {
                                    config.additionalConfigs.add(additionalDataAdConfig);
                                }
                            }
                        }
                    } else {
                        errorType = AdError.NO_AD;
                    }
                }
            }
            // At most one error is reported on the JSON path, and the result is returned even when
            // an error was set.
            if (errorType != null) {
                errorReporter.report(errorType);
            }
        }
        return adResponse;
    }
}
