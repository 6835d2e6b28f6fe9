/*
 * Pairs an event name with a URL, plus static helpers that hand batches of events to a background
 * EventFireTask. PENDING_COUNT goes up once per dispatched batch and down when EventFireTask
 * finishes that batch, so it counts batches queued or running.
 */
package ads.vast;

import androidx.lifecycle.k0_2;

import com.yahoo.ads.d0_2;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import utils.TaskExecutor;

public class TrackingEvent {
    public static final d0_2 LOG = new d0_2(TrackingEvent.class.getSimpleName());
    public final String name;
    public final String url;

    /**
     * Updated from the dispatching thread and the background task, hence atomic.
     */
    public static AtomicInteger PENDING_COUNT = new AtomicInteger();

    public TrackingEvent(String name, String url) {
        this.name = name;
        this.url = url;
    }

    public static void dispatch(ArrayList events) {
        // Empty batches are dropped before the counter changes, which keeps increments and
        // decrements paired.
        if (events.isEmpty()) return;
        PENDING_COUNT.incrementAndGet();
        TaskExecutor.runInBackground(new EventFireTask(events));
    }

    public static void dispatchUrls(String name, ArrayList list) {
        if (list == null || list.isEmpty()) return;

        ArrayList events = new ArrayList<>();
        for (Object t : list) {
            final String url = (String) t;

            // Entries rejected by k0_2.v are left out; if none remain, dispatch does nothing.
            if (k0_2.v(url)) continue;
            events.add(new TrackingEvent(name, url));
        }
        dispatch(events);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TrackingEvent)) return false;

        TrackingEvent that = (TrackingEvent) obj;
        // Equality uses both name and url, matching hashCode, so equal events match in contains
        // checks and sets.
        return this.name.equals(that.name) && this.url.equals(that.url);
    }

    @Override
    public final int hashCode() {
        int result = url.hashCode();
        result = 31 * result + name.hashCode();
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("TrackingEvent{");
        sb.append("name='").append(name).append('\'');
        sb.append(", url='").append(url).append('\'');
        sb.append('}');
        return sb.toString();
    }
}
