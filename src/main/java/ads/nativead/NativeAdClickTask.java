/*
 * Forwards a recorded click to the owner's listener. It logs the click and runs AdClickedRunnable
 * on the UI thread, and only does so when a listener is set.
 */
package ads.nativead;

import ads.nativecontroller.AdComponent;

import android.util.Log;

import com.google.ads.mediation.yahoo.YahooMediationAdapter;

import mediation.AdClickedRunnable;
import mediation.NativeAdRenderer;

import tasks.TimedTask;

import threads.TaskExecutor;

public final class NativeAdClickTask extends TimedTask {

    public final InterstitialCallback.ListenerHolder listenerHolder;
    public final AdComponent adEvent;

    @Override
    public final void execute() {
        InterstitialCallback.Listener listener = this.listenerHolder.owner.listener;
        if (listener != null) {
            // The listener is cast to NativeAdRenderer; a listener of any other type throws
            // ClassCastException.
            NativeAdRenderer renderer = (NativeAdRenderer) listener;
            renderer.getClass();
            Log.i(YahooMediationAdapter.TAG, "Yahoo Mobile SDK recorded a click on a native ad.");
            TaskExecutor.runOnUiThread(new AdClickedRunnable(renderer));
        }

    }

    public NativeAdClickTask(InterstitialCallback.ListenerHolder nativeAdListenerHolder, AdComponent paramEvent) {
        super();
        this.listenerHolder = nativeAdListenerHolder;
        this.adEvent = paramEvent;
    }
}
