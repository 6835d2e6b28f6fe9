/*
 * Holds the mutable timing state that ActivityTracker reads and writes, plus a static helper that
 * sends one duration as an event.
 */
package analytics;

import java.util.HashMap;

/**
 * Holds the state used to measure screen, foreground and background times.
 */
public final class ScreenTimeTracker {
    public static ScreenTimeTracker instance;
    /**
     * Callback for activity lifecycle events.
     */
    public ActivityTracker activityTracker;
    public boolean enabled;
    public ScreenSession currentScreen;
    /**
     * Both marks come from System.nanoTime, so they only mean something as differences within one
     * process.
     */
    public long lastSessionTime; // nanos
    public long foregroundStartTime; // nanos
    public int activityCount;
    public boolean changingConfigs;
    /**
     * Keyed by Activity.toString, with one entry per resumed activity until its pause.
     */
    public HashMap screenMap;

    public ScreenTimeTracker() {
        this.enabled = false;
        this.lastSessionTime = 0;
        this.foregroundStartTime = 0;
        this.activityCount = 0;
        this.changingConfigs = false;
        this.screenMap = new HashMap<>();
    }

    public static void logScreenDuration(final String eventName, String currentScreen, long durationMillis) {
        final HashMap params = com.applovin.impl.mediation.j_2.f("fl.current.screen", currentScreen);
        params.put(eventName, Long.toString(durationMillis));
        final Analytics analytics = Analytics.getInstance();
        // When FeatureFlags entry 16 is off, the built params are dropped without logging.
        if (FeatureFlags.isEnabled(16)) {
            analytics.logEvent("Flurry.ForegroundTime", params, false, false);
        }
    }
}
