/*
 * ConfigStore subclass whose constructor adds six layers in a fixed order, keeping four in fields,
 * giving the content cache a ConcurrentHashMap and filling the last with two retry defaults.
 */
package app.campaign;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RemoteConfigDefaults extends ConfigStore {

    /**
     * Shared read-only empty map; any put on it throws UnsupportedOperationException.
     */
    public static final Map<String, String> EMPTY_MAP = Collections.unmodifiableMap(new HashMap());

    public final ConfigStore.Layer requestConfig;
    public final ConfigStore.Layer contentCache;
    public final ConfigStore.Layer placementSettings;
    public final ConfigStore.Layer backoffSettings;

    public RemoteConfigDefaults() {
        // This first layer is added but kept in no field.
        addLayer();
        requestConfig = addLayer();
        contentCache = addLayer();
        contentCache.values = new ConcurrentHashMap();
        placementSettings = addLayer();
        backoffSettings = addLayer();

        ConfigStore.Layer retrySettingsSection = this.addLayer();
        Map<String, Object> retrySettings = new HashMap();
        retrySettings.put("placement_request_content_retry_timeout", -1);
        retrySettings.put("placement_request_content_retry_backoff", Arrays.asList((long) 0, (long) 500,
                (long) 10000, 2.0));
        retrySettingsSection.values = retrySettings;
    }
}
