/*
 * Maps a Status message to an event posted on the EventManager. State 1 posts an opt-out flag of
 * false, state 2 an opt-out flag of true, and state 3 a new DeviceInfo event. Any other state
 * posts nothing.
 */
package analytics;

public final class EventDispatcher implements Observer2 {
    @Override
    public final void onEvent(Object message) {
        // A message that is not a Status throws ClassCastException here.
        Status ev = (Status) message;
        switch (ev.state) {
            case 1:
                EventManager.getInstance().post(
                        new FlagEvent(
                                new OptOutBody(false),
                                1)
                );
                break;
            case 2:
                EventManager.getInstance().post(
                        new FlagEvent(
                                new OptOutBody(true),
                                1)
                );
                break;
            case 3:
                final EventManager em = EventManager.getInstance();
                final DeviceInfoEvent event = new DeviceInfoEvent(new DeviceInfo());
                em.post(event);

                break;
        }
    }
}
