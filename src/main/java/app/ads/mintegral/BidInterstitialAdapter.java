/*
 * Shows a bid-loaded interstitial through a public MBBidNewInterstitialHandler field, reading the
 * mute choice from the mediation extras only at show time. Loading and callbacks come from
 * MintegralInterstitialAd.
 */
package app.ads.mintegral;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import app.ads.mintegral.base.MintegralInterstitialAd;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdConfiguration;
import com.mbridge.msdk.newinterstitial.out.MBBidNewInterstitialHandler;

public final class BidInterstitialAdapter extends MintegralInterstitialAd {

  /**
   * Must be assigned before showAd runs, because showAd calls it without a null check and a null
   * handler throws NullPointerException.
   */
  public MBBidNewInterstitialHandler interstitialHandler;

  @Override
  public void showAd(@NonNull Context context) {
    Bundle bundle = adConfiguration.getMediationExtras();
    // A missing "mute_audio" key reads as false, so the ad plays with sound unless the extras ask
    // for mute.
    boolean muted = bundle.getBoolean("mute_audio");

    // 1 plays the video muted, 2 plays it with sound.
    int muteFlag = muted
            ? 1
            : 2;
    interstitialHandler.playVideoMute(muteFlag);
    interstitialHandler.showFromBid();
  }

  public BidInterstitialAdapter(
      @NonNull MediationInterstitialAdConfiguration adConfiguration,
      @NonNull MediationAdLoadCallback<MediationInterstitialAd,
                  MediationInterstitialAdCallback>
              callback) {
    super(adConfiguration, callback);
  }
}
