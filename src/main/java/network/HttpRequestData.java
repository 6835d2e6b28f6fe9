/*
 * Carries one request's URL, header map and body bytes in final fields set by the constructor.
 */
package network;

import java.util.HashMap;
import java.util.Map;

public final class HttpRequestData {
    public final String url;
    public final Map<String, String> headers;
    public final byte[] body;

    public HttpRequestData(String url, HashMap headers, byte[] body) {
        this.headers = headers;
        this.body = body;
        this.url = url;
    }
}
