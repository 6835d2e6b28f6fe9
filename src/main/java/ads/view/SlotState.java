/*
 * Mutable state of one slot: its type and placement id, enabled and visible flags that start true,
 * a timeout of 360, a state of 0, an error message, a TrackingEvents log and a map of formats by
 * key.
 */
package ads.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;

import app.tracking.TrackingEvents;
import format.AdFormat;

public final class SlotState {
    @NonNull
    public final TrackingEvents eventLog;
    @NonNull
    public final Map<String, AdFormat> formats;
    public boolean enabled;
    public boolean visible;
    public int timeout;
    public int state;
    @Nullable
    public String errorMessage;
    public int slotType;
    /**
     * volatile, so a new id written on one thread is seen by readers on other threads without
     * locking.
     */
    @NonNull
    public volatile String placementId;

    public SlotState(int slotType, @NonNull String placementId) {
        this.eventLog = new TrackingEvents();
        this.formats = androidx.fragment.app.e0_2.f();
        this.enabled = true;
        this.visible = true;
        this.timeout = 360;
        this.state = 0;
        this.slotType = slotType;
        this.placementId = placementId;
    }

    @Nullable
    public final AdFormat findFormat(@NonNull String key) {
        // Lower-cases the key first, in the default locale, so findFormat("Banner") looks up
        // "banner"; formats must therefore hold lowercase keys.
        return this.formats.get(key.toLowerCase());
    }
}
