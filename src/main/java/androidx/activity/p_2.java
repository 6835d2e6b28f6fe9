/*
 * Combines string-building shortcuts, a logging pass-through and several integer-to-message tables
 * with two media-player hooks. As a MediaDrmHandle provider it opens a platform MediaDrm for a
 * scheme UUID. If that throws an Exception, it logs the failure and returns a no-op handle
 * instead. As a ListenerGroup callback it fires begin and then end on the PlaybackListener it
 * receives.
 */
package androidx.activity;

import android.media.UnsupportedSchemeException;
import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import java.util.UUID;

import logging.Logger2;

import player.analytics.PlaybackListener;
import player.drm.DrmUnsupportedException;
import player.drm.MediaDrmHandle;
import player.drm.NoOpMediaDrm;
import player.drm.PlatformMediaDrm;
import player.util.ListenerGroup;

public final class p_2 implements ListenerGroup.Callback, MediaDrmHandle.Provider {
    /**
     * Appends the view's exception label to the builder and returns the builder's whole text, not
     * just the label.
     */
    public static String b(RecyclerView view, StringBuilder builder) {
        builder.append(view.exceptionLabel());
        return builder.toString();
    }

    /**
     * Like b, but appends the fully qualified class name.
     */
    public static String c(Class type, StringBuilder builder) {
        builder.append(type.getName());
        return builder.toString();
    }

    public static StringBuilder d(char c) {
        return new StringBuilder().append(c);
    }

    public static StringBuilder e(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Forwards the same four arguments to the writer of the shared logger instance.
     */
    public static void f(String message, int firstValue, int secondValue, boolean flag) {
        Logger2.getInstance().getWriter().write(message, firstValue, secondValue, flag);
    }

    @Override
    public MediaDrmHandle acquireExoMediaDrm(UUID uuid) {
        // Both an unsupported scheme and any other Exception fall through to the logging and the
        // no-op handle below.
        try {
            return new PlatformMediaDrm(uuid);
        } catch (UnsupportedSchemeException e) {
            new DrmUnsupportedException(e);
        } catch (Exception e) {
            new DrmUnsupportedException(e);
        }
        // falls back to a no-op implementation when the platform DRM cannot be created
        String uuidText = String.valueOf(uuid);
        // 53 is the length of the literal text around the UUID: 52 for the prefix and 1 for the
        // period, so the builder never has to grow.
        int capacity = uuidText.length() + 53;
        Log.e("FrameworkMediaDrm",
                new StringBuilder(capacity).append("Failed to instantiate a FrameworkMediaDrm for uuid: ").append(uuidText)
                .append(".").toString());
        return new NoOpMediaDrm();
    }

    @Override
    public void invoke(Object o) {
        PlaybackListener listener = (PlaybackListener) o;
        listener.onBegin();
        listener.onEnd();
    }

    public p_2() {}

    /**
     * Both arguments are ignored.
     */
    public p_2(PlaybackListener.EventInfo eventInfo, int value) {}

    /**
     * Maps codes 1 to 13 to event-rejection messages; other codes throw NullPointerException.
     */
    public static String a(int i) {
        if (i == 1) {
            return "DoNotDrop";
        }
        if (i == 2) {
            return "Unique Event Name exceeded";
        }
        if (i == 3) {
            return "Invalid Event Name";
        }
        if (i == 4) {
            return "Events count exceeded";
        }
        if (i == 5) {
            return "Standard events count exceeded";
        }
        if (i == 6) {
            return "End Timed Event but Start not found";
        }
        if (i == 7) {
            return "reason unknown";
        }
        if (i == 8) {
            return "Error count exceeded";
        }
        if (i == 9) {
            return "Origins count exceeded";
        }
        if (i == 10) {
            return "Session properties count exceeded";
        }
        if (i == 11) {
            return "Invalid User Properties Key";
        }
        if (i == 12) {
            return "User Properties count exceeded";
        }
        if (i != 13) {
            throw null;
        }
        return "Unique User Properties Key exceeded";
    }

    /**
     * Maps codes 1 to 5 to error category names; other codes throw NullPointerException.
     */
    public static String g(int i) {
        if (i == 1) {
            return "INTERNAL_ERROR";
        }
        if (i == 2) {
            return "SDK_ERROR";
        }
        if (i == 3) {
            return "SERVER_ERROR";
        }
        if (i == 4) {
            return "INTEGRATION_ERROR";
        }
        if (i != 5) {
            throw null;
        }
        return "NETWORK_ERROR";
    }

    /**
     * Codes 1 to 8 name a dimension or a side. Unlike a and g, any other code returns the text
     * null instead of throwing.
     */
    public static String h(int i) {
        if (i == 1) {
            return "UNKNOWN";
        }
        if (i == 2) {
            return "HORIZONTAL_DIMENSION";
        }
        if (i == 3) {
            return "VERTICAL_DIMENSION";
        }
        if (i == 4) {
            return "LEFT";
        }
        if (i == 5) {
            return "RIGHT";
        }
        if (i == 6) {
            return "TOP";
        }
        if (i == 7) {
            return "BOTTOM";
        }
        if (i == 8) {
            return "BASELINE";
        }
        return "null";
    }
}
