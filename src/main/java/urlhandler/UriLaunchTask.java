/*
 * Opens one resolved URI in the chain that UriProcessor drives and reports the outcome through the
 * listener. It first posts a click event. It tries a custom tab when the entry's type is
 * internalBrowser and both checks pass; otherwise it fires an ACTION_VIEW intent. A launch is
 * reported through the listener's b method as customTabOpen or adLeftApplication with the URI. A
 * failure calls UriProcessor.processUri at index + 1, so entries are tried in order until one
 * launches or the array runs out.
 */
package urlhandler;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.k0_2;

import com.applovin.exoplayer2.events.h0_2;
import com.applovin.impl.mediation.j_2;
import com.yahoo.ads.d0_2;
import com.yahoo.ads.f0_2;
import com.yahoo.ads.u_2;

import eventbus.EventBus;

import java.util.HashMap;

import org.json.JSONArray;

import adevents.ClickEvent;
import customtabs.CustomTabLauncher;

/**
 * Launches a resolved URI and reports the outcome to the listener. Falls back to the
 * next URI when the launch fails.
 */
public final class UriLaunchTask implements Runnable {
    public final UriProcessor handler;
    public final String uri;
    public final String type;
    public final Context context;
    public final f0_2.a_2 listener;
    public final JSONArray uris;
    public final int index;

    public UriLaunchTask(
            final int index,
            final Context context,
            final f0_2.a_2 listener,
            final UriProcessor handler,
            final String uri,
            final String type,
            final JSONArray uris) {
        this.handler = handler;
        this.uri = uri;
        this.type = type;
        this.context = context;
        this.listener = listener;
        this.uris = uris;
        this.index = index;
    }

    @Override
    public void run() {
        // The click is posted before any launch attempt, so every entry attempted posts one,
        // including entries that then fail to launch.
        EventBus.post(new ClickEvent(uri), "com.yahoo.audiences.ads.click");

        // Short-circuit order matters: the u_2 check runs before a custom tab is tried, and a
        // custom tab that fails to launch falls through to the plain intent path rather than to
        // the next URI.
        if ("internalBrowser".equalsIgnoreCase(type)
                && new u_2(context).d()
                && CustomTabLauncher.launch(context, uri)) {
            if (d0_2.f(Log.DEBUG)) {
                UriProcessor.logger.a(String.format("Launched custom tab activity for uri = %s", uri));
            }
            HashMap map = j_2.f("URI", uri);
            ((h0_2) listener).b("customTabOpen", map);
        } else {
            boolean launched;
            // An empty uri or a null context counts as a failed launch, so the chain moves to the
            // next entry instead of stopping.
            if (k0_2.v(uri)) {
                UriProcessor.logger.a("Empty string passed for uri.");
                launched = false;
            } else if (context == null) {
                UriProcessor.logger.a("context cannot be null");
                launched = false;
            } else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                // Starting an activity from a non-Activity context requires
                // FLAG_ACTIVITY_NEW_TASK; an Activity context keeps the new activity in its own
                // task.
                if (!(context instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                // Resolution is checked against the handler's own context
                if (intent.resolveActivity(handler.context.getPackageManager()) != null) {
                    // The intent is started with the caller's context even though it was resolved
                    // with the handler's.
                    context.startActivity(intent);
                    launched = true;
                } else {
                    if (d0_2.f(Log.DEBUG)) {
                        UriProcessor.logger.a(String.format("No component could be found to handle uri = %s", uri));
                    }
                    launched = false;
                }
            }

            if (launched) {
                if (d0_2.f(Log.DEBUG)) {
                    UriProcessor.logger.a(String.format("Fired intent for uri = %s", uri));
                }
                HashMap map = j_2.f("URI", uri);
                ((h0_2) listener).b("adLeftApplication", map);
            } else {
                // The same listener and array are reused with the next index, and processUri ends
                // the chain once the index passes the last entry.
                handler.processUri(context, listener, uris, index + 1);
            }
        }
    }
}
