package analytics;

/**
 * A session info event of type {@link EventType#DYNAMIC_SESSION_INFO}.
 */
public final class DynamicSessionInfo extends BaseEvent {

    /**
     * Constructs a new instance upon a body.
     *
     * @param body is the content of the event.
     */
    public DynamicSessionInfo(BackgroundSessionInfo body) {
        super(body);
    }

    /**
     * The type is fixed regardless of the body, so every instance reports the same one.
     */
    @Override
    public final EventType getType() {
        return EventType.DYNAMIC_SESSION_INFO;
    }
}
