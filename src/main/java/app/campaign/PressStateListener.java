/*
 * Switches a view between background drawables and overlay playback as a touch goes down and comes
 * up, returning false so the touch is not consumed and other handlers still receive it.
 */
package app.campaign;

import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

public final class PressStateListener
  implements View.OnTouchListener
{
  public final InitTimeoutTask normalOverlay;
  public final BitmapDrawable normalBackground;
  public final InitTimeoutTask pressedOverlay;
  public final BitmapDrawable pressedBackground;

  public PressStateListener(InitTimeoutTask normalOverlay, BitmapDrawable normalBackground, InitTimeoutTask pressedOverlay, BitmapDrawable pressedBackground)
  {
    this.normalOverlay = normalOverlay;
    this.normalBackground = normalBackground;
    this.pressedOverlay = pressedOverlay;
    this.pressedBackground = pressedBackground;
  }

  public final boolean onTouch(View view, MotionEvent event)
  {
    // ACTION_DOWN: if any normal asset exists, the pressed overlay is stopped and hidden and the
    // background cleared; then the normal background is shown, or failing that the normal overlay
    // is made visible and played.
    if (event.getAction() == 0)
    {
      if ((this.normalOverlay != null) || (this.normalBackground != null))
      {
        if (this.pressedOverlay != null)
        {
          this.pressedOverlay.stopPlayback();
          this.pressedOverlay.setVisibility(4);
        }
        view.setBackground(null);
      }
      if (this.normalBackground != null) {
        view.setBackground(this.normalBackground);
      } else if (this.normalOverlay != null) {
        this.normalOverlay.setVisibility(0);
        this.normalOverlay.playing = true;
        this.normalOverlay.startPlayback();
      }
    }
    else if (event.getAction() == 1)
    {
      float x = event.getX();
      float y = event.getY();
      // 1 when the touch was released outside the view's bounds
      int i;
      // Example: on a 100×50 view, release at (120, 10) is outside since x ≥ width; release at
      // (99, 49) is inside.
      if (!(x < 0.0F) && !(x >= view.getWidth()) && !(y < 0.0F) && !(y >= view.getHeight())) {
        i = 0;
      } else {
        i = 1;
      }
      if (i != 0)
      {
        if (this.pressedBackground != null) {
          view.setBackground(this.pressedBackground);
        } else if (this.normalBackground != null) {
          view.setBackground(null);
        }
      }
      // The normal overlay is stopped and hidden on every release, inside or outside.
      if (this.normalOverlay != null)
      {
        this.normalOverlay.stopPlayback();
        this.normalOverlay.setVisibility(4);
      }
      // The pressed overlay plays only for a release outside the bounds, and only when a normal
      // asset exists.
      if (((this.normalOverlay != null) || (this.normalBackground != null)) && (this.pressedOverlay != null) && (i != 0))
      {
        this.pressedOverlay.setVisibility(0);
        this.pressedOverlay.playing = true;
        this.pressedOverlay.startPlayback();
      }
    }
    return false;
  }
}
