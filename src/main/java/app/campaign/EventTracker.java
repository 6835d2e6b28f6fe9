/*
 * Creates event builders stamped with the instance id, a timestamp and the current position
 * context, and enqueues built events on an UploadWorker after numbering and chaining them.
 */
package app.campaign;

import android.os.SystemClock;

import app.campaign.h1_2;
import app.campaign.s4_2;

public final class EventTracker {
    public final EventContextProvider clock;
    public final UploadWorker sink;
    public int sequence = 1;
    public final CancelClickAction.ActivityCallbacks lastEvent = new CancelClickAction.ActivityCallbacks();
    public long lastTimestamp;

    public EventTracker(EventContextProvider clock, UploadWorker sink) {
        this.clock = clock;
        this.sink = sink;
    }

    public final Event.EventBuilder createEvent(EventType type, String name) {
        PositionEvent position = clock.currentContext();
        Event.EventBuilder builder = new Event.EventBuilder();
        builder.instanceId = EventContextProvider.instanceId;
        builder.type = type;
        builder.name = name;
        // With Clock.synced, time comes from Clock and the wall clock goes in systemTime;
        // otherwise time is the wall clock and elapsedRealtime is recorded instead.
        if (Clock.synced) {
            builder.time = Clock.currentTime();
            builder.systemTime = System.currentTimeMillis();
        } else {
            builder.time = System.currentTimeMillis();
            builder.elapsedRealtime = SystemClock.elapsedRealtime();
        }
        builder.info = position.info;
        builder.app = position.app;
        builder.user = position.user;
        return builder;
    }

    // Numbers each non-usage event and links it to the previous one before handing it off.
    public final synchronized void enqueue(Event.EventBuilder event) {
        // Synchronized so sequence and lastEvent change together. USAGES events are neither
        // numbered nor remembered as previous. Example: the first other event gets sessionSeq 1
        // and no eventPrev; the next gets 2 and an eventPrev with the first one's type and name.
        if (event.type != EventType.USAGES) {
            int i = sequence;
            event.sessionSeq = i;
            sequence = (i + 1);
            CancelClickAction.ActivityCallbacks previous;
            if (lastEvent.type != null) {
                previous = lastEvent;
                EventType previousType = previous.type;

                String previousName = previous.name;
                if (previousName == null) {
                    s4_2.c(previousType, "type", previousName, "name");
                    throw null;
                }
                event.eventPrev = new CancelClickAction(previousType, previousName, null, h1_2.g);
            }
            previous = lastEvent;
            previous.type = event.type;
            previous.name = event.name;
        }
        UploadWorker uploader = sink;
        uploader.enqueue(event.build());
    }
}
