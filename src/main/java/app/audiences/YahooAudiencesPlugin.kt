/*
 * Forwards ad events from the EventBus to the Flurry analytics agent and keeps the agent's
 * settings in line with the ad SDK's. Enabling the plugin through a() starts Flurry with the
 * configured key, applies the log level and privacy consents, and then subscribes eight handlers.
 * Four handlers turn impression, click, reward and skip messages into AnalyticsEvent logs. The
 * other four reapply the log level, consents, location reporting or configuration when those
 * change. Log level and consent updates check Analytics.initialized, and until initFlurry sets it
 * they only write a log line, so initFlurry has to run first.
 */
package app.audiences

import agent.AgentConfig
import analytics.AnalyticsAgent
import analytics.AnalyticsConsent
import analytics.AnalyticsEvent
import analytics.sdk.AddOriginTask
import analytics.sdk.AgentPreconditions
import analytics.sdk.Analytics
import analytics.LocationProvider
import analytics.sdk.LocationTask
import analytics.sdk.ProviderObservers
import analytics.sdk.ProviderRegistry
import android.content.Context
import android.net.Uri
import android.text.TextUtils
import androidx.lifecycle.k0_2
import click.ClickEvent
import com.yahoo.ads.YASAds
import com.yahoo.ads.d0_2
import com.yahoo.ads.h0_2
import com.yahoo.ads.j_2
import com.yahoo.ads.n_2
import com.yahoo.ads.w_2
import com.yahoo.ads.y_2
import app.webview.AppContext
import events.EventBus
import events.EventHandler
import java.util.ArrayList
import java.util.HashMap
import logging.AgentLog
import util.TimerUtils
import util.UrlUtils

/**
 * Yahoo Audiences plugin which provides flurry analytics events mapping.
 */
class YahooAudiencesPlugin(val context: Context) : h0_2(context, NAME, "Yahoo Audiences Plugin") {
    val logger = d0_2(YahooAudiencesPlugin::class.java.simpleName)

    override fun b(): Boolean {
        return true
    }

    /**
     * Runs the setup in a fixed order. initFlurry comes first so that setLogLevel and
     * updateAllConsents find Analytics.initialized already set. If they ran earlier, each would
     * only log an "Invalid call" line and its setting would be lost. The handlers are subscribed
     * last.
     */
    override fun a() {
        logger.a("Flurry Analytics plugin enabled")
        // The key is looked up under the same component and key pair that configListener matches,
        // so a later change to it reaches initFlurry again with the new value.
        initFlurry(n_2.e("com.yahoo.ads.flurry.analytics", CONFIG_FLURRY_API_KEY, null))
        setLogLevel(d0_2.b)
        updateAllConsents()
        logger.a("Registering event receivers")

        EventBus.subscribe(impressionListener, "com.yahoo.ads.impression")
        EventBus.subscribe(clickListener, "com.yahoo.audiences.ads.click")
        EventBus.subscribe(rewardListener, "com.yahoo.ads.reward")
        EventBus.subscribe(skipListener, "com.yahoo.ads.skipped")
        EventBus.subscribe(logLevelListener, "com.yahoo.ads.loglevel.change")
        EventBus.subscribe(privacyListener, "com.yahoo.ads.dataprivacy.change")
        EventBus.subscribe(locationListener, "com.yahoo.ads.locationaccess.change")
        EventBus.subscribe(configListener, "com.yahoo.ads.configuration.change")
    }

    /**
     * Ignores the payload and logs AD_IMPRESSION without parameters, whatever the message carries.
     */
    val impressionListener: EventHandler = object : EventHandler() {
        override fun handle(data: Any?) {
            val event = AnalyticsEvent.AD_IMPRESSION
            AnalyticsAgent.logEvent(event, null)
            if (d0_2.f(3)) {
                logger.a("Flurry Analytics event logged: $event")
            }
        }
    }

    /**
     * Only ClickEvent payloads produce an AD_CLICK log. destinationURL is always set, and
     * appStoreID is added only for Play Store links. For example, a URL containing play.google.com
     * with the query id=x gives appStoreID x.
     */
    val clickListener: EventHandler = object : EventHandler() {
        override fun handle(data: Any?) {
            if (data is ClickEvent) {
                if (d0_2.f(3)) {
                    logger.a("YahooAudiencesClickEvent: $data")
                }
                val eventInfo = AnalyticsEvent.Params()
                eventInfo.values.put("destinationURL", data.url)
                val url = data.url
                var appId: String? = null
                // If k0_2.v(url) holds, only a warning is written and appId stays null, but the
                // click is still logged.
                if (k0_2.v(url)) {
                    UrlUtils.logger.c("Unable to get app id empty or null url")
                } else if (url.contains("play.google.com")) {
                    // Parse errors are caught here, so a malformed Play Store URL still logs the
                    // click, just without appStoreID.
                    try {
                        appId = Uri.parse(url).getQueryParameter("id")
                    } catch (e: Exception) {
                        UrlUtils.logger.c("Error parsing app id from url")
                    }
                }
                // appId is still null for URLs that aren't Play Store links and for failed parses,
                // so the parameter is left out in those cases.
                if (!k0_2.v(appId)) {
                    eventInfo.values.put("appStoreID", appId)
                }
                AnalyticsAgent.logEvent(AnalyticsEvent.AD_CLICK, eventInfo)
            }
            if (d0_2.f(3)) {
                logger.a("Flurry Analytics event logged: " + AnalyticsEvent.AD_CLICK)
            }
        }
    }

