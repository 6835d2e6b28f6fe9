/*
 * Builds an ExoPlayer media source for one URI. It puts the app's version name and the Android
 * release into a user-agent string for a data source factory, then sorts the URI into a content
 * type code by scheme, then by path. Code 2 (HLS) gets an HlsMediaSource built from the parts of a
 * default HLS factory; every other code, RTSP and DASH included, goes to the second branch, which
 * builds a media item from the URI and picks a DRM provider.
 */
package ads.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.NonNull;

import com.google.android.exoplayer2.source.hls.HlsMediaSource;

import java.util.List;
import java.util.regex.Matcher;

public final class MediaSourceFactory {

    @NonNull
    public static r8.a_2 createMediaSource(@NonNull Context context, @NonNull Uri uri) {
        // If the package lookup throws, "?" stands in for the version name in the user agent.
        String versionName = "?";
        try {
            String packageName = context.getPackageName();
            versionName = context.getPackageManager().getPackageInfo(packageName, 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the version stays unknown
        }
        String userAgent = "myTarget/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE + ") " + "ExoPlayerLib/2.17.1";
        h9.s myTargetHttpDataSourceFactory = new h9.s(context, userAgent);

        // content type codes: 0 DASH, 1 SmoothStreaming, 2 HLS, 3 RTSP, 4 other
        String scheme = uri.getScheme();
        // Stays 4 when the scheme is not RTSP and the URI has no path.
        int detectContentType = 4;
        boolean isRtsp = false;
        if (scheme != null) {
            // ASCII case-insensitive comparison with "rtsp"
            isRtsp = true;
            if ("rtsp" != scheme) {
                if (scheme.length() == 4) {
                    for (int i = 0; i < 4; i++) {
                        char expected = "rtsp".charAt(i);
                        char actual = scheme.charAt(i);
                        if (expected != actual) {
                            // Differing characters still match when both fold to the same letter:
                            // OR-ing 0x20 lowers ASCII upper case and subtracting 'a' gives an
                            // index 0 to 25. E.g. "RTSP": 'R' | 0x20 is 'r', index 17 on both
                            // sides, so isRtsp stays true.
                            char letterIndex = (char) ((expected | 0x20) - 'a');
                            if (letterIndex >= 26 || letterIndex != (char) ((actual | 0x20) - 'a')) {
                                isRtsp = false;
                                break;
                            }
                        }
                    }
                } else {
                    isRtsp = false;
                }
            }
        }
        if (isRtsp) {
            detectContentType = 3;
        } else {
            // The path alone decides here; Uri.getPath() leaves out the query string.
            String path = uri.getPath();
            if (path != null) {
                String lowerPath = d0.a_2.A(path);
                int pathType = 0;
                // .mpd keeps 0 and .m3u8 gives 2; other paths go to the pattern, and a path it
                // rejects gets 4.
                if (!lowerPath.endsWith(".mpd")) {
                    if (lowerPath.endsWith(".m3u8")) {
                        pathType = 2;
                    } else {
                        Matcher matcher = i9.e0_2.h.matcher(lowerPath);
                        if (matcher.matches()) {
                            String format = matcher.group(2);
                            // A match with no group 2, or with one naming neither format, counts
                            // as 1.
                            if (format == null) {
                                pathType = 1;
                            } else if (format.contains("format=mpd-time-csf")) {
                                pathType = 0;
                            } else if (format.contains("format=m3u8-aapl")) {
                                pathType = 2;
                            } else {
                                pathType = 1;
                            }
                        } else {
                            pathType = 4;
                        }
                    }
                }
                detectContentType = pathType;
            }
        }

        if (detectContentType == 2) {
            u8.c_2 hlsDataSourceFactory = new u8.c_2(myTargetHttpDataSourceFactory);
            HlsMediaSource.Factory factory = new HlsMediaSource.Factory(hlsDataSourceFactory);

            q7.r0_2.a_2 builder = new q7.r0_2.a_2();
            builder.b = uri;
            q7.r0_2 mediaItem = builder.a();
            // getClass() on a null reference throws NullPointerException, so these calls require
            // the built item's field to be set.
            mediaItem.d.getClass();
            v8.a_2 parserFactory = factory.b;
            v8.i_2 playlistParserFactory = parserFactory;
            List<q8.c_2> list = mediaItem.d.d;
            // A non-empty list from the item wraps the parser factory; an empty one leaves the
            // factory's own in use.
            if (!list.isEmpty()) {
                playlistParserFactory = new v8.c_2(parserFactory, list);
            }
            u8.d_2 extractorFactory = factory.a;
            a1.d_2 loaderFactory = factory.d;
            u7.k_2 drmSessionManager = factory.e.b(mediaItem);
            h9.w_2 loadErrorPolicy = factory.f;
            factory.c.getClass();
            v8.b_2 playlistTracker = new v8.b_2(hlsDataSourceFactory, loadErrorPolicy, playlistParserFactory);
            return new HlsMediaSource(mediaItem, hlsDataSourceFactory, extractorFactory, loaderFactory, drmSessionManager, loadErrorPolicy, playlistTracker, factory.i, factory.g, factory.h);
        } else {
            v7.f_2 extractorsFactory = new v7.f_2();
            l7.m_2 progressiveFactory = new l7.m_2(extractorsFactory);

            Object lock = new Object();
            h9.w_2 loadErrorPolicy = new h9.w_2();

            q7.r0_2.a_2 builder = new q7.r0_2.a_2();
            builder.b = uri;
            q7.r0_2 newUri = builder.a();
            newUri.d.getClass();
            Object tag = newUri.d.g;
            newUri.d.getClass();
            q7.r0_2.d_2 drmConfig = newUri.d.c;
            u7.k_2 drmProvider;

            // A provider is built from the item's config only when one is present and i9.e0_2.a is
            // at least 18; otherwise the default u7.k_2.a is used.
            if (drmConfig != null && i9.e0_2.a >= 18) {
                synchronized (lock) {
                    drmProvider = null;
                    if (!i9.e0_2.a(drmConfig, null)) {
                        drmProvider = u7.d_2.a(drmConfig);
                    }
                    drmProvider.getClass();
                }
            } else {
                drmProvider = u7.k_2.a;
            }

            return new r8.y_2(newUri, myTargetHttpDataSourceFactory, progressiveFactory, drmProvider, loadErrorPolicy, 1048576);
        }
    }
}
