/*
 * Shows a given interstitial ad after a one-second pause, then hides the shared loading dialog. On
 * the main thread it attaches a callback to the ad, shows the ad unless AppOpenAdManager.isLoading
 * is set, and dismisses LoadingDialogState.loadingDialog in either case. Unlike
 * showAndLoadInterstitial, it neither clears nor reloads any ad and posts nothing to adState. The
 * callback only updates AppOpenAdManager.isShowing, records the dismissal time and calls
 * onFinished.
 */
package app.ads2

import android.app.Activity
import android.util.Log
import android.view.WindowManager
import com.example.ebook.ads.AppOpenAdManager
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.util.Calendar

suspend fun showInterstitialAd(
    interstitialAd: InterstitialAd,
    activity: Activity,
    onFinished: () -> Unit

) {
    delay(1000)
    withContext(Dispatchers.Main) {
        interstitialAd.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent()
                Log.d("interstitial_ad_log", "AAd Dismiss")
                AppOpenAdManager.isShowing = false
                // Stored as epoch milliseconds at dismissal, not at impression.
                InterstitialAdManager.lastAdShownTime = Calendar.getInstance().timeInMillis
            }

            override fun onAdFailedToShowFullScreenContent(p0: AdError) {
                super.onAdFailedToShowFullScreenContent(p0)
                AppOpenAdManager.isShowing = false
                onFinished()
            }

            override fun onAdImpression() {
                super.onAdImpression()
                // onFinished runs at impression, before the user closes the ad, and also on a
                // failed show; dismissal alone never calls it.
                onFinished()
                AppOpenAdManager.isShowing = true
                Log.d("interstitial_ad_log", "Ad impression")
            }
        }
        // When AppOpenAdManager.isLoading is true the ad is skipped and onFinished is not called
        // from here.
        if (!AppOpenAdManager.isLoading) {
            interstitialAd.show(activity)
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

/** Starts showInterstitialAd on the IO dispatcher; for the Java callers. */
fun launchShowInterstitialAd(interstitialAd: InterstitialAd, activity: Activity, onFinished: () -> Unit) {
    CoroutineScope(Dispatchers.IO).launch { showInterstitialAd(interstitialAd, activity, onFinished) }
}
