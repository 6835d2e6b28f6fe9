/*
 * Loads an image from a URL into either a decoded Bitmap or raw bytes that BitmapDecoder accepts.
 * The "mm_external_cache_enabled" flag picks one of two caches: when the flag is off, the
 * process-wide in-memory CACHE is used; when it is on, UrlCache files are used, with their expiry
 * times kept in preferences. On a miss the URL is fetched through an instrumented connection, and
 * max-age is read from Cache-Control. bufferStream then turns the body into a result. Responses
 * allowed to live at least an hour are written to disk in the background.
 */
package app.campaign;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public final class BitmapLoader
{
    public final URL url;

    /**
     * bufferStream sets either bytes and decodeResult (data the decoder accepts) or bitmap
     * (everything else). load treats either one being non-null as a successful load.
     */
    public byte[] bytes;
    public Bitmap bitmap;
    public ParserState decodeResult;

    public BitmapLoader(URL url)
    {
        this.url = url;
    }

    /**
     * A single LRU cache shared by every loader in the process, wrapped in SynchronizedCache so
     * that concurrent loads can use it.
     */
    public static final BitmapCache<URL, Bitmap> CACHE;

    static {
        LruBitmapCache lruBitmapCache = new LruBitmapCache<>();
        BitmapCache bitmapCache = lruBitmapCache;
        if (!(bitmapCache instanceof SynchronizedCache)) {
            bitmapCache = new SynchronizedCache<>(lruBitmapCache);
        }
        CACHE = bitmapCache;
    }

    public static final JsonAdapter<BitmapLoader> PARSER = new JsonAdapter<BitmapLoader>() {
        @Override
        public final BitmapLoader parse(JsonStreamReader jsonReader) throws JsonDataException, MalformedURLException {
            return new BitmapLoader(jsonReader);
        }
    };
    /**
     * Seconds, compared with Cache-Control max-age: max-age=600 is not written to disk, while
     * max-age=86400 is.
     */
    private static final long MIN_CACHE_MAX_AGE = 3600L;

    public BitmapLoader(JsonStreamReader jsonReader) throws JsonDataException, MalformedURLException {
        // a plain value is the URL itself; otherwise the URL is read from the object's "url" field
        if (jsonReader.peek() == 6) {
            url = jsonReader.nextUrl();
        } else {
            URL parsedUrl = null;
            jsonReader.consume(3);
            while (jsonReader.hasNext()) {
                String key = jsonReader.nextName();
                if ("url".equals(key)) {
                    parsedUrl = jsonReader.nextUrl();
                } else {
                    jsonReader.skipValue();
                }
            }
            jsonReader.consume(4);
            // For an object without a "url" key, url stays null.
            url = parsedUrl;
        }
    }

    /**
     * Reads the whole stream into memory in 4096-byte chunks, then offers the bytes to
     * BitmapDecoder; only if the decoder rejects them are they decoded with BitmapFactory. The
     * returned stream covers the same bytes and is positioned at the start, so load can hand it to
     * the disk writer.
     */
    public final ByteArrayInputStream bufferStream(final InputStream content) throws IOException
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int count;

        while ((count = content.read(buffer)) != -1)
        {
            baos.write(buffer, 0, count);
        }
        baos.close();

        byte[] bytes = baos.toByteArray();
        ByteArrayInputStream decodeStream = new ByteArrayInputStream(bytes);
        BitmapDecoder decoder = new BitmapDecoder();
        Bitmap bitmap = null;
        ParserState result;
        if (bytes != null) {
            ByteBuffer input2 = ByteBuffer.wrap(bytes);
            
            // The decoder's buffer, header and state are reset before a read-only little-endian
            // view of the bytes is attached, so data from an earlier decode cannot leak in.
            decoder.input = null;
            Arrays.fill(decoder.header, (byte) 0);
            decoder.state = new ParserState();
            decoder.position = 0;
            decoder.input = input2.asReadOnlyBuffer();
            ((Buffer) decoder.input).position(0);
            decoder.input.order(ByteOrder.LITTLE_ENDIAN);
        } else {
            decoder.input = null;
            decoder.state.offset = 2;
        }
        // data the decoder accepts is kept as raw bytes; anything else is decoded into a Bitmap
        result = decoder.decode();
        if (result.offset == 0) {
            this.bytes = bytes;
            decodeResult = result;
        } else {
            int attempt = 1;
            try
            {
                while (true)
                {
                    try
                    {
                        // BitmapFactory is given a MarkableInputStream, and the stream is wrapped
                        // in one only when it is not one already.
                        bitmap = (Object) decodeStream instanceof MarkableInputStream ? BitmapFactory.decodeStream(decodeStream) : BitmapFactory.decodeStream(new MarkableInputStream(decodeStream));
                        break;
                    }
                    catch (OutOfMemoryError e)
                    {
                        // retry after a collection, up to 10 attempts
                        if (attempt >= 10)
                        {
                            throw e;
                        }
                        System.gc();
                        attempt++;
                    }
                }
            }
            catch (OutOfMemoryError e)
            {
                // the bitmap stays unset
            }
            finally
            {
                // Closing a ByteArrayInputStream has no effect, so the reset below still rewinds
                // it to byte 0 for the caller.
                decodeStream.close();
            }
            this.bitmap = bitmap;
            decodeStream.reset();
        }
        return decodeStream;
    }

    @SuppressWarnings("resource")
    public final void load() throws IOException
    {
        AppConfig appConfig = AppConfig.instance;
        boolean cacheEnabled = appConfig.flags.isEnabled("mm_external_cache_enabled");
        // True only when the disk cache is off, so the in-memory cache and the disk cache are
        // never used in the same load.
        boolean bitmapCached = !cacheEnabled;
        if (bitmapCached)
        {
            this.bitmap = CACHE.get(this.url);
            if (this.bitmap != null)
            {
                return;
            }
        }

        long maxAge = 0;
        if (cacheEnabled)
        {
            UrlCache urlCache = UrlCache.INSTANCE;
            URL url = this.url;
            File cacheFile = null;
            Context context = urlCache.context;
            if (context != null) {
                // Holding the UrlCache lock keeps key lookup, directory creation and expiry
                // cleanup from interleaving with other loaders.
                synchronized (urlCache) {
                    String key = urlCache.keyFor(url);
                    if (urlCache.cacheDir == null) {
                        File cacheDir = urlCache.context.getCacheDir();
                        urlCache.cacheDir = new File(cacheDir, "tapjoy_mm_cache");
                    }

                    // A plain file sitting at the cache path is deleted, so that mkdirs can create
                    // the directory in its place.
                    if (!urlCache.cacheDir.isDirectory()) {
                        urlCache.cacheDir.delete();
                    }

                    if (!urlCache.cacheDir.exists()) {
                        urlCache.cacheDir.mkdirs();
                    }
                    File cacheEntryFile = new File(urlCache.cacheDir, key);
                    if (cacheEntryFile.exists()) {
                        long now = Clock.currentTime();
                        long cacheEntryExpiredAt = urlCache.urlPrefs.getLong(key, 0);
                        // An entry is valid while its stored expiry is at or after now. A key with
                        // no stored expiry reads as 0, so its file is deleted, while the
                        // preference removals below are skipped.
                        if (cacheEntryExpiredAt >= now) {
                            cacheFile = cacheEntryFile;
                        } else {
                            // expired entries are dropped from both preference stores and from disk
                            if (cacheEntryExpiredAt != 0) {
                                urlCache.urlPrefs.edit().remove(key).commit();
                                urlCache.keyPrefs.edit().remove(key).commit();
                            }
                            cacheEntryFile.delete();
                        }
                    }
                }
            }
            if (cacheFile != null) {
                FileInputStream fileStream = null;
                try
                {
                    fileStream = new FileInputStream(cacheFile);
                    bufferStream(fileStream);
                }
                catch (IOException e)
                {
                    // an unreadable cache entry falls back to the network
                }
                finally
                {
                    Closeables.closeQuietly(fileStream);
                }
                if (this.bitmap != null || this.bytes != null)
                {
                    if (bitmapCached && this.bitmap != null)
                    {
                        CACHE.put(this.url, this.bitmap);
                    }
                    return;
                }
                // A cache file that produced neither bytes nor a bitmap is deleted, and the image
                // is fetched from the network instead.
                cacheFile.delete();
            }
        }

        URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(this.url.openConnection());

        String cacheControl = connection.getHeaderField("Cache-Control");
        if (!TextUtils.isEmpty(cacheControl))
        {
            // Only the first max-age directive counts: "public, max-age=7200" gives 7200. A value
            // that cannot be parsed leaves maxAge at 0, which rules out the disk write.
            for (String id : cacheControl.split(","))
            {
                id = id.trim();
                if (id.startsWith("max-age="))
                {
                    try
                    {
                        maxAge = Long.parseLong(id.substring(8));
                    }
                    catch (NumberFormatException e)
                    {
                        // ignore
                    }
                    break;
                }
            }
        }

        InputStream in = connection.getInputStream();
        ByteArrayInputStream bis;
        try
        {
            // bufferStream reads the whole body before the connection's stream is closed, so the
            // returned buffer is still readable afterwards.
            bis = bufferStream(in);
        }
        finally
        {
            Closeables.closeQuietly(in);
        }

        UrlCache urlCache = UrlCache.INSTANCE;
        // A disk write needs the flag on, max-age of at least 3600 and a successful load. It runs
        // on the UrlCache executor, using the buffered copy rather than the closed network stream.
        if (maxAge >= MIN_CACHE_MAX_AGE && cacheEnabled && (this.bitmap != null || this.bytes != null))
        {
            if (urlCache.context != null)
            {
                urlCache.executor.submit(new CacheWriteTask(urlCache, this.url, bis, maxAge));
            }
        }
        if (bitmapCached && this.bitmap != null)
        {
            CACHE.put(this.url, this.bitmap);
        }
    }
}
