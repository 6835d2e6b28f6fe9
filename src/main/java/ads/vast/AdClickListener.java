/*
 * Forwards any click to the listener held in field c of the loader's adapter, as onAdClicked. The
 * click is dropped when c is null, and the adapter must be an a_2 or the cast throws.
 */
package ads.vast;

import android.view.View;

import interstitial.InterstitialAd2.AdapterListener;
import interstitial.InterstitialAdapter.AdapterMarker;

public final class AdClickListener implements View.OnClickListener {
    public final VastLoader owner;

    public AdClickListener(VastLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        final AdapterMarker adListener = ((com.yahoo.ads.interstitialvastadapter.a_2) owner.adapter).c;
        if (adListener != null) {
            ((AdapterListener) adListener).onAdClicked();
        }
    }
}
