/*
 * Turns activity lifecycle callbacks into timing events, keeping all of its state in the shared
 * ScreenTimeTracker. Each resume opens a ScreenSession, stored in screenMap under the activity's
 * toString. A one-shot layout listener then reports that session with its resume and layout times.
 * Pause removes the session and, if it was reported, sends its duration. A count of resumed
 * activities marks app-level transitions: the step to one logs background time and the step to
 * zero logs foreground time, both measured from foregroundStartTime.
 */
package analytics;

import android.app.Activity;
import android.view.ViewTreeObserver;

import java.util.HashMap;

/**
 * Tracks activity lifecycle callbacks to measure screen, foreground and background times.
 */
public final class ActivityTracker implements ActivityLifecycleMonitor.ActivityCallbacks {
    /**
     * Shared mutable state; this class keeps no timing fields of its own.
     */
    public final ScreenTimeTracker sessionState;

    public ActivityTracker(ScreenTimeTracker sessionState) {
        this.sessionState = sessionState;
    }

    @Override
    public final void onActivityResumed(final Activity activity) {
        String previousScreen = null;
        ScreenSession screenSession;
        if (this.sessionState.currentScreen != null) {
            previousScreen = this.sessionState.currentScreen.name;
        }
        // The previous name is read before currentScreen is replaced, so each screen is linked to
        // the one resumed before it.
        screenSession = new ScreenSession(activity.getClass().getSimpleName(), previousScreen);
        this.sessionState.currentScreen = screenSession;
        this.sessionState.screenMap.put(activity.toString(), this.sessionState.currentScreen);

        ScreenTimeTracker data = this.sessionState;
        data.activityCount++;
        // Only the first resumed activity counts as a return from background. After a rotation,
        // changingConfigs is still true from the pause, so no background time is logged. Example:
        // a pause at 5.0 s and a resume at 8.0 s give a delta of 3000 ms. Dividing and then
        // casting truncates, so 2,999,999 ns becomes 2 ms.
        if (data.activityCount == 1 && !data.changingConfigs) {
            long nsNow = System.nanoTime();
            long delta = (long) ((nsNow - data.foregroundStartTime) / 1000000.0);
            data.foregroundStartTime = nsNow;
            data.lastSessionTime = nsNow;
            if (data.enabled) {
                ScreenTimeTracker.logScreenDuration("fl.background.time", activity.getClass().getSimpleName(), delta);
            }
        }

        activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public final void onGlobalLayout() {
                // Removed on the first call, so the layout is measured and reported at most once
                // per resume.
                activity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);

                ScreenTimeTracker screenTimeData = sessionState;
                if (screenTimeData.enabled && screenTimeData.currentScreen != null) {
                    long endNs = System.nanoTime();
                    // Milliseconds from the last resume or onAppActive to the first layout pass.
                    screenTimeData.currentScreen.layoutTime = (long) ((endNs - screenTimeData.lastSessionTime) / 1000000.0);

                    final ScreenSession localSess = screenTimeData.currentScreen;
                    // Prevents a second start event for the same session; onActivityPaused clears
                    // the flag after sending the duration.
                    if (!localSess.reported) {
                        final Analytics analytics = Analytics.getInstance();
                        if (localSess.previousScreen != null) {
                            localSess.params.put("fl.previous.screen", localSess.previousScreen);
                        }
                        localSess.params.put("fl.current.screen", localSess.name);
                        localSess.params.put("fl.resume.time", Long.toString(localSess.resumeTime));
                        localSess.params.put("fl.layout.time", Long.toString(localSess.layoutTime));

                        final HashMap paramsCopy = localSess.params;
                        if (FeatureFlags.isEnabled(16)) {
                            analytics.logEvent("Flurry.ScreenTime", paramsCopy, true, true);
                        }
                        // Set even when FeatureFlags entry 16 is off, so onActivityPaused still
                        // computes the duration and tries to send it.
                        localSess.reported = true;
                    }
                }
            }
        });

    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Uses the same toString key as the resume; null if this tracker never recorded a resume
        // for this activity.
        ScreenSession screenSessionData = (ScreenSession) sessionState.screenMap.remove(activity.toString());
        this.sessionState.changingConfigs = activity.isChangingConfigurations();

        ScreenTimeTracker screenTimeData = this.sessionState;
        screenTimeData.activityCount--;
        ScreenTimeTracker data = this.sessionState;
        // A count of zero without a configuration change means the app left the foreground.
        // Restarting foregroundStartTime here makes the next first resume measure background time
        // from this point.
        if (data.activityCount == 0 && !data.changingConfigs) {
            long nsNow = System.nanoTime();
            long delta = (long) ((nsNow - data.foregroundStartTime) / 1000000.0);
            data.foregroundStartTime = nsNow;
            if (!data.enabled) {
                return;
            }
            ScreenTimeTracker.logScreenDuration("fl.foreground.time", activity.getClass().getSimpleName(), delta);
        }

        // A duration is sent only for sessions that were marked reported at layout.
        if (!sessionState.enabled || screenSessionData == null || !screenSessionData.reported) {
            return;
        }

        final Analytics analytics = Analytics.getInstance();
        long endTime = System.nanoTime();
        long duration = (long) ((endTime - screenSessionData.startTime) / 1000000.0);

        screenSessionData.params.put("fl.duration", Long.toString(duration));
        final HashMap paramsCopy = screenSessionData.params;

        if (FeatureFlags.isEnabled(16)) {
            analytics.logEvent("Flurry.ScreenTime", paramsCopy, true, false);
        }
        screenSessionData.reported = false;

    }

    @Override
    public final void onActivityStopped(Activity activity) {
        if (sessionState.enabled && sessionState.currentScreen != null) {
            long endTime = System.nanoTime();
            // Applies to currentScreen, not to the stopped activity's session; if another activity
            // has already resumed, that newer screen gets the value.
            sessionState.currentScreen.resumeTime = (long) ((endTime - sessionState.lastSessionTime) / 1000000.0);
        }
    }

    @Override
    public final void onAppActive() {
        // Restarts the mark from which layoutTime and resumeTime are measured.
        sessionState.lastSessionTime = System.nanoTime();
    }

}
