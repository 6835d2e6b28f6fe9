/*
 * Reports an ad click to the adapter's listener. It reaches that listener from the source view
 * through the InteractionHandler installed by VideoViewCreateTask, then through its loader's
 * adapter. Nothing happens when the view has no listener or field c is null.
 */
package ads.vast;

import interstitial.InterstitialAd2.AdapterListener;
import interstitial.InterstitialAdapter.AdapterMarker;

public final class ClickNotifyTask implements Runnable {
    public final InteractiveImageView source;

    public ClickNotifyTask(InteractiveImageView source) {
        this.source = source;
    }

    @Override
    public final void run() {
        VastVideoView.InteractionListener listener = source.interactionListener;
        if (listener != null) {
            // the listener is the one installed by VideoViewCreateTask
            final AdapterMarker adListener = ((com.yahoo.ads.interstitialvastadapter.a_2)
                    ((VideoViewCreateTask.InteractionHandler) listener).task.owner.adapter).c;
            if (adListener != null) {
                ((AdapterListener) adListener).onAdClicked();
            }
        }
    }
}
