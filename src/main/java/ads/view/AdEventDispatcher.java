/*
 * Sends one tracking event per call, tagged with the request's slot type and an id read from the
 * config; the event sends itself with the stored context.
 */
package ads.view;

import android.content.Context;

import androidx.annotation.NonNull;

public final class AdEventDispatcher {

    @NonNull
    public final AdConfig config;

    @NonNull
    public final SlotState adRequest;

    @NonNull
    public final Context context;

    @NonNull
    public final EventSender eventSender;

    public AdEventDispatcher(@NonNull AdConfig config, @NonNull SlotState adRequest, @NonNull Context context) {
        this.config = config;
        this.adRequest = adRequest;
        this.context = context;
        this.eventSender = new EventSender(config, adRequest, context);
    }

    public final void sendEvent(@NonNull String type, @NonNull String value) {
        String str = config.primaryId;
        TrackingEvent trackingEvent = new TrackingEvent(type);
        trackingEvent.value = value;
        trackingEvent.slotType = adRequest.slotType;
        // The fallback id replaces the primary one only when the primary one is null, so any
        // non-null primary id, however short, is sent as is.
        if (str == null) {
            str = config.fallbackId;
        }
        trackingEvent.id = str;
        trackingEvent.send(context);
    }
}
