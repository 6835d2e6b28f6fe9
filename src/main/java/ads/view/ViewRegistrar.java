/*
 * Contract for binding a view together with optional media views, an icon position and an optional
 * listener, for unregistering it, and for reading an overlay that may be null.
 */
package ads.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

public interface ViewRegistrar {

  void bindView(
    @NonNull View view,
    @Nullable ArrayList mediaView,
    int iconPosition,
      @Nullable events.AdViewListener listener);

  void unregisterView();

  @Nullable
  overlay.OverlayInfo getOverlay();
}
