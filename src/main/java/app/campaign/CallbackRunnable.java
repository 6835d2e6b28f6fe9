/*
 * Runs on the dispatcher's poster for notifyLoaded, passing the placement name to the callback
 * wrapped in a new ActionTarget.
 */
package app.campaign;

import ads.mediation.TypeSystemAdapter;

public final class CallbackRunnable implements Runnable {

  public final MainThreadDispatcher dispatcher;
  public final String name;
  public final ActionSupertype callback;

  public CallbackRunnable(
      MainThreadDispatcher dispatcher,
      String name,
      ActionEvent actionEvent) {
    this.dispatcher = dispatcher;
    this.name = name;
    this.callback = actionEvent;
  }

  @Override
  public final void run() {
    final TypeSystemAdapter target = dispatcher.target;
    // Fails with NullPointerException when the dispatcher has no target, even if the callback is
    // null and would be skipped.
    target.getClass();
    if (callback != null) {
      ActionTarget placement = new ActionTarget(name);
      callback.handle(placement);
    }
  }
}
