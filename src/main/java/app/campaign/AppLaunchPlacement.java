/*
 * Builds and offers the fixed "AppLaunch" placement: create turns a new request into an enabled
 * TJPlacement bound to the caller's context and listener, and isAvailable decides whether the
 * placement should be offered at all.
 */
package app.campaign;

import android.content.Context;

import com.tapjoy.TJPlacement;

import placement.PlacementListener;
import placement.PlacementRequest;
import placement.PlacementRequests;
import placement.SdkState;

public final class AppLaunchPlacement extends PlacementProvider {
  @Override
  public final TJPlacement create(Context context, PlacementListener listener, Object placementName) {
    // The argument is only cast, never used; anything other than null fails the cast with
    // ClassCastException.
    Void name = (Void) placementName;

    PlacementRequest builder = PlacementRequests.create("AppLaunch", null,
        null, true, false);
    builder.enabled = true;
    builder.settings.getClass();
    builder.context = context;
    return new TJPlacement(builder, listener);
  }

  @Override
  public final boolean isAvailable() {
    boolean available;
    // While the SDK reports a connection nothing is offered; otherwise the placement is available
    // unless a current launch config already holds content data.
    if (SdkState.isConnected()) {
      available = false;
    } else {
      LaunchConfig config = LaunchConfigHolder.current;
      available = !(config != null && config.content.data != null);
    }
    return available;
  }

  @Override
  public final String getPlacementName(Object placementName) {
    Void name = (Void) placementName;
    return "AppLaunch";
  }
}