    /**
     * The payload only triggers the update. The level applied is re-read from d0_2.b, not taken
     * from the message.
     */
    val logLevelListener: EventHandler = object : EventHandler() {
        override fun handle(data: Any?) {
            if (data is d0_2.a_2) {
                if (d0_2.f(3)) {
                    logger.a("Flurry Analytics log level change: " + d0_2.h(d0_2.b))
                }
                setLogLevel(d0_2.b)
            }
        }
    }

    /**
     * Writes straight to the live location provider, without checking Analytics.initialized.
     * reportLocation is true only when YASAds.t equals 1; any other value turns location reporting
     * off.
     */
    val locationListener: EventHandler = object : EventHandler() {
        override fun handle(data: Any?) {
            if (data is YASAds.d_2) {
                // The new mode stands in YASAds.t, which initFlurry reads the same way.
                val reportLocation = YASAds.t == 1
                if (d0_2.f(3)) {
                    logger.a("Flurry Analytics location access change: " + YASAds.t)
                }
                ProviderRegistry.getInstance().locationProvider.reportLocation = reportLocation
            }
        }
    }

    /**
     * Same pattern as impressionListener: the payload is ignored and AD_REWARDED is logged without
     * parameters.
     */
    val rewardListener: EventHandler = object : EventHandler() {
        override fun handle(data: Any?) {
            val event = AnalyticsEvent.AD_REWARDED
            AnalyticsAgent.logEvent(event, null)
            if (d0_2.f(3)) {
                logger.a("Flurry Analytics event logged: $event")
            }
        }
    }

    /**
     * Same pattern again, this time logging AD_SKIPPED.
     */
    val skipListener: EventHandler = object : EventHandler() {
        override fun handle(data: Any?) {
            val event = AnalyticsEvent.AD_SKIPPED
            AnalyticsAgent.logEvent(event, null)
            if (d0_2.f(3)) {
                logger.a("Flurry Analytics event logged: $event")
            }
        }
    }

    /**
     * Ignores the payload and reapplies both CCPA and GDPR through updateAllConsents.
     */
    val privacyListener: EventHandler = object : EventHandler() {
        override fun handle(data: Any?) {
            if (d0_2.f(3)) {
                logger.a("Flurry Analytics data privacy changed")
            }
            updateAllConsents()
        }
    }

    /**
     * Acts only on n_2.a_2 payloads and dispatches on their component (a) and key (b). Any pair
     * not listed here is ignored. The new value (c) is passed on only when the Flurry key changes;
     * the other branches re-read their settings themselves.
     */
    val configListener: EventHandler = object : EventHandler() {
        override fun handle(data: Any?) {
            if (data is n_2.a_2) {
                if ("com.yahoo.ads.flurry.analytics" == data.a && CONFIG_FLURRY_API_KEY == data.b) {
                    if (d0_2.f(3)) {
                        logger.a("Flurry Analytics api key change")
                    }
                    initFlurry(data.c as String)
                } else if ("com.yahoo.ads.core" == data.a && "gdprApplies" == data.b) {
                    if (d0_2.f(3)) {
                        logger.a("GDPR Applies change: " + data.c)
                    }
                    updateGdprConsent()
                } else if ("com.yahoo.ads.core" == data.a && "ccpaApplies" == data.b) {
                    if (d0_2.f(3)) {
                        logger.a("CCPA Applies change: " + data.c)
                    }
                    updateCcpaConsent()
                } else if ("com.yahoo.ads.core" == data.a && CONFIG_PASSTHROUGH_TTL == data.b) {
                    if (d0_2.f(3)) {
                        logger.a("Flurry Passthrough TTL change: " + data.c)
                    }
                    // A TTL change cancels any timer held in passthroughTimer. A new
                    // PassthroughTask is scheduled only while a session is active.
                    passthroughTimer?.cancel()
                    if (AnalyticsAgent.hasActiveSession()) {
                        TimerUtils.schedule(PassthroughTask(this@YahooAudiencesPlugin))
                    }
                }
            }
        }
    }

