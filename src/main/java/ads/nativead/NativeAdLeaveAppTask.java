/*
 * Tells the owner's listener that the user left the application from a native ad. It logs the
 * event and runs LeftApplicationRunnable on the UI thread, and only does so when a listener is
 * set.
 */
package ads.nativead;

import android.util.Log;

import com.google.ads.mediation.yahoo.YahooMediationAdapter;

import mediation.LeftApplicationRunnable;
import mediation.NativeAdRenderer;

import tasks.TimedTask;

import threads.TaskExecutor;

public final class NativeAdLeaveAppTask extends TimedTask {

    public final InterstitialCallback.ListenerHolder listenerHolder;

    @Override
    public final void execute() {
        InterstitialCallback.Listener listener = this.listenerHolder.owner.listener;
        if (listener != null) {
            // Any listener that is not a NativeAdRenderer throws ClassCastException here.
            NativeAdRenderer renderer = (NativeAdRenderer) listener;
            renderer.getClass();
            Log.i(YahooMediationAdapter.TAG,
                    "Yahoo Mobile SDK has caused the user to leave the application from a native ad.");
            TaskExecutor.runOnUiThread(new LeftApplicationRunnable(renderer));
        }

    }

    public NativeAdLeaveAppTask(InterstitialCallback.ListenerHolder nativeAdListenerHolder) {
        super();
        this.listenerHolder = nativeAdListenerHolder;
    }
}
