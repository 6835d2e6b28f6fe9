/*
 * Process-wide singleton holding a context, a cache directory, two SharedPreferences and a
 * single-thread executor, and assigning each URL a stable preference key.
 */
package app.campaign;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.core.ByteEncoding;

public final class UrlCache {

    @SuppressLint("StaticFieldLeak")
    public static final UrlCache INSTANCE = new UrlCache();

    @SuppressLint("StaticFieldLeak")
    public Context context;

    public File cacheDir;
    public SharedPreferences urlPrefs = null;
    public SharedPreferences keyPrefs = null;

    /**
     * With zero core threads and an unbounded queue, at most one thread runs, so tasks execute one
     * at a time in submission order; the idle thread exits after one second.
     */
    public final ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue());


    // Maps a URL to a stable key; digest collisions get a numbered suffix.
    public final synchronized String keyFor(URL url) {

        // keyPrefs must be set first. The ByteEncoding form of the URL text's SHA-1 digest is the
        // base key; if it holds a different URL, the loop tries base_1, base_2 and so on until a
        // free slot or this URL's own slot.
        String urlString = url.toString();

        byte[] urlBytes = urlString.getBytes();
        MessageDigest digest;
        try
        {
            digest = MessageDigest.getInstance("SHA-1");
        }
        catch (NoSuchAlgorithmException e)
        {
            throw new RuntimeException(e);
        }
        String key = ByteEncoding.encode(digest.digest(urlBytes));

        String storedUrl = keyPrefs.getString(key, null);

        if (storedUrl == null)
        {
            // commit writes synchronously, so the claim is stored before the key is returned.
            keyPrefs.edit().putString(key, urlString).commit();

            return key;
        }
        if (storedUrl.equals(urlString)) {
            return key;
        }

        int i = 0;
        String candidate;
        do
        {
            i++;

            candidate = key + "_" + i;
            storedUrl = keyPrefs.getString(candidate, null);

        } while ((storedUrl != null) && (!storedUrl.equals(urlString)));

        keyPrefs.edit().putString(candidate, urlString).commit();

        return candidate;
    }
}
