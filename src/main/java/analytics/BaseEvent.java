/*
 * Abstract event wrapping a BaseBody payload for SessionInfoProvider, timestamped once at
 * construction; enabled drives both isValid and the low bit of getFlags.
 */
package analytics;

import android.os.SystemClock;

import org.json.JSONException;

public abstract class BaseEvent implements SessionInfoProvider {
    /**
     * Epoch millis and boot-relative SystemClock millis, both captured when the object is created.
     */
    public long createdAtMillis = System.currentTimeMillis();
    public long elapsedRealtimeMillis = SystemClock.elapsedRealtime();
    public BaseBody payload;
    public boolean enabled = true;

    public BaseEvent(BaseBody payload) {
        this.payload = payload;
    }

    @Override // analytics.SessionInfoProvider
    public final String getSessionId() {
        try {
            // Serializes the payload on each call, so the id is its JSON text; a JSONException
            // prints the trace and yields an empty string.
            return this.payload.toJson().toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override // analytics.SessionInfoProvider
    public final long getStartTime() {
        return this.createdAtMillis;
    }

    @Override // analytics.SessionInfoProvider
    public final long getEndTime() {
        return this.elapsedRealtimeMillis;
    }

    @Override // analytics.SessionInfoProvider
    public final BaseBody getSessionInfo() {
        return this.payload;
    }

    @Override // analytics.SessionInfoProvider
    public final byte getFlags() {
        // High bit is always set; the low bit marks a disabled event.
        byte flags = (byte) 0x80;
        if (!this.enabled) {
            flags = (byte) (flags | 1);
        }
        // Enabled gives 0x80 (-128 as a signed byte); disabled gives 0x81 (-127).
        return flags;
    }

    @Override // analytics.SessionInfoProvider
    public final boolean isValid() {
        return this.enabled;
    }
}
