/*
 * Bidding banner adapter with no behaviour of its own: construction passes the configuration and
 * the load callback straight to MintegralBannerAd, so loading, display and callbacks all come from
 * that base class.
 */
package app.ads.mintegral;

import androidx.annotation.NonNull;

import app.ads.mintegral.base.MintegralBannerAd;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public final class BidBannerAdapter extends MintegralBannerAd {

  public BidBannerAdapter(
      @NonNull MediationBannerAdConfiguration adConfiguration,
      @NonNull
          MediationAdLoadCallback<MediationBannerAd, MediationBannerAdCallback>
              callback) {
    super(adConfiguration, callback);
  }

}
