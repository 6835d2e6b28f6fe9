/*
 * Event wrapping a PayloadSource payload that always reports the DEVICE_PROPERTIES type.
 */
package analytics;

public final class DevicePropertiesEvent extends BaseEvent {
    public DevicePropertiesEvent(PayloadSource payload) {
        super(payload);
    }

    @Override
    public final EventType getType() {
        return EventType.DEVICE_PROPERTIES;
    }
}
