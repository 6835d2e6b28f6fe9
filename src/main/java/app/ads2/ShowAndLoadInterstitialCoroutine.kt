/*
 * Shows the interstitial held in InterstitialAdManager after a one-second pause, then hides the
 * shared loading dialog. On the main thread it attaches a callback to the held ad, shows the ad
 * unless AppOpenAdManager.isLoading is set, and dismisses the dialog in either case. The callback
 * keeps AppOpenAdManager.isShowing in step with the ad and calls onFinished on impression or on a
 * failed show. It also clears the held ad on impression and loads a new one on dismissal.
 */
package app.ads2

import android.app.Activity
import android.util.Log
import android.view.WindowManager
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.ads.AppOpenAdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.Calendar

/**
 * If no ad is held, no callback is attached and nothing is shown, so onFinished is not called from
 * here; the same holds when AppOpenAdManager.isLoading is true.
 */
suspend fun showAndLoadInterstitial(activity: Activity, onFinished: () -> Unit) {
    delay(1000)
    withContext(Dispatchers.Main) {
        InterstitialAdManager.interstitialAd?.fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    Log.d("interstitial_ad_log", "Ad Dismiss")
                    AppOpenAdManager.isShowing = false
                    InterstitialAdManager.lastAdShownTime = Calendar.getInstance().timeInMillis
                    // After an impression the held ad is already null, so this loads the next one;
                    // the empty lambda ignores the load result.
                    if (InterstitialAdManager.interstitialAd == null) {
                        InterstitialAdManager.loadInterstitial(
                            activity,
                            activity.getString(R.string.interstitial)
                        ) { }
                    }
                }

                override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                    super.onAdFailedToShowFullScreenContent(p0)
                    InterstitialAdManager.adState.postValue(1)
                    AppOpenAdManager.isShowing = false
                    onFinished()
                }

                override fun onAdImpression() {
                    super.onAdImpression()
                    onFinished()
                    AppOpenAdManager.isShowing = true
                    Log.d("interstitial_ad_log", "Ad impression")
                    InterstitialAdManager.interstitialAd = null
                }
            }
        if (!AppOpenAdManager.isLoading) {
            InterstitialAdManager.interstitialAd?.show(activity)
        }

        try {
            LoadingDialogState.isLoadingShown = false
            LoadingDialogState.loadingDialog?.dismiss()
        } catch (e: WindowManager.BadTokenException) {
            // the dialog's activity is already gone; nothing to dismiss
        } catch (e: IllegalArgumentException) {
            Log.i("myTestt", "hideLoadingDialog 1: ", e)
        } catch (e: Exception) {
            Log.i("myTestt", "hideLoadingDialog 2: ", e)
        }
    }
}

/** Starts showAndLoadInterstitial on the IO dispatcher; for the Java callers. */
fun launchShowAndLoadInterstitial(activity: Activity, onFinished: () -> Unit) {
    // The new scope is not kept anywhere, so the caller cannot cancel the job it starts.
    CoroutineScope(Dispatchers.IO).launch { showAndLoadInterstitial(activity, onFinished) }
}
