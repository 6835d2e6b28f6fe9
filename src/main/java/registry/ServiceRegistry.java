package registry;

import java.util.LinkedHashMap;

/**
 * Holds entries in insertion order.
 */
public final class ServiceRegistry {
    /**
     * Iteration follows insertion order; the raw map does not check key or value types.
     */
    public final LinkedHashMap entries;

    public ServiceRegistry() {
        entries = new LinkedHashMap();
    }
}
