/*
 * Copies the cookies that a java.net.CookieManager holds for a connection's URL onto that
 * connection as request headers. It has to run before the connection is opened, because request
 * properties can't be added after that.
 */
package ads.view;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.net.CookieManager;
import java.net.HttpURLConnection;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class CookieApplier {

    @Nullable
    public static volatile CookieApplier instance;

    @NonNull
    public final CookieManager cookieManager;

    public CookieApplier(@NonNull CookieManager cookieManager) {
        this.cookieManager = cookieManager;
    }

    /**
     * Applies cookies to the connection request
     */
    public final void applyCookies(@NonNull final HttpURLConnection connection) {
        // The manager is given empty request headers, so the map it returns holds only the cookie
        // headers for this URI.
        Map<String, List<String>> headers = new HashMap<>();
        URI uri = URI.create(connection.getURL().toString());

        try {
            for (Map.Entry<String, List<String>> entry : cookieManager.get(uri, headers).entrySet()) {
                String key = entry.getKey();
                final List<String> values = entry.getValue();
                // addRequestProperty appends, so every value for a key is sent and none overwrites
                // another.
                for (String value : values) {
                    connection.addRequestProperty(key, value);
                }
            }
        } catch (Throwable t){
            // Any failure, including adding properties to a connection that is already connected,
            // is passed to c_2.m and swallowed.
            android.support.v4.media.c_2.m(t,
                    android.support.v4.media.c_2.j("MyTargetCookieManager: Unable to set cookies to urlconnection - "),
                    null);
        }
    }
}
