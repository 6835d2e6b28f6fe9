/*
 * Callback that, for each invocation, tells a PlaybackEventListener three things in a fixed order:
 * DRM keys loaded, a DRM session manager error, then decoder initialized.
 */
package app.media.events;

import listeners.CallbackHolder;

public final class MultiCallEventInvoker implements CallbackHolder.Callback {
  @Override
  public void invoke(Object o) {
    PlaybackEventListener listener = (PlaybackEventListener) o;
    listener.onDrmKeysLoaded();
    listener.onDrmSessionManagerError();
    listener.onDecoderInitialized();
  }
  public MultiCallEventInvoker(PlaybackEventListener.EventContext builder, String value, long n2, long n3) {
  }
}
