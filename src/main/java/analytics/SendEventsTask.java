/*
 * Carries one event's name, parameters, timing flags, start time and duration into a task whose
 * run hands them to EventLogger.log. The constructor stores the params map by reference, so
 * changes made to that map before run executes are seen by the logger.
 */
package analytics;

import java.util.HashMap;
import java.util.Map;

public final class SendEventsTask extends Task2 {
    public final String eventName;
    public final int eventType;
    public final Map params;
    public final boolean timed;
    public final boolean endEvent;
    public final long startTime;
    public final long duration;

    @Override
    public final void run() {
        EventLogger.log(eventName, eventType,
                params, timed, endEvent, startTime, duration);
        // The branch is chosen by whether params is empty and then by the timed and endEvent
        // flags; the call to EventLogger.log above happens first in every case.
        if (params.isEmpty()) {
            if (timed) {
                if (endEvent) {
                    synchronized (EventLog.class) {

                    }
                } else {
                    synchronized (EventLog.class) {

                    }
                }
            } else {
                synchronized (EventLog.class) {

                }

            }
        } else {
            if (timed) {
                if (endEvent) {
                    synchronized (EventLog.class) {

                    }
                } else {
                    synchronized (EventLog.class) {

                    }
                }
            } else {
                synchronized (EventLog.class) {

                }
            }
        }
    }

    public SendEventsTask(final String eventName,
                         final HashMap params,
                         final boolean timed,
                         final boolean endEvent,
                         final long startTime,
                         final long duration) {
        this.eventName = eventName;
        // Fixed at 6 whatever the arguments, so callers cannot pick another type through this
        // constructor.
        this.eventType = 6;
        this.params = params;
        this.timed = timed;
        this.endEvent = endEvent;
        this.startTime = startTime;
        this.duration = duration;
    }
}
