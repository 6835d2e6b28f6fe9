package storage;

import java.util.concurrent.Callable;

/**
 * Task for reading the store while holding its lock.
 */
public final class GuardedReadTask implements Callable<Object> {
    public final AdStore store;

    public GuardedReadTask(AdStore store) {
        this.store = store;
    }

    @Override
    public Object call() throws Exception {
        // This locks on the store object itself, so it excludes any other code that synchronizes
        // on the same store.
        synchronized (store) {
            return AdStore.readStore(store);
        }
    }
}
