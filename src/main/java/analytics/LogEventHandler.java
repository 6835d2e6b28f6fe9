package analytics;

/**
 * Forwards session state transitions to the {@link EventManager} as {@link IntPair} messages.
 */
public final class LogEventHandler implements Observer2 {

    /**
     * Expects an Event. Posts its previous and current state codes as a pair, wrapped in a message
     * of type 1.
     */
    @Override
    public final void onEvent(Object message) {
        Event issueReportEvent = (Event) message;

        int attachmentId = issueReportEvent.previousState.code;
        int type = issueReportEvent.currentState.code;
        IntPair data = new IntPair(attachmentId, type);

        final EventManager em = EventManager.getInstance();
        Message wrappedMessage = new Message(data, 1);
        em.post(wrappedMessage);
    }
}
