/*
 * One Runnable whose type picks the job to run on target. Type 0 flushes a ThrottledPoster, type 1
 * notifies the weakly held listeners of an AdListenerRegistry, and any other type sends a web
 * bridge its starting state through MmJsBridge.mraid calls. The target is cast to match the type,
 * so a wrong pairing fails with ClassCastException when run. ThrottledPoster builds its flushTask
 * with type 0.
 */
package ads.view;

import android.content.Context;
import android.media.AudioManager;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

import app.videoplayer.AdListenerRegistry;

public final class BridgeTask implements Runnable {
    public final int type;
    public final Object target;

    public BridgeTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: {
                ThrottledPoster poster = (ThrottledPoster) target;
                synchronized (poster) {
                    // Loops over a copy of the keys, so a runnable that enqueues or cancels on the
                    // same poster (the lock is reentrant) cannot break the loop with
                    // ConcurrentModificationException.
                    for (Iterator iterator1 = new ArrayList<>(poster.pending.keySet()).iterator(); iterator1.hasNext(); ) {
                        Runnable runnable = (Runnable) iterator1.next();
                        // Runnables are not removed after they run, so each one runs again every
                        // delayMillis until cancel or close removes it or its key is
                        // garbage-collected.
                        runnable.run();
                    }
                    // Posts itself again only while work is left; once the map is empty, enqueue
                    // starts the cycle again.
                    if (poster.pending.keySet().size() > 0) {
                        ThrottledPoster.mainHandler.postDelayed(poster.flushTask, poster.delayMillis);
                    }
                    return;
                }
            }
            case 1: {
                AdListenerRegistry registry = (AdListenerRegistry) target;
                Iterator iterator = registry.listeners.iterator();
                while (iterator.hasNext()) {
                    // Entries are weak references, so cleared ones (get returns null) and null
                    // entries are skipped but stay in the list.
                    Reference reference = (WeakReference) iterator.next();
                    if (reference != null) {
                        com.yahoo.ads.m0_2.a_2 listener = (com.yahoo.ads.m0_2.a_2) reference.get();
                        if (listener != null) {
                            listener.o(registry);
                        }
                    }
                }
                return;
            }
            default:
                com.yahoo.ads.webview.b_2.d_2 bridge = (com.yahoo.ads.webview.b_2.d_2) target;
                com.yahoo.ads.webview.b_2 webBridge = bridge.this$0;
                // Sends "interstitial" when t is true and "inline" otherwise.
                webBridge.e("MmJsBridge.mraid.setPlacementType", webBridge.t ? "interstitial" : "inline");
                com.yahoo.ads.webview.c_2 webController = bridge.this$0;
                Object[] args = new Object[1];
                JSONObject supports = new JSONObject();
                // sms and tel both follow the telephony feature; calendar, storePicture and vpaid
                // are always false and inlineVideo always true.
                try {
                    boolean hasTelephony = bridge.this$0.getContext().getPackageManager().hasSystemFeature("android.hardware.telephony");
                    supports.put("sms", hasTelephony);
                    supports.put("tel", hasTelephony);
                    supports.put("calendar", false);
                    supports.put("storePicture", false);
                    supports.put("inlineVideo", true);
                    supports.put("vpaid", false);
                    supports.put("location", bridge.d());
                } catch (JSONException e) {
                    // On a JSON error the error is logged and the possibly partial dictionary is
                    // still sent.
                    com.yahoo.ads.webview.b_2.I.d("Error creating supports dictionary", e);
                }
                args[0] = supports;
                webController.e("MmJsBridge.mraid.setSupports", args);
                bridge.h();
                bridge.this$0.e("MmJsBridge.mraid.setViewable", bridge.h);
                com.yahoo.ads.webview.b_2 bridgeView = bridge.this$0;
                Object[] volumeArgs = new Object[1];
                Context context = bridgeView.getContext();
                // volume stays null when there is no context or no AudioManager, and that null is
                // what setVolume receives.
                Float volume = null;
                if (context != null) {
                    AudioManager systemService = (AudioManager) context.getSystemService("audio");
                    if (systemService == null) {
                        com.yahoo.ads.webview.b_2.I.j("Unable to get a reference to the AudioManager.");
                    } else {
                        // Gives a percentage of the stream's maximum: volume 7 of a maximum of 15
                        // gives 7 / 15 * 100 ≈ 46.7.
                        volume = (float) systemService.getStreamVolume(3) / systemService.getStreamMaxVolume(3) * 100.0F;
                    }
                }
                volumeArgs[0] = volume;
                bridgeView.e("MmJsBridge.mraid.setVolume", volumeArgs);
                display.ScreenSize screenSize = bridge.this$0.w;
                // Passes the width and height from w to f.
                bridge.f(screenSize.width, screenSize.height);
                bridge.g(new com.yahoo.ads.u_2(bridge.this$0.getContext()).b());
                bridge.j(bridge.this$0.getInitialState());
                return;
        }
    }
}
