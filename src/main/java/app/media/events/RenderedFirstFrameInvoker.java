/*
 * Callback that reports the first rendered frame to a PlaybackEventListener; the constructor keeps
 * only the value argument, in a public field.
 */
package app.media.events;

import listeners.CallbackHolder;

public final class RenderedFirstFrameInvoker implements CallbackHolder.Callback {
  public final Object value;

  public RenderedFirstFrameInvoker(PlaybackEventListener.EventContext builder, Object value, long timeUs) {
    this.value = value;
  }

  @Override
  public void invoke(Object o) {
    ((PlaybackEventListener) o).onRenderedFirstFrame();
  }

}