    /**
     * Can be null; the safe call in configListener skips the cancel in that case.
     */
    var passthroughTimer: TimerUtils.ScheduledTimer? = null

    /**
     * Has three outcomes: no key means only a warning, an active session means only an info line,
     * and otherwise Flurry is started and the app origin is added. In every case, the final block
     * then schedules PassthroughTask if a session is active.
     */
    fun initFlurry(apiKey: String?) {
        if (k0_2.v(apiKey)) {
            logger.c("Flurry Analytics not initialized. Flurry api key not found.")
        } else if (AnalyticsAgent.hasActiveSession()) {
            logger.i("Flurry Analytics session already started")
        } else {
            if (d0_2.f(3)) {
                logger.a("Flurry Analytics api key is set")
            }
            val origins = ArrayList<String>()
            // Read before start-up so that the location provider begins with the current setting.
            val reportLocation = YASAds.t == 1
            val apiKeyStr: String = apiKey!!
            if (AnalyticsAgent.isAvailable()) {
                if (TextUtils.isEmpty(apiKey)) {
                    throw IllegalArgumentException("API key not specified")
                }
                AppContext.applicationContext = context.applicationContext
                AgentConfig.getInstance().apiKey = apiKeyStr
                //Flurry SDK start
                val analytics = Analytics.getQueue()
                // Analytics.initialized stops a second start-up. It is set only at the end of this
                // block, after the providers, listeners and location task are all in place.
                if (Analytics.initialized.get()) {
                    AgentLog.log(2, "Invalid call to Init. Flurry is already initialized")
                } else {
                    AgentLog.log(2, "Initializing Flurry SDK")
                    if (Analytics.initialized.get()) {
                        AgentLog.log(2, "Overridden call to register. Flurry is already initialized")
                    }
                    AgentPreconditions.check()
                    analytics.post(Analytics.SessionStarter(context, origins))
                    val observers: ProviderObservers
                    // The ProviderObservers singleton is created lazily under a class lock, so
                    // concurrent starts share one instance.
                    synchronized(ProviderObservers::class.java) {
                        if (ProviderObservers.instance == null) {
                            ProviderObservers.instance = ProviderObservers()
                        }
                        observers = ProviderObservers.instance
                    }

                    val registry = ProviderRegistry.getInstance()
                    // A null registry skips all fifteen subscriptions but not the rest of
                    // start-up.
                    if (registry != null) {
                        registry.locationProvider.subscribe(observers.locationObserver)
                        registry.networkProvider.subscribe(observers.networkObserver)
                        registry.appStateProvider.subscribe(observers.appStateObserver)
                        registry.sessionProvider.subscribe(observers.sessionObserver)
                        registry.deviceProvider.subscribe(observers.deviceObserver)
                        registry.reportingProvider.subscribe(observers.reportingObserver)
                        registry.frameworkProvider.subscribe(observers.frameworkObserver)
                        registry.timeZoneProvider.subscribe(observers.timeZoneObserver)
                        registry.lifecycleProvider.subscribe(observers.lifecycleObserver)
                        registry.publisherProvider.subscribe(observers.publisherObserver)
                        registry.deviceIdProvider.subscribe(observers.deviceIdObserver)
                        registry.consentProvider.subscribe(observers.consentObserver)
                        registry.notificationProvider.subscribe(observers.notificationObserver)
                        registry.crashProvider.subscribe(observers.crashObserver)
                        registry.installProvider.subscribe(observers.installObserver)
                    }
                    AgentConfig.getInstance().initialize()
                    ProviderRegistry.getInstance().lifecycleProvider.start()
                    val locationManager: LocationProvider = ProviderRegistry.getInstance().locationProvider
                    locationManager.reportLocation = reportLocation
                    if (!reportLocation) {
                        AgentLog.log(
                            5,
                            "Location analytics report is disabled, please enable it to improve your Flurry analytics metrics."
                        )
                    }
                    // The location task runs only after reportLocation has been set just above.
                    locationManager.runTask(LocationTask(locationManager))

                    ProviderRegistry.getInstance().reportingProvider.enabled = true

                    AgentLog.logEnabled = true
                    AgentLog.logLevel = 5

                    analytics.post(Analytics.EventListener())
                    analytics.post(Analytics.ErrorListener())
                    analytics.post(Analytics.LifecycleListener(context))
                    analytics.post(Analytics.ConsentListener())

                    // From here on, setLogLevel, updateCcpaConsent, updateGdprConsent and the
                    // origin step below stop being log-only.
                    Analytics.initialized.set(true)
                }
            }

            // Runs whether or not this call did the start-up. AddOriginTask is posted only when
            // Analytics.initialized is true; otherwise only a log line is written.
            val currentOriginApp = YASAds.f.a
            val analytics = Analytics.getQueue()
            if (!Analytics.initialized.get()) {
                AgentLog.log(2, "Invalid call to addOrigin. Flurry is not initialized")
            } else {
                analytics.post(
                    AddOriginTask(
                        currentOriginApp
                    )
                )
            }
        }

        // Also reached from the no-key branch and the session-already-started branch.
        if (AnalyticsAgent.hasActiveSession()) {
            TimerUtils.schedule(PassthroughTask(this))
        }
    }

