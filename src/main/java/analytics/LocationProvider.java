package analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import app.webview.AppContext;
import app.reflect.jvm.ReflectUtils;

/**
 * The location provider is responsible for collecting and monitoring location information.<br><br>
 * The monitoring process depends on the following criteria:
 * <ul>
 *      <li>Enabled/disabled state of this component</li>
 *      <li>Location permission</li>
 *      <li>Foreground/background session state</li>
 * </ul>
 * @see Location
 * @see LocationState
 */
public final class LocationProvider extends Observable2<LocationState> {

    /**
     * Flag that indicates whether this object is enabled and can handle session events.
     */
    public boolean enabled;
    /**
     * Flag that indicates whether a location permission has been granted.
     */
    public boolean permissionGranted;
    /**
     * Flag that indicates whether the app was in foreground state the last time a session event was seen.
     */
    public boolean foreground;

    /**
     * The most recent location of the device.
     */
    public Location lastLocation;

    /**
     * Enabled by default. The permission and foreground flags start false until a session event or
     * a location lookup updates them.
     */
    public LocationProvider(EventBus eventBus) {
        this.enabled = true;
        this.permissionGranted = false;
        this.foreground = false;

        eventBus.addObserver(new Observer2() {
            @Override
            public final void onEvent(Object message) {
                Event ev = (Event) message;
                // Every session event updates foreground, but only a move to FOREGROUND refreshes
                // the location and notifies observers.
                foreground = (ev.currentState == SessionState.FOREGROUND);
                if (foreground) {
                    Location location = getCurrentLocation();
                    // A null lookup keeps the previous location, so observers may receive a stale
                    // or null location.
                    if (location != null) {
                        lastLocation = location;
                    }
                    notifyObservers(new LocationState(enabled, permissionGranted, lastLocation));
                }
            }
        });
    }

    /**
     * Sends the current state to the new subscriber on a task, so it need not wait for the next
     * foreground event. Only that subscriber is notified.
     */
    @Override
    public final void addObserver(Observer2<LocationState> subscriber) {
        super.addObserver(subscriber);

        runTask(new Task2() {
            @Override
            public final void run() {
                Location location = getCurrentLocation();
                if (location != null) {
                    lastLocation = location;
                }
                ((Observer2<LocationState>) subscriber).onEvent(new LocationState(enabled, permissionGranted, lastLocation));
            }
        });
    }

    /**
     * Returns null when disabled, in background, or without location permission, and updates
     * permissionGranted as a side effect. Fine permission uses the passive provider, coarse
     * permission the network provider. It reads only the cached last-known fix and requests no
     * updates.
     */
    @SuppressLint({"MissingPermission"})
    public final Location getCurrentLocation() {
        if (!enabled || !foreground) {
            return null;
        }

        String provider;
        if (ReflectUtils.isPermissionGranted("android.permission.ACCESS_FINE_LOCATION")) {
            provider = LocationManager.PASSIVE_PROVIDER;
        } else if (ReflectUtils.isPermissionGranted("android.permission.ACCESS_COARSE_LOCATION")) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else {
            permissionGranted = false;
            return null;
        }

        permissionGranted = true;
        LocationManager manager = (LocationManager) AppContext.context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null ? manager.getLastKnownLocation(provider) : null;
    }
}
