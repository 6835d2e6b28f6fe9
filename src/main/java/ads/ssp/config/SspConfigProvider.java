/*
 * Gets a JSON handshake from a remote endpoint and turns its fields into settings across several
 * configuration domains. fetchHandshake allows one request at a time through requestInProgress. It
 * POSTs the JSON from buildRequestBody on a new thread and passes an HTTP 200 body to
 * parseHandshake. It saves the content to handshake.json only when parsing succeeds, then clears
 * the flag and notifies the listener. parseHandshake checks the "ver" field, then copies each
 * field into a domain key through applyConfig. applyConfig passes the value, domain name, key and
 * domain key to n_2.i. handshakeAttempts decides whether the configured base URL or the default
 * one is used.
 */
package ads.ssp.config;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.yahoo.ads.YASAds;
import com.yahoo.ads.d0_2;
import com.yahoo.ads.n_2;
import com.yahoo.ads.o_2;
import com.yahoo.ads.v_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

import utils.AdRequestHelper;
import utils.IoUtils;
import utils.JsonUtils;

/**
 * Covers the String.format calls below, which use the default locale for %d.
 */
@SuppressLint("DefaultLocale")
public final class SspConfigProvider implements
        o_2 {
    public static final d0_2 log = new d0_2(SspConfigProvider.class.getSimpleName());
    /**
     * Used as the source string of every v_2 error this class builds.
     */
    public static final String logTag = SspConfigProvider.class.getSimpleName();

    /** constants representing YASAds config value domains */
    public static final ConfigDomain adsDomain = new ConfigDomain("com.yahoo.ads", null);
    /**
     * Only sspDomain and coreDomain carry a key; it is passed as the last argument of n_2.i in
     * applyConfig, and SspConfigPlugin passes sspDomain's key to n_2.h.
     */
    public static final ConfigDomain omsdkDomain = new ConfigDomain("com.yahoo.ads.omsdk", null);
    public static final ConfigDomain sspDomain = new ConfigDomain("com.yahoo.ads.yahoossp", "yahoo-ssp-config-key");
    public static final ConfigDomain coreDomain = new ConfigDomain("com.yahoo.ads.core", "yas-core-key");
    public static final ConfigDomain nativeDomain = new ConfigDomain("com.yahoo.ads.nativeplacement", null);
    public static final ConfigDomain inlineDomain = new ConfigDomain("com.yahoo.ads.inlineplacement", null);
    public static final ConfigDomain interstitialDomain = new ConfigDomain("com.yahoo.ads.interstitialplacement", null);
    public static final ConfigDomain vastDomain = new ConfigDomain("com.yahoo.ads.vast", null);
    public static final ConfigDomain vpaidDomain = new ConfigDomain("com.yahoo.ads.vpaid", null);
    public static final ConfigDomain flurryDomain = new ConfigDomain("com.yahoo.ads.flurry.analytics", null);

    /**
     * Built as filesDir + "/.com.yahoo.ads/" and created only when saveHandshake runs;
     * SspConfigPlugin reads the saved handshake from here.
     */
    public final File storageDir;
    public final String packageName;
    /**
     * Counts fetches since the last successful parse. It is checked before being incremented, so
     * after ten failed fetches (value 10) the eleventh ignores the configured base URL and uses
     * the default. It is reset to 0 after a parse succeeds.
     */
    public int handshakeAttempts = 0;
    /**
     * Set by compareAndSet when a fetch starts and cleared by the worker thread, so only one
     * request runs at a time.
     */
    public AtomicBoolean requestInProgress = new AtomicBoolean(false);

    public SspConfigProvider(final Context context) {
        Context applicationContext = context.getApplicationContext();
        storageDir = new File(applicationContext.getFilesDir() + "/.com.yahoo.ads/");
        packageName = applicationContext.getPackageName();
    }

    /** Convenience class that encapsulates the values required to properly configure a YASAds domain */
    public static final class ConfigDomain {
        public final String name;
        public final String key;

        /**
         * key is null for the domains that have no key.
         */
        public ConfigDomain(final String name, final String key) {
            this.name = name;
            this.key = key;
        }
    }

    /**
     * Parses and applies the configuration changes sent on the handshake response.
     *
     * @param contents the contents of the handshake
     * @return the error, or null if the handshake was applied
     */
    public static v_2 parseHandshake(String contents) {
        // Same error code, -1, as a JSON parse failure.
        if (contents == null) {
            return new v_2(logTag, "Handshake content is null -- nothing to parse", -1);
        }

        if (d0_2.f(Log.DEBUG)) {
            log.a("Parsing handshake:\n" + contents);
        }

        try {
            JSONObject jObj;
            jObj = new JSONObject(contents);
            // getString throws JSONException when "ver" is missing; that is caught below, so the
            // method returns code -1 before any value is applied.
            String ver = jObj.getString("ver");  // protocol version

            try {
                // Versions up to the supported one are accepted: "1", "0" or "-5" pass, "2"
                // returns code -3, and "abc" returns code -2.
                final int incomingVersion = Integer.parseInt(ver);
                if (incomingVersion > Integer.parseInt(SUPPORTED_HANDSHAKE_VERSION)) {
                    return new v_2(
                            logTag,
                            String.format("Handshake response did not contain a compatible version. Received version, %d and expected max version of %s", incomingVersion, SUPPORTED_HANDSHAKE_VERSION),
                            -3
                    );
                }
            } catch (final NumberFormatException e) {
                return new v_2(logTag, String.format("Handshake version is not a valid integer, %s", ver), -2);
            }

            // optJSONObject gives null when playlistServer is absent or is not an object.
            JSONObject obj = jObj.optJSONObject("playlistServer");
            String name = JsonUtils.getString("name", obj);
            // The names "orange" or "green", in any letter case, become the full waterfall
            // provider class name; any other name is stored unchanged.
            if("orange".equalsIgnoreCase(name) || "green".equalsIgnoreCase(name)) {
                name = "com.yahoo.ads.yahoosspwaterfallprovider.YahooSSPWaterfallProvider";
            }

            applyConfig(adsDomain, "waterfallProviderClass", name);
            applyConfig(adsDomain, "waterfallProviderBaseUrl", JsonUtils.getString("baseUrl",
                    obj));
            applyConfig(adsDomain, "enableBackgroundAdRequest", JsonUtils.getBoolean("enableBgAdRequest",
                    jObj));
            applyConfig(sspDomain, "reportingBaseUrl", JsonUtils.getString("rptBaseUrl",
                    jObj));
            applyConfig(coreDomain, "geoIpCheckUrl", JsonUtils.getString("geoIpCheckUrl",
                    jObj));
            applyConfig(coreDomain, "locationRequiresConsentTtl", JsonUtils.getInteger("geoIpCheckTtl",
                    jObj));
            Long geoIpCheckCacheTtl = null;
            // A value that getLong cannot convert to a long is treated the same as an absent
            // field.
            if (jObj.has("geoIpCheckCacheTtl")) {
                try {
                    geoIpCheckCacheTtl = jObj.getLong("geoIpCheckCacheTtl");
                } catch (JSONException e) {
                    // an unreadable value is treated as missing
                    geoIpCheckCacheTtl = null;
                }
            }
            applyConfig(coreDomain, "geoIpCheckCacheTtl", geoIpCheckCacheTtl);
            applyConfig(coreDomain, "flurryPublisherPassthroughTtl", JsonUtils.getInteger("flurryPublisherPassthroughTtl",
                    jObj));
            applyConfig(flurryDomain, "flurryApiKey", JsonUtils.getString("androidFlurryApiKey",
                    jObj));
            applyConfig(coreDomain, "sdkEnabled", JsonUtils.getBoolean("sdkEnabled",
                    jObj));
            applyConfig(coreDomain, "configurationProviderRefreshInterval", JsonUtils.getInteger("ttl",
                    jObj));
            // Stores the raw "ver" string, not the parsed integer.
            applyConfig(sspDomain, "version", ver);
            applyConfig(interstitialDomain, "interstitialAdExpirationTimeout", JsonUtils.getInteger("instlExpDur",
                    jObj));
            applyConfig(nativeDomain, "nativeAdExpirationTimeout", JsonUtils.getInteger("nativeExpDur",
                    jObj));
            applyConfig(inlineDomain, "inlineAdExpirationTimeout", JsonUtils.getInteger("inlineExpDur",
                    jObj));
            applyConfig(inlineDomain, "minInlineRefreshInterval", JsonUtils.getInteger("minInlineRefresh",
                    jObj));
            // The same value is applied to both the inline and the native domain, and
            // minImpressionDuration below works the same way.
            Integer minImpressionViewabilityPercent = JsonUtils.getInteger("minImpressionViewabilityPercent",
                    jObj);
            applyConfig(inlineDomain, "minImpressionViewabilityPercent", minImpressionViewabilityPercent);
            applyConfig(nativeDomain, "minImpressionViewabilityPercent", minImpressionViewabilityPercent);
            Integer minImpressionDuration = JsonUtils.getInteger("minImpressionDuration",
                    jObj);
            applyConfig(inlineDomain, "minImpressionDuration", minImpressionDuration);
            applyConfig(nativeDomain, "minImpressionDuration", minImpressionDuration);
            applyConfig(sspDomain, "reportingBatchFrequency", JsonUtils.getInteger("rptFreq",
                    jObj));
            applyConfig(sspDomain, "reportingBatchSize",JsonUtils.getInteger("rptBatchSize",
                    jObj));
            applyConfig(inlineDomain, "inlineAdRequestTimeout", JsonUtils.getInteger("inlineTmax",
                    jObj));
            applyConfig(interstitialDomain, "interstitialAdRequestTimeout", JsonUtils.getInteger("instlTmax",
                    jObj));
            applyConfig(nativeDomain, "nativeAdRequestTimeout", JsonUtils.getInteger("nativeTmax",
                    jObj));
            applyConfig(nativeDomain, "nativeAdComponentsTimeout", JsonUtils.getInteger("nativeComponentsTmax",
                    jObj));
            applyConfig(inlineDomain, "cacheReplenishmentThreshold", JsonUtils.getInteger("inlineCacheReplenishmentThreshold",
                    jObj));
            applyConfig(interstitialDomain, "cacheReplenishmentThreshold", JsonUtils.getInteger("interstitialCacheReplenishmentThreshold",
                    jObj));
            applyConfig(nativeDomain, "cacheReplenishmentThreshold", JsonUtils.getInteger("nativeCacheReplenishmentThreshold",
                    jObj));
            applyConfig(sspDomain, "clientMediationRequestTimeout", JsonUtils.getInteger("clientAdTmax",
                    jObj));
            applyConfig(sspDomain, "serverMediationRequestTimeout", JsonUtils.getInteger("serverAdTmax",
                    jObj));
            applyConfig(sspDomain, "exchangeRequestTimeout", JsonUtils.getInteger("exTmax",
                    jObj));
            applyConfig(vastDomain, "vastSkipRule", JsonUtils.getString("vastSkipRule",
                    jObj));
            applyConfig(vastDomain, "vastSkipOffsetMax", JsonUtils.getInteger("vastSkipOffsetMax",
                    jObj));
            applyConfig(vastDomain, "vastSkipOffsetMin", JsonUtils.getInteger("vastSkipOffsetMin",
                    jObj));
            applyConfig(sspDomain, "config", JsonUtils.getString("config", jObj));
            // The JSON field moatEnabled sets the omsdkEnabled key.
            applyConfig(omsdkDomain, "omsdkEnabled", JsonUtils.getBoolean("moatEnabled",
                    jObj));
            applyConfig(adsDomain, "autoPlayAudioEnabled", JsonUtils.getBoolean("autoPlayAudioEnabled",
                    jObj));

            // obj is reused for the "vpaid" sub-object and is null when it is absent or not an
            // object.
            obj = jObj.optJSONObject("vpaid");
            applyConfig(vpaidDomain, "vpaidStartAdTimeout", JsonUtils.getInteger("startAdTimeout",
                    obj));
            applyConfig(vpaidDomain, "vpaidSkipAdTimeout", JsonUtils.getInteger("skipAdTimeout",
                    obj));
            applyConfig(vpaidDomain, "vpaidAdUnitTimeout", JsonUtils.getInteger("adUnitTimeout",
                    obj));
            applyConfig(vpaidDomain, "vpaidHtmlEndCardTimeout", JsonUtils.getInteger("htmlEndCardTimeout",
                    obj));
            applyConfig(vpaidDomain, "vpaidMaxBackButtonDelay", JsonUtils.getInteger("maxBackButtonDelay",
                    obj));

            log.a("Handshake successfully parsed");
            // A null result means success; fetchHandshake saves the handshake file only in that
            // case.
            return null;
        } catch (JSONException e) {
            log.b("An error occurred parsing the handshake", e);
            // Reached only for a JSONException; version errors have already returned -2 or -3
            // above.
            return new v_2(logTag, "An error occurred parsing the handshake response", -1);
        }
    }

    public static void applyConfig(final ConfigDomain configDomain, final String key, final Object value) {
        // The domain key is null for unkeyed domains and is passed through as is.
        n_2.i(value, configDomain.name, key, configDomain.key);
    }

    /**
     * Kept as a string because it is sent as "ver" in the request body; it is parsed to compare
     * against incoming versions.
     */
    private static final String SUPPORTED_HANDSHAKE_VERSION = "1";
    private static final String DEFAULT_HANDSHAKE_URL = "https://app.ssp.yahoo.com";
    /**
     * Once handshakeAttempts reaches this count, the fetch uses DEFAULT_HANDSHAKE_URL instead of
     * the configured handshakeBaseUrl.
     */
    private static final int HANDSHAKE_MAX_ATTEMPTS = 10;
    /**
     * Passed as the timeout argument of AdRequestHelper.postRequest.
     */
    private static final int HANDSHAKE_HTTP_CONNECT_TIMEOUT = 15000;
    static final String HANDSHAKE_FILE = "handshake.json";

    /**
     * Produces
     * {"sdkVer":v,"ver":"1","os":"android","osv":release,"appId":package,"sdkInfo":{"editionId":v,"coreVer":"1.4.1"}},
     * with the same SDK version string v in sdkVer and editionId.
     */
    public final JSONObject buildRequestBody() throws JSONException {
        JSONObject body = new JSONObject();
        JSONObject sdkInfo = new JSONObject();
        String sdkVersion = YASAds.f.a;

        sdkInfo.put("editionId", sdkVersion);
        body.put("sdkVer", sdkVersion);
        body.put("ver", SUPPORTED_HANDSHAKE_VERSION);
        body.put("os", "android");
        body.put("osv", Build.VERSION.RELEASE);
        body.put("appId", packageName);
        sdkInfo.put("coreVer", "1.4.1");
        body.put("sdkInfo", sdkInfo);

        return body;
    }

    /**
     * Requests the handshake on a background thread, applies and saves it, then notifies the listener.
     */
    public final void fetchHandshake(final o_2.a_2 listener) {
        log.a("Processing configuration update request");
        // A call made while another fetch runs reports code -5 to its listener on the caller's
        // thread and starts nothing.
        if (!requestInProgress.compareAndSet(false, true)) {
            // There is already a request in process.
            v_2 result = new v_2(logTag,
                    "Handshake request already in progress",
                    -5);
            if (d0_2.f(Log.DEBUG)) {
                log.a(result.toString());
            }
            if (listener != null) {
                listener.a(this, result);
            }
            return;
        }

        Thread thread = new Thread() {
            @Override
            public void run() {
                String handshakeBaseUrl = DEFAULT_HANDSHAKE_URL;
                String handshakeUrlStr = null;
                // The stored base URL is looked up only while attempts remain; otherwise
                // handshakeUrlStr stays null and the default is kept.
                if (handshakeAttempts < HANDSHAKE_MAX_ATTEMPTS) {
                    handshakeUrlStr = n_2.e(sspDomain.name, "handshakeBaseUrl", DEFAULT_HANDSHAKE_URL);
                }
                if (handshakeUrlStr != null) {
                    handshakeBaseUrl = handshakeUrlStr;
                }
                handshakeUrlStr = handshakeBaseUrl + "/admax/sdk/handshake/1";
                // Incremented before the request, so the logged attempt number includes this one.
                handshakeAttempts++;
                if (d0_2.f(Log.DEBUG)) {
                    log.a(String.format("Requesting handshake from '%s' - attempt %d", handshakeUrlStr, handshakeAttempts));
                }

                v_2 result = null;
                AdRequestHelper.HttpResponse response = null;

                //region 1. Make the request
                try {
                    // Only building the body throws the caught JSONException; then response stays
                    // null and the result below is code -4.
                    final String body = buildRequestBody().toString();
                    if (d0_2.f(Log.DEBUG)) {
                        log.a(String.format("Requesting handshake.\n\tattempt: %d\n\turl: %s\n\tpost data: %s", handshakeAttempts,
                                handshakeUrlStr, body));
                    }

                    // POST the request
                    response = AdRequestHelper.postRequest(handshakeUrlStr, body, HANDSHAKE_HTTP_CONNECT_TIMEOUT,
                            "application/json", null);

                } catch (JSONException e) {
                    log.d("Cannot build the handshake request data", e);
                }
                //endregion

                //region 2. Parse the response
                if (response == null) {
                    // A missing response and a non-200 status both give code -4; a 200 response's
                    // parse errors give -1, -2 or -3.
                    result = new v_2(logTag, "No response from handshake HTTP request", -4);
                } else if (response.responseCode != HttpURLConnection.HTTP_OK) {
                    result = new v_2(logTag, String.format("Handshake request failed with HTTP response code: %d", response.responseCode), -4);
                } else {
                    result = parseHandshake(response.content);
                }
                //endregion

                //region 3. Save the response
                if (result == null) {
                    // The raw content is written only after it parsed, and a failed write only
                    // logs, so the listener still receives null.
                    saveHandshake(response.content);
                    handshakeAttempts = 0;
                } else if (d0_2.f(Log.DEBUG)) {
                    log.a(result.toString());
                }
                //endregion

                //region 4. Set the state and notify the callback
                requestInProgress.set(false);
                // The flag is cleared just before this call, so a listener can start a new fetch
                // from inside the callback; the callback runs on the worker thread.
                if (listener != null) {
                    listener.a(SspConfigProvider.this, result);
                }
                //endregion

            }
        };
        // fetchHandshake returns right away; the listener is called later from the new thread.
        thread.start();
    }

    /** Saves the handshake response to file */
    private void saveHandshake(final String contents) {
        File file;

        log.a("Saving handshake file");
        FileOutputStream fos = null;
        try {
            // It is not a problem if the directory already exists
            storageDir.mkdirs();

            // Same file name SspConfigPlugin reads at startup; an existing file is overwritten.
            file = new File(storageDir, HANDSHAKE_FILE);
            fos = new FileOutputStream(file);
            // Closing the writer also closes fos; closeQuietly in finally covers the case where
            // the writer could not be created.
            try (OutputStreamWriter writer = new OutputStreamWriter(fos, "UTF-8")) {
                writer.write(contents);
            }
        } catch (IOException e) {
            log.d("Could not write handshake " + HANDSHAKE_FILE, e);
        } finally {
            IoUtils.closeQuietly(fos);
        }
    }
}
