/*
 * Carries one entry's type, context, listener, array and index from UriProcessor.processUri across
 * AdRequestHelper.resolve, then launches the resolved URI. onResolved wraps the result in a
 * UriLaunchTask and schedules it through TaskExecutor instead of running it inside this callback.
 */
package urlhandler;

import android.content.Context;

import com.yahoo.ads.f0_2;

import org.json.JSONArray;

import util.AdRequestHelper;
import util.TaskExecutor;

/**
 * Handle {@link AdRequestHelper.ResolveCallback} by running a
 * {@link UriLaunchTask} on the {@link TaskExecutor}.
 */
public final class UriResolveCallback implements AdRequestHelper.ResolveCallback {
    public final UriProcessor handler;
    public final String type;
    public final Context context;
    public final f0_2.a_2 listener;
    public final JSONArray uris;
    public final int index;

    public UriResolveCallback(
            UriProcessor handler,
            final String type,
            final Context context,
            final f0_2.a_2 listener,
            final JSONArray uris,
            final int index) {
        this.handler = handler;
        this.type = type;
        this.context = context;
        this.listener = listener;
        this.uris = uris;
        this.index = index;
    }

    @Override
    public void onResolved(String uri) {
        // The resolved uri replaces the entry's original string, and index passes on unchanged so
        // a failed launch continues from index + 1.
        TaskExecutor.execute(new UriLaunchTask(index, context, listener, handler, uri, type, uris));
    }
}
