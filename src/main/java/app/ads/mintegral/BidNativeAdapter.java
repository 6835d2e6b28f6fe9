/*
 * Registers and unregisters the views of a bid-loaded native ad with an MBBidNativeHandler, using
 * the campaign from MintegralNativeAd. trackViews turns the clickable asset map into a plain list
 * of views and hands it, with the container and the campaign, to the handler. untrackView does the
 * reverse for views that MintegralNativeAd.collectViews gathers from the given view.
 */
package app.ads.mintegral;

import android.view.View;

import androidx.annotation.NonNull;

import app.ads.mintegral.base.MintegralNativeAd;

import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdCallback;
import com.google.android.gms.ads.mediation.MediationNativeAdConfiguration;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.mbridge.msdk.out.MBBidNativeHandler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class BidNativeAdapter extends MintegralNativeAd {

  /**
   * Both tracking methods do nothing while this is null, so it can be assigned after construction.
   */
  public MBBidNativeHandler nativeHandler;

  public BidNativeAdapter(
      @NonNull MediationNativeAdConfiguration adConfiguration,
      @NonNull
          MediationAdLoadCallback<UnifiedNativeAdMapper, MediationNativeAdCallback>
              callback) {
    super(adConfiguration, callback);
  }

  @Override
  public void trackViews(
      @NonNull View containerView,
      @NonNull Map<String, View> clickableAssetViews,
      @NonNull Map<String, View> nonClickableAssetViews) {
    // Working on a copy leaves the caller's map unchanged when the two keys are removed.
    Map<String, View> assets = new HashMap<>(clickableAssetViews);
    // These two asset views are not registered as clickable views.
    assets.remove("3011");
    assets.remove("3012");

    // Only the views are passed on and the asset keys are dropped; for example, keys "a", "b" and
    // "3011" yield a two-element list.
    List<View> views = new ArrayList<>(assets.values());

    if (nativeHandler != null) {
      nativeHandler.registerView(containerView, views, campaign);
    }
  }

  @Override
  public void untrackView(View view) {
    if (nativeHandler != null) {
      // The views to unregister are gathered again from the given view rather than kept from
      // trackViews.
      nativeHandler.unregisterView(view, MintegralNativeAd.collectViews(view), campaign);
    }
  }
}