    /**
     * dataSaleOptOutCCPA is the OR of the ccpaApplies setting (false by default) and the check on
     * the "ccpa" holder. For example, ccpaApplies true gives true whatever the holder holds. The
     * value is posted only when the agent is available and initialized, but it is logged either
     * way.
     */
    fun updateCcpaConsent() {
        val isCcpaScope =
            n_2.b("com.yahoo.ads.core", "ccpaApplies", false)
        val privacyStringsHolder = YASAds.b("ccpa")
        val consentStringPresent = privacyStringsHolder is j_2 && !k0_2.v(null)
        val dataSaleOptOutCCPA = isCcpaScope || consentStringPresent
        if (AnalyticsAgent.isAvailable()) {
            val analytics = Analytics.getQueue()
            if (!Analytics.initialized.get()) {
                AgentLog.log(2, "Invalid call to setDataSaleOptOut. Flurry is not initialized")
            } else {
                analytics.post(Analytics.CcpaListener(dataSaleOptOutCCPA))
            }
        }
        if (d0_2.f(3)) {
            logger.a("Flurry Analytics dataSaleOptOutCCPA is set to $dataSaleOptOutCCPA")
        }
    }

    /**
     * consentStrings stays null unless the "gdpr" holder check passes. The consent object pairs it
     * with gdprApplies (false by default). The provider update is synchronized on
     * AnalyticsAgent::class.java, so it runs one at a time with any other code locked on the same
     * class object.
     */
    fun updateGdprConsent() {
        val gdprPrivacyHolder = YASAds.b("gdpr")
        var consentStrings: HashMap<String, Any?>? = null
        // if the holder has valid data use it
        if (gdprPrivacyHolder is w_2 && !k0_2.v(null)) {
            consentStrings = hashMapOf<String, Any?>("iab" to null)
        }
        val isGdprConsentAvailable = n_2.b("com.yahoo.ads.core", "gdprApplies", false)
        val flurryConsent = AnalyticsConsent(consentStrings, isGdprConsentAvailable)
        synchronized(AnalyticsAgent::class.java) {
            if (AnalyticsAgent.isAvailable()) {
                Analytics.getQueue()
                if (!Analytics.initialized.get()) {
                    AgentLog.log(2, "Invalid call to updateFlurryConsent. Flurry is not initialized")
                } else {
                    ProviderRegistry.getInstance().consentProvider.update(flurryConsent)
                }
            }
        }
        if (d0_2.f(3)) {
            logger.a("Flurry Analytics isGdprScope is set to $isGdprConsentAvailable")
            logger.a("Flurry Analytics consentStrings is set to $consentStrings")
        }
    }

    /**
     * Called from a() at start-up and from privacyListener whenever privacy settings change.
     */
    fun updateAllConsents() {
        updateCcpaConsent()
        updateGdprConsent()

        val gppPrivacyHolder = YASAds.b("gpp")
        // if the holder has valid data use it
        if (gppPrivacyHolder is y_2 && !k0_2.v(null)) {
            throw NullPointerException()
        }
    }

    /**
     * Makes two separate guarded writes to AgentLog. Each one is skipped, with only a log line,
     * while the agent is unavailable or not yet initialized, and the level is logged in every
     * case.
     */
    fun setLogLevel(level: Int) {
        if (AnalyticsAgent.isAvailable()) {
            Analytics.getQueue()
            if (!Analytics.initialized.get()) {
                AgentLog.log(2, "Invalid call to setLogEnabled. Flurry is not initialized")
            } else {
                AgentLog.logEnabled = false
            }
        }
        if (AnalyticsAgent.isAvailable()) {
            Analytics.getQueue()
            if (!Analytics.initialized.get()) {
                AgentLog.log(2, "Invalid call to setLogLevel. Flurry is not initialized")
            } else {
                AgentLog.logLevel = level
            }
        }
        if (d0_2.f(3)) {
            logger.a("Flurry Analytics LogLevel: " + d0_2.h(level))
        }
    }

    /**
     * NAME is the plugin id given to the base class. The two CONFIG keys are the configuration
     * keys that a() and configListener match.
     */
    companion object {
        const val NAME = "com.yahoo.audiences"
        const val CONFIG_FLURRY_API_KEY = "flurryApiKey"
        const val CONFIG_PASSTHROUGH_TTL = "flurryPublisherPassthroughTtl"
    }
}
