package storage;

/**
 * Task that notifies a {@link storage.AdStore.CompletionListener}.
 */
public final class CallbackNotifier implements Runnable {
    public final AdStore.CompletionListener listener;
    public final Exception exception;

    public CallbackNotifier(AdStore.CompletionListener listener, Exception e) {
        this.listener = listener;
        this.exception = e;
    }

    @Override
    public void run() {
        // This runs on whichever thread executes the task. The listener must be non-null; a failed
        // operation hands its exception on, a successful one null.
        listener.onComplete(exception);
    }
}
