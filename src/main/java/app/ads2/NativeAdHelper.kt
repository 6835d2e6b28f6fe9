package app.ads2

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

/**
 * Loads native ads into an ad slot (the container layout and the frame the ad is shown in) and
 * shows them. The last loaded ad waits in [loadedAd] until the load listener hands it on.
 */
class NativeAdHelper(@JvmField val context: Context) {

    /**
     * Loads an ad once the container is laid out, sized to its measured height; a container lower
     * than 49 dp is hidden instead. onAdLoaded gets the ad, or null when none loaded.
     */
    @JvmOverloads
    fun showNativeAd(
        container: ConstraintLayout,
        adFrame: FrameLayout,
        adHeight: Int,
        adId: String,
        onAdLoaded: ((NativeAd?) -> Unit)? = null,
        onResult: (Boolean) -> Unit = {}
    ) {
        container.viewTreeObserver.addOnGlobalLayoutListener(
            NativeAdLayoutListener(
                container, this, adFrame, adId, adHeight,
                BooleanCallbackWrapper(onResult), NativeAdCallbackWrapper(onAdLoaded ?: {})
            )
        )
    }

    /** Requests an ad and shows it in the slot when it arrives; a failed load hides the slot. */
    fun loadNativeAd(
        container: ConstraintLayout,
        adFrame: FrameLayout,
        adHeight: Int,
        adId: String,
        onResult: ((Boolean) -> Unit)?,
        onAdLoaded: (NativeAd?) -> Unit
    ) {
        AdLoader.Builder(context.applicationContext, adId)
            .forNativeAd(storeLoadedAd)
            .withAdListener(AdLoadWithViewListener(onResult ?: {}, container, onAdLoaded, adFrame, this, adHeight))
            .withNativeAdOptions(NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build())
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /** Shows an already loaded ad in the slot: its headline, and its body when the slot is tall. */
    fun populateAdView(ad: NativeAd?, container: ConstraintLayout, adFrame: FrameLayout, adHeight: Int) {
        if (ad == null) {
            container.visibility = View.GONE
            return
        }
        val text = TextView(context)
        text.text = if (adHeight > 100 && ad.body != null) "${ad.headline}\n${ad.body}" else ad.headline
        adFrame.removeAllViews()
        adFrame.addView(text)
        container.visibility = View.VISIBLE
        adFrame.visibility = View.VISIBLE
    }

    companion object {
        /** The ad of the load in progress, set before the load listener's onAdLoaded runs. */
        @JvmField
        var loadedAd: NativeAd? = null

        /** Keeps each loaded ad in [loadedAd]. */
        @JvmField
        val storeLoadedAd = NativeAd.OnNativeAdLoadedListener { loadedAd = it }
    }
}
