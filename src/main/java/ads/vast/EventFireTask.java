/*
 * Fires each tracking event's URL in turn on the thread running the task, skipping null entries
 * and URLs rejected by k0_2.v.
 */
package ads.vast;

import android.util.Log;

import androidx.lifecycle.k0_2;

import com.yahoo.ads.d0_2;

import java.util.ArrayList;
import java.util.List;

import utils.AdRequestHelper;

public final class EventFireTask implements Runnable {
    public final List events;

    public EventFireTask(ArrayList events) {
        this.events = events;
    }

    @Override
    public final void run() {
        for (Object obj : events) {
            // Every list element must be a TrackingEvent, or the cast throws.
            TrackingEvent event = (TrackingEvent) obj;
            if (event == null || k0_2.v(event.url)) continue;
            if (d0_2.f(Log.DEBUG)) {
                TrackingEvent.LOG.a("Firing event " + event.toString());
            }
            AdRequestHelper.fireUrl(event.url);
        }
        // Decremented once per batch, after the loop, to balance the single increment in
        // TrackingEvent.dispatch.
        TrackingEvent.PENDING_COUNT.decrementAndGet();
    }
}
