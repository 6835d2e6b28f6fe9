/*
 * Exposes a session's event type, start and end times, identifier, body, flag byte and validity.
 */
package analytics;

/**
 * An interface for session-related info.
 */
public interface SessionInfoProvider {

    EventType getType();

    long getStartTime();

    long getEndTime();

    String getSessionId();

    BaseBody getSessionInfo();

    byte getFlags();

    boolean isValid();

}
