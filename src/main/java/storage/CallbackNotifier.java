package storage;

/**
 * Task that notifies a {@link storage.AdStore.CompletionListener}.
 */
public final class CallbackNotifier implements Runnable {
    public final AdStore.CompletionListener listener;

    public CallbackNotifier(AdStore.CompletionListener listener, Exception e) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // This runs on whichever thread executes the task. The listener must be non-null.
        listener.onComplete();
    }
}
