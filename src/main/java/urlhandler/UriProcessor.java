/*
 * Handles a request whose arguments hold a uris array, trying each entry in order until one
 * launches. Method a checks the arguments and starts processUri at index 0. processUri reads an
 * entry's uri and type and passes them to AdRequestHelper.resolve. Its UriResolveCallback
 * schedules a UriLaunchTask, which either reports success or calls processUri again with the next
 * index. The Context stored at construction is the fallback when a caller passes none, and
 * UriLaunchTask resolves intents against it.
 */
package urlhandler;

import android.content.Context;
import android.util.Log;

import com.applovin.exoplayer2.events.h0_2;
import com.applovin.exoplayer2.events.h_2;
import com.yahoo.ads.d0_2;
import com.yahoo.ads.f0_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import nativecontroller.NativeController;
import util.AdRequestHelper;

/**
 * Handler for processing/launching URIs.
 */
public final class UriProcessor implements f0_2 {
    public static final d0_2 logger =
            new d0_2(UriProcessor.class.getSimpleName());
    public final Context context;

    public UriProcessor(Context context) {
        this.context = context;
    }

    @Override
    public void a(
            Context context,
            h0_2 listener,
            JSONObject argumentsJson) {
        if (argumentsJson == null) {
            logger.c("arguments cannot be null.");
            return;
        }

        if (context == null) {
            logger.a("No context provided.  Falling back to application context.");
            // Only a null argument triggers the fallback; a non-null caller context is always
            // kept.
            context = this.context;
        }

        try {
            JSONArray uris = argumentsJson.getJSONArray("uris");
            // A missing or non-array uris key throws JSONException, which is logged and ends
            // processing without any listener callback.
            processUri(context, listener, uris, 0);
        } catch (JSONException e) {
            logger.d("An error occurred parsing the URI elements.", e);
        }
    }

    @Override
    public void release() {
        logger.a("release called.");
    }

    @Override
    public void b(h_2 mEventMessage) {
        // The message's d and e fields are taken as the controller and its target.
        NativeController controller = (NativeController) mEventMessage.d;
        NativeController.Target target = (NativeController.Target) mEventMessage.e;
        // Message code 2 is posted with that target and a null second field, so the work runs on
        // the controller handler's thread rather than here.
        controller.handler.sendMessage(controller.handler.obtainMessage(2, new NativeController.Payload(target, null)));
    }

    public void processUri(
            Context context,
            a_2 listener,
            JSONArray uris,
            int index) {
        // Ends the chain: an index that reaches uris.length, which includes 0 for an empty array,
        // stops with only a log line and no listener callback.
        if (index >= uris.length()) {
            logger.a("No more URIs to process");
            return;
        }

        try {
            JSONObject uriObject = uris.getJSONObject(index);
            String uri = uriObject.getString("uri");
            // uri is required while type is optional; a missing type becomes empty, which never
            // matches internalBrowser in UriLaunchTask.
            String type = uriObject.optString("type", "");

            if (d0_2.f(Log.DEBUG)) {
                logger.a(String.format(
                        "Processing type = %s, uri = %s",
                        type,
                        uri));
            }

            // Resolve the URI; the callback then launches it.
            AdRequestHelper.resolve(uri, new UriResolveCallback(this, type, context, listener, uris, index));
        } catch (JSONException e) {
            logger.d("An error occurred parsing a URI element.", e);
            // A malformed entry, one that is not an object or has no uri, is skipped and the next
            // index is tried directly, so one bad entry does not end the chain.
            processUri(context, listener, uris, index + 1);
        }
    }

}
