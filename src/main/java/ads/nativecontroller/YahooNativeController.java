/*
 * Registers native ad content types with their factories and sets up a disk cache for them. The
 * constructor stores the context and builds the cache, a() maps six type strings to factories
 * through m_2.b, and b() initializes the cache. Both fields are static, so each new instance
 * replaces them.
 */
package ads.nativecontroller;

import android.content.Context;

import com.yahoo.ads.h0_2;
import com.yahoo.ads.m_2;

import java.io.File;

import rh.DiskCache;

/**
 * Registers the Yahoo native ad types together with their factories.
 */
public final class YahooNativeController extends h0_2 {

    public static Context appContext;

    public static DiskCache cache;

    public YahooNativeController(Context context) {
        super(context, "com.yahoo.ads.yahoonativecontroller", "Yahoo Native Controller");
        appContext = context;
        // The root may be null when the context is null, and DiskCache receives it unchanged.
        cache = new DiskCache(getCacheRoot(context));
    }

    @Override
    public final void a() {
        // Each string key names a content type and version that m_2.b links to the factory
        // building it.
        m_2.b("yahoo/nativeAd-v1",   new CbView.NativeAdFactory());
        m_2.b("text/*-v1",           new TextAd.TextAdFactory());
        m_2.b("image/*-v1",          new ImageAd.ImageAdFactory());
        m_2.b("video/*-v1",          new VideoAd.VideoAdFactory());
        m_2.b("container/bundle-v1", new BundleAd.BundleAdFactory());
        m_2.b("rule/yahoo-native-impression-v1", new ImpressionRule.ImpressionRuleFactory());
    }

    @Override
    public final boolean b() {
        boolean result = true;

        // This relies on the constructor having set the static cache first, and b() returns true
        // either way.
        cache.initialize();

        return result;
    }

    private File getCacheRoot(final Context context) {
        File rootCache = null;

        if (context == null) {
            DiskCache.logger.log("Unable to create cache directory. Application context is null");
        } else {
            try {
                File base = context.getFilesDir();
                // This path sits inside the app's private files directory.
                rootCache = new File(base, "/com.yahoo.ads/YahooNativeController/");
            } catch (Exception e) {
                DiskCache.logger.logException("Error getting root cache directory", e);
            }
        }

        return rootCache;
    }

}
