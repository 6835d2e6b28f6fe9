/*
 * Reaches the adapter's listener the same way as ClickNotifyTask, through the source view's
 * InteractionHandler. Instead of reporting a click, it posts a LeftApplicationTask to
 * InterstitialAd2.handler, so the notice runs through that handler rather than inline.
 */
package ads.vast;

import interstitial.InterstitialAd2;
import interstitial.InterstitialAd2.AdapterListener;
import interstitial.InterstitialAdapter.AdapterMarker;
import interstitial.LeftApplicationTask;

public final class PostClickNotifyTask implements Runnable {
    public final InteractiveImageView source;

    public PostClickNotifyTask(InteractiveImageView source) {
        this.source = source;
    }

    @Override
    public final void run() {
        VastVideoView.InteractionListener listener = source.interactionListener;
        // The cast assumes an InteractionHandler; any other listener type throws
        // ClassCastException.
        if (listener != null) {
            // the listener is the one installed by VideoViewCreateTask
            final AdapterMarker adListener = ((com.yahoo.ads.interstitialvastadapter.a_2)
                    ((VideoViewCreateTask.InteractionHandler) listener).task.owner.adapter).c;
            if (adListener != null) {
                InterstitialAd2.handler.post(new LeftApplicationTask((AdapterListener) adListener));
            }
        }
    }
}
