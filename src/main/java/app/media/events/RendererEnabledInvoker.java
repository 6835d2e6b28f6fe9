/*
 * Callback that calls onRendererDisabled on the PlaybackEventListener it receives and keeps no
 * state.
 */
package app.media.events;

import listeners.CallbackHolder;

public final class RendererEnabledInvoker implements CallbackHolder.Callback {

  public RendererEnabledInvoker(PlaybackEventListener.EventContext builder, float value) {
  }

  @Override
  public void invoke(Object o) {
    ((PlaybackEventListener) o).onRendererDisabled();
  }
}
