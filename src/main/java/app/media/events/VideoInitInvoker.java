/*
 * Callback that tells a PlaybackEventListener its DRM keys were removed; it stores none of its
 * constructor arguments.
 */
package app.media.events;

import listeners.CallbackHolder;

public final class VideoInitInvoker implements CallbackHolder.Callback {
  public VideoInitInvoker(int kind, PlaybackEventListener.EventContext builder, boolean value) {
  }

  @Override
  public void invoke(Object o) {
    ((PlaybackEventListener) o).onDrmKeysRemoved();
  }
}
