/*
 * Defers a typed read of one key from AdStore to whatever thread invokes call, and returns
 * AdStore.readObject's result unchanged.
 */
package storage;

import java.util.concurrent.Callable;

/**
 * Task for reading Objects. Must supply the type.
 */
public final class ObjectReadTask implements Callable<Object> {
    public final AdStore store;
    public final String key;
    public final Class type;

    /**
     * The parameters take type before key, unlike the field order.
     */
    public ObjectReadTask(AdStore store, Class type, String key) {
        this.store = store;
        this.key = key;
        this.type = type;
    }

    @Override
    public Object call() {
        return AdStore.readObject(store, type, key);
    }
}
