package storage;

/**
 * Task for doing an asynchronous load from the store. The result is delivered to the
 * callback via the store's executor.
 */
public final class AsyncLoadTask implements Runnable {
    public final AdStore store;
    public final String key;
    public final Class type;
    public final AdStore.ResultCallback callback;

    public AsyncLoadTask(AdStore store, String key, Class type, AdStore.ResultCallback callback) {
        this.store = store;
        this.key = key;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void run() {
        // The read runs on whichever thread runs this task. Only the callback is handed to
        // store.executor.
        final Object result = AdStore.readObject(store, type, key);

        // The callback gets the read result as-is, including null.
        store.executor.execute(new Runnable() {
            @Override
            public void run() {
                callback.onResult(result);
            }
        });
    }
}
