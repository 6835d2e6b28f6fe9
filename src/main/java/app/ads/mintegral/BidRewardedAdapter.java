/*
 * Shows a bid-loaded rewarded video through a public MBBidRewardVideoHandler field, choosing mute
 * or sound from the mediation extras just before showing. Loading and reward callbacks come from
 * MintegralRewardedAd.
 */
package app.ads.mintegral;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;
import com.mbridge.msdk.out.MBBidRewardVideoHandler;

import app.ads.mintegral.base.MintegralRewardedAd;

public final class BidRewardedAdapter extends MintegralRewardedAd {

  /**
   * Must be set before showAd; it is used without a null check there.
   */
  public MBBidRewardVideoHandler rewardVideoHandler;

  public BidRewardedAdapter(
      @NonNull MediationRewardedAdConfiguration adConfiguration,
      @NonNull
          MediationAdLoadCallback<MediationRewardedAd, MediationRewardedAdCallback>
              callback) {
    super(adConfiguration, callback);
  }

  @Override
  public void showAd(@NonNull Context context) {
    Bundle bundle = adConfiguration.getMediationExtras();
    // An absent "mute_audio" key gives false, so playback has sound by default.
    boolean muted = bundle.getBoolean("mute_audio");

    // 1 plays the video muted, 2 plays it with sound.
    int muteFlag = muted
            ? 1
            : 2;

    rewardVideoHandler.playVideoMute(muteFlag);
    rewardVideoHandler.showFromBid();
  }
}
