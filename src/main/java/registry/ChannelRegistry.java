package registry;

import java.util.LinkedHashMap;

/**
 * Holds entries in insertion order.
 */
public final class ChannelRegistry {
    /**
     * Iteration follows insertion order; the raw map does not check key or value types.
     */
    public final LinkedHashMap entries;

    public ChannelRegistry() {
        this.entries = new LinkedHashMap();
    }
}
