/*
 * Turns a load result into a playable engine and relays that engine's events to an app-supplied
 * Listener. With no data, handleResponse reports an error. With a slot config but no bundle, it
 * builds a b0_2 engine and starts it with l(context). With a bundle, it builds the engine through
 * w1_2.j and reports onLoad at once. Every relay reads listener at call time and skips it when
 * null, so destroy silences any later callbacks.
 */
package interstitial2;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.target.b0_2;
import com.my.target.k_2;
import com.my.target.m1;
import com.my.target.w1_2;

import ads.view.AdResponse;
import ads.view.AdError2;
import ads.view.AdSlotConfig;
import core.AdsBundle;
import ads.view.Log2;

import common.Analytics;

@SuppressWarnings({
        "WeakerAccess",
        "unused"
})
public final class FullscreenInterstitialAd extends BaseInterstitialAd {

	@Nullable
	public Listener listener;

	@Override
	public final void handleResponse(@Nullable final AdResponse data, @Nullable final Analytics error) {

		// With no listener the result is dropped and no engine is created.
		if (listener == null) {
			return;
		}

		if (data == null) {
			// A null error falls back to NO_AD, so a missing result is always reported with some
			// error.
			listener.onError(error == null ? AdError2.NO_AD : error);

		} else {

			final AdsBundle bundle = data.bundle;
			final AdSlotConfig slotConfig = data.slotConfig;
			if (bundle == null) {
				if (slotConfig == null) {
					// Neither bundle nor slot config: the supplied error is used, or LOAD_FAILED
					// if there is none.
					listener.onError(error == null ? AdError2.LOAD_FAILED : error);
				} else {
					final b0_2 interstitialAdEngine = new b0_2(
                            slotConfig,
                            store,
                            config,
                            new AdEventListener());
					super.engine = interstitialAdEngine;
					// No onLoad here; this engine reports through the AdEventListener passed to
					// it.
					interstitialAdEngine.l(context);
				}
			} else {
				super.engine = w1_2.j(bundle, data, cacheable, new AdEventListener());
				if (super.engine == null) {
					// A null engine from the bundle is reported as NO_AD, and any supplied error
					// is ignored.
					listener.onError(AdError2.NO_AD);
				} else {
					listener.onLoad();
				}
			}
		}
	}

	public FullscreenInterstitialAd(int slotId, @NonNull Context context) {
		super(context, slotId, "fullscreen");
		Log2.debug("Interstitial ad created. Version - " + "5.19.0");
	}

	public interface Listener {
		void onLoad();

		void onComplete();

		void onDismiss();

        void onClick();

		void onError(@NonNull Analytics error);

		void onShow();
	}

	@Override
	public final void destroy() {
		super.destroy();

		// With listener null, every AdEventListener relay becomes a no-op.
		this.listener = null;
	}

	// Each method forwards one engine event to the outer listener, read fresh each time because
	// destroy may have cleared it.
	public final class AdEventListener implements k_2.a_2 {

		@Override
		public final void a() {
			final Listener listener = FullscreenInterstitialAd.this.listener;
			if (listener != null) {
				listener.onLoad();
			}
		}

		@Override
		public final void b() {
			final Listener listener = FullscreenInterstitialAd.this.listener;
			if (listener != null) {
				listener.onClick();
			}
		}

		@Override
		public final void e() {
			final Listener listener = FullscreenInterstitialAd.this.listener;
			if (listener != null) {
				listener.onComplete();
			}
		}

		@Override
		public final void f() {
			final Listener listener = FullscreenInterstitialAd.this.listener;
			if (listener != null) {
				// An engine failure after creation is surfaced as LOAD_FAILED.
				listener.onError(AdError2.LOAD_FAILED);
			}
		}

		@Override
		public final void g() {
			// Builds a fresh m1 from the slot config's a and b values and replaces any earlier
			// one; d uses it when the ad is shown.
			final m1.a_2 config = FullscreenInterstitialAd.this.config;
			final m1 mediationAd = new m1(config.a, "myTarget", 4);
			mediationAd.e = config.b;
			FullscreenInterstitialAd.this.mediationAd = mediationAd;
		}

		@Override
		public final void onDismiss() {
			final Listener listener = FullscreenInterstitialAd.this.listener;
			if (listener != null) {
				listener.onDismiss();
			}
		}

		@Override
		public final void d() {
			final BaseInterstitialAd bannerAd = FullscreenInterstitialAd.this;
			final m1 mediationAd = bannerAd.mediationAd;
			// When g has stored an m1, its a and c(context) run before the listener hears onShow.
			if (mediationAd != null) {
				mediationAd.a();
				mediationAd.c(bannerAd.context);
			}
			final Listener listener = FullscreenInterstitialAd.this.listener;
			if (listener != null) {
				listener.onShow();
			}
		}
	}
}
