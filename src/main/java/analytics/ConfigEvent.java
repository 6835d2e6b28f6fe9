/*
 * Event whose type comes from kind: 0 maps to TIMEZONE, and every other value, negatives included,
 * maps to LAUNCH_OPTIONS.
 */
package analytics;

public final class ConfigEvent extends BaseEvent {
    public final int kind;

    public ConfigEvent(BaseBody payload, int kind) {
        super(payload);
        this.kind = kind;
    }

    @Override
    public final EventType getType() {
        switch (this.kind) {
            case 0:
                return EventType.TIMEZONE;
            default:
                return EventType.LAUNCH_OPTIONS;
        }
    }
}
