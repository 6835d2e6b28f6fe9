/*
 * Receives banner cache, show and click events and relays them to the ChartboostAd held by the
 * adapter wrapper. Failures finish the ad's pending request before the error is reported. Clicks
 * reach the mediation banner listener through the ad's callback. Each callback casts listener to
 * DefaultAdapterWrapper and its ad to ChartboostAd, so any other types throw ClassCastException.
 */
package app.ads;

import com.google.ads.mediation.chartboost.ChartboostAdapter$c;

import banner.BannerView;
import callbacks.BannerCallback;
import events.CacheError;
import events.ShowError;
import model.ErrorCodes;

public final class BannerAdListener extends CbView {
    public AdapterWrapper listener;

    public BannerAdListener(AdapterWrapper adapterWrapper, BannerView moPubView) {
        // Passes the banner label and the banner auction and show endpoint paths to the base view.
        super(2, "Banner", "/auction/sdk/banner", "/banner/show", false);
        this.listener = adapterWrapper;
    }

    /**
     * A successful cache reports the impression id with a null error.
     */
    @Override
    public final void onCacheSuccess(String location, String impressionId) {
        ((ChartboostAd) ((DefaultAdapterWrapper) this.listener).ad).notifyCached(impressionId, null);
    }

    @Override
    public final void onCacheFailure(String location, String impressionId, CacheError event) {
        // Finishes the request first, then reports the error against the same impression id.
        ChartboostAd adapterAd = (ChartboostAd) ((DefaultAdapterWrapper) this.listener).ad;
        adapterAd.finishRequest();
        adapterAd.notifyCached(impressionId, event);
    }

    @Override
    public final void onShowFailure(String location, String impressionId, ShowError event) {
        ChartboostAd adapterAd = (ChartboostAd) ((DefaultAdapterWrapper) this.listener).ad;
        adapterAd.finishRequest();
        adapterAd.notifyShown(event);
        // Resets the ad only when the error asks for it. A null event never resets.
        if (event != null && event.resetRequired) {
            adapterAd.reset();
        }
    }

    /**
     * Request failures are dropped here, and nothing reaches the ad.
     */
    @Override
    public final void onRequestFailure(String location, ErrorCodes.ErrorKind kind, boolean fatal) {
    }

    @Override
    public final void onShowSuccess(String location, String impressionId) {
        ((ChartboostAd) ((DefaultAdapterWrapper) this.listener).ad).notifyShown(null);
    }

    @Override
    public final void onClick(String location) {
        ChartboostAd adapterAd = (ChartboostAd) ((DefaultAdapterWrapper) this.listener).ad;
        AdSettings settings = adapterAd.settings;
        // The reset happens before the click is forwarded, and only when settings exist and enable
        // it.
        if (settings != null && settings.resetOnClick) {
            adapterAd.reset();
        }
        BannerCallback callback = adapterAd.callback;
        if (callback != null) {
            ChartboostAdapter$c adapterCallback = (ChartboostAdapter$c) callback;
            // The listener gets clicked, opened and left-application, in that order, only when
            // both the callback and its listener are non-null.
            if (adapterCallback.this$0.mMediationBannerListener != null) {
                adapterCallback.this$0.mMediationBannerListener.onAdClicked(adapterCallback.this$0);
                adapterCallback.this$0.mMediationBannerListener.onAdOpened(adapterCallback.this$0);
                adapterCallback.this$0.mMediationBannerListener.onAdLeftApplication(adapterCallback.this$0);
            }
        }
    }
}
