/*
 * Sends an HTTPS GET built from a base URL plus percent-encoded query parameters, and returns the
 * status code and UTF-8 body as an HttpResponse. Callers may add entries to the public headers map
 * before calling execute, and each entry is sent as a request property. The static buildQuery
 * merges the parameters into the URL and keeps any query the URL already has. Each execute call
 * opens, reads and disconnects its own connection, and closes the stream on both the normal path
 * and the failure path.
 */
package network2;

import android.net.Uri;
import android.util.Log;


import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public final class HttpGetRequest {
    public final String url;
    /**
     * Raw map that starts empty; execute casts every key and value to String, so entries of other
     * types fail there with ClassCastException.
     */
    public final HashMap headers;
    public final Map<String, String> params;

    public HttpGetRequest(String url , HashMap<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap();
    }

    public final HttpResponse execute() throws IOException {
        InputStream inputStream = null;
        HttpsURLConnection httpsURLConnection = null;
        int responseCode;
        String body = null;
        try {
            String str = url;
            Map<String, String> httpParams = params;
            String requestUrl = buildQuery(str, httpParams);
            String message = "GET Request URL: " + requestUrl;
            // The full URL, parameter values included, is logged only when verbose logging is
            // enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            // The cast needs an https URL, because a plain http URL opens a connection that is not
            // an HttpsURLConnection and the cast throws.
            httpsURLConnection = (HttpsURLConnection) new URL(requestUrl).openConnection();
            // Connecting and reading each get a ten-second (10000 ms) limit.
            httpsURLConnection.setReadTimeout(10000);
            httpsURLConnection.setConnectTimeout(10000);
            httpsURLConnection.setRequestMethod("GET");

            Set<Map.Entry> entrySet = this.headers.entrySet();
            Iterator it = entrySet.iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                httpsURLConnection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
            }

            httpsURLConnection.connect();
            responseCode = httpsURLConnection.getResponseCode();
            // HttpURLConnection throws from getInputStream for error status codes, so those
            // responses go to the catch block instead of being returned.
            inputStream = httpsURLConnection.getInputStream();

            if (inputStream != null) {
                // Decodes as UTF-8 whatever charset the response declares, reading up to 8192
                // chars per call until end of stream.
                Reader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                char cbuf[] = new char[8192];
                StringBuilder sb = new StringBuilder();
                while (true) {
                    int read = bufferedReader.read(cbuf);
                    if (read == -1) {
                        break;
                    }
                    sb.append(cbuf, 0, read);
                }
                body = sb.toString();
            }
        } catch (Throwable th) {
            // Releases whatever was opened before the failure, then rethrows the original error
            // unchanged.
            if (inputStream != null) {
                inputStream.close();
            }
            if (httpsURLConnection != null) {
                httpsURLConnection.disconnect();
            }
            throw th;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        // This point is reached only after the connection was opened, so the connection is
        // non-null here.
        httpsURLConnection.disconnect();
        return new HttpResponse(responseCode, body);
    }

    public static String buildQuery(String str, Map<String, String> paramsMap) {
        String str2;
        StringBuilder sb = new StringBuilder();
        Iterator it = paramsMap.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            StringBuilder r = new StringBuilder();
            r.append(Uri.encode((String) entry.getKey()));
            r.append("=");
            if (entry.getValue() != null) {
                str2 = (String) entry.getValue();
            } else {
                str2 = "";
            }

            r.append(Uri.encode(str2));
            sb.append(r.toString());
        }


        // Every pair after the first starts with "&". The first pair has no prefix.
        while (it.hasNext()) {
            Map.Entry entry2 = (Map.Entry) it.next();
            StringBuilder j = new StringBuilder("&");
            j.append(Uri.encode((String) entry2.getKey()));
            j.append("=");
            String string = entry2.getValue() != null ? (String) entry2.getValue() : "";
            j.append(Uri.encode(string));
            sb.append(j.toString());
        }

        String sb2 = sb.toString();
        // With no parameters the URL comes back unchanged, with no trailing '?'.
        if (sb2.isEmpty()){
            return str;
        }
        String concat;
        if (str.contains("?")) {
            String concat2;
            // An existing query gets a '&' separator unless the URL already ends with one.
            if (!str.endsWith("&")) {
                concat2 = "&" + sb2;
            } else {
                concat2 = sb2;
            }
            concat = str + concat2;

        } else {
            concat = str + "?" + sb2;
        }

        return concat;
    }
}
