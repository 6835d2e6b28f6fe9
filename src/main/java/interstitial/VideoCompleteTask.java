/*
 * Forwards a video-complete event to the ad's listener: execute reaches the listener through the
 * adapter listener's interstitialAd and calls onEvent with the fixed name "onVideoComplete", doing
 * nothing when no listener is set.
 */
package interstitial;

import java.util.Map;

import tasks.TimedTask;

public final class VideoCompleteTask extends TimedTask {
    public final InterstitialAd.AdapterListener listener;
    public final String event;
    public final Map<String, Object> params;

    public VideoCompleteTask(InterstitialAd.AdapterListener listener, String event) {
        this.listener = listener;
        // the event name is fixed; the argument is not used
        this.event = "onVideoComplete";
        this.params = null;
    }

    @Override
    public final void execute() {
        InterstitialAd.InterstitialListener listener = this.listener.interstitialAd.listener;

        if (listener != null) {
            listener.onEvent(event);
        }
    }
}
