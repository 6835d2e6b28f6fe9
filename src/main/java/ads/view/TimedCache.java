/*
 * Analytics subclass that holds a Snapshot of string values and the milliseconds its load took. It
 * starts empty with a duration of 0, and CacheLoadTask replaces it while holding this instance's
 * lock.
 */
package ads.view;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

public final class TimedCache extends Analytics {
    @NonNull
    public Snapshot snapshot = new Snapshot(new HashMap<String, String>(), 0);

    public static final class Snapshot {
        @NonNull
        public final Map<String, String> values;
        public final long durationMillis;

        public Snapshot(@NonNull HashMap values, long durationMillis) {
            this.values = values;
            this.durationMillis = durationMillis;
        }
    }
}
