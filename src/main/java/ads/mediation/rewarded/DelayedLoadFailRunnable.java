/*
 * Posted by LoadFailureThrottle.throttleLoad to the main looper, it reports the postponed failure
 * under the "mediation" key and then clears that key's delayed flag.
 */
package ads.mediation.rewarded;

import le.SmashError;

public final class DelayedLoadFailRunnable implements Runnable {
    public final String key = "mediation";
    public final LoadFailureThrottle manager;
    public final SmashError error;

    public DelayedLoadFailRunnable(LoadFailureThrottle load, SmashError smashError) {
        this.manager = load;
        this.error = smashError;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.manager.notifyLoadFailed(key, error);
        // Clearing the flag only after reporting makes isDelayed return false again, so later
        // failures are no longer dropped.
        manager.delayedFlags.put(key, false);
    }
}
