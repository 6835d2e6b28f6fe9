/*
 * Callback that, when invoked on a PlaybackEventListener, reports a DRM key load error for kind 0.
 * For any other kind it reports that a DRM session was acquired and then that its state changed.
 */
package app.media.events;

import listeners.CallbackHolder;

public final class ConditionalEventInvoker implements CallbackHolder.Callback {
  public final int kind;
  public final Object payload;

  @Override
  public void invoke(Object o) {
    switch (kind) {
      case 0:
        ((PlaybackEventListener) o).onDrmKeyLoadError();
        break;
      // Every nonzero kind, negatives included, takes this branch.
      default:
        PlaybackEventListener listener = (PlaybackEventListener) o;
        listener.onDrmSessionAcquired();
        listener.onDrmSessionStateChanged();
        break;
    }
  }

  public ConditionalEventInvoker(PlaybackEventListener.EventContext builder, Object payload, int kind) {
    this.kind = kind;
    this.payload = payload;
  }

}
