package analytics;

import android.location.Location;

/**
 * A class holding information regarding the present state of the location provider.
 * Instances of this class represent a single state of the location provider which consists of:
 * <ul>
 *     <li>status</li>
 *     <li>permission</li>
 *     <li>last known location (from the device or a previous update)</li>
 * </ul>
 * The {@link LocationProvider} will trigger events with this type of payload.
 *
 * @see LocationProvider
 */
public final class LocationState {
    /**
     * The status of the location provider.
     */
    public boolean isValid;
    /**
     * The status of location permission on the device.
     */
    public boolean permissionGranted;
    /**
     * The most recent location of the device.
     */
    public final Location location;

    /**
     * Snapshot of the provider's state. The location may be null when no fix was available. Only
     * location is final, so the two flags can still change after construction.
     */
    public LocationState(boolean isValid, boolean permissionGranted, Location location) {
        this.isValid = isValid;
        this.permissionGranted = permissionGranted;
        this.location = location;
    }
}
