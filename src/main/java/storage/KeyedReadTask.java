package storage;

import java.util.concurrent.Callable;

/**
 * Task for reading a single keyed entry from the store.
 */
public final class KeyedReadTask implements Callable<Object> {
    public final AdStore store;
    public final String key;

    public KeyedReadTask(AdStore store, String key) {
        this.store = store;
        this.key = key;
    }

    @Override
    public Object call() throws Exception {
        // This reads without synchronizing on the store, unlike GuardedReadTask.
        return AdStore.readKey(store, key);
    }
}
