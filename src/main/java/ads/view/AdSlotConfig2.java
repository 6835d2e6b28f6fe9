/*
 * Holds one ad slot's settings: placement, format and base URL are fixed at construction, while
 * section, resource URL, request params, the event log, the timeout and the threshold can be
 * changed by callers.
 */
package ads.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public final class AdSlotConfig2 {
    @Nullable
    public Section section;
    @Nullable
    public String resourceUrl;
    @NonNull
    public final HashMap<String, String> params = new HashMap<>();
    @NonNull
    public final String placement;
    @NonNull
    public final String format;
    @NonNull
    public final String baseUrl;
    @NonNull
    public final EventLog eventLog = new EventLog();
    /**
     * Starts at 10000 ms, that is ten seconds, until a caller sets another value.
     */
    public int timeoutMs = 10000;
    public float threshold = 0F;

    public AdSlotConfig2(@NonNull String placement, @NonNull String format, @NonNull String baseUrl) {
        this.placement = placement;
        this.format = format;
        this.baseUrl = baseUrl;
    }
}
