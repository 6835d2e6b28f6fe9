/*
 * Callback that, for kind 0, tells a PlaybackEventListener that media and then the decoder were
 * enabled. For any other kind it reports only that media was disabled.
 */
package app.media.events;

import listeners.CallbackHolder;

public final class DualModeEventInvoker implements CallbackHolder.Callback {

  public final int kind;
  public final Object payload;

  @Override
  public void invoke(Object o) {
    switch (kind) {
      case 0:
        PlaybackEventListener listener = (PlaybackEventListener) o;
        listener.onMediaEnabled();
        listener.onDecoderEnabled();
        break;
      // Any kind other than 0 lands here.
      default:
        ((PlaybackEventListener) o).onMediaDisabled();
        break;
    }
  }

  public DualModeEventInvoker(PlaybackEventListener.EventContext builder, Object payload, int kind) {
    this.kind = kind;
    this.payload = payload;
  }

}
