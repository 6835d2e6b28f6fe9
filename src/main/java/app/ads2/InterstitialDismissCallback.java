/*
 * Handles the full-screen events of an interstitial shown by InterstitialLoadCallback. Each event
 * closes the shared loading dialog and clears LoadingDialogState.isLoadingShown. The impression
 * also records lastAdShownTime and empties the cached ad. Dismissal or a failed show clears
 * AppOpenAdManager.isShowing.
 */
package app.ads2;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.WindowManager;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.ads.AppOpenAdManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Calendar;

public final class InterstitialDismissCallback extends FullScreenContentCallback {
    /**
     * Activity used to resolve the default unit id and to start the next load after dismissal.
     */
    public final Activity activity;

    public InterstitialDismissCallback(Activity activity) {
        this.activity = activity;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent();
        Log.i("interstitial_ad_log", "Ad Dismiss");
        AppOpenAdManager.isShowing = false;
        Activity activity = this.activity;
        String string = activity.getString(R.string.interstitial);
        // loadInterstitial skips this if interstitialAd is still set; onAdImpression clears it.
        InterstitialAdManager.loadInterstitial(activity, string, IgnoreBooleanCallback.INSTANCE);
        // Exceptions from closing a dialog whose window is gone are swallowed.
        try {
            LoadingDialogState.isLoadingShown = false;
            Dialog loadingDialog = LoadingDialogState.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (WindowManager.BadTokenException unused) {
        } catch (IllegalArgumentException e) {
            Log.i("myTestt", "hideLoadingDialog 1: ", e);
        } catch (Exception e) {
            Log.i("myTestt", "hideLoadingDialog 2: ", e);
        }
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show records no impression time, so the interval gate is not restarted.
        super.onAdFailedToShowFullScreenContent(adError);
        try {
            LoadingDialogState.isLoadingShown = false;
            Dialog loadingDialog = LoadingDialogState.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (WindowManager.BadTokenException unused) {
        } catch (IllegalArgumentException e) {
            Log.i("myTestt", "hideLoadingDialog 1: ", e);
        } catch (Exception e) {
            Log.i("myTestt", "hideLoadingDialog 2: ", e);
        }
        AppOpenAdManager.isShowing = false;
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdImpression() {
        super.onAdImpression();
        Log.i("interstitial_ad_log", "Ad impression");
        // Marks a full-screen ad as showing until dismissal or a failed show clears it.
        AppOpenAdManager.isShowing = true;
        InterstitialAdManager.interstitialAd = null;
        // Starts the interval that preloadInterstitial and showInterstitialOrProceed compare
        // against AdConfig.interstitialIntervalSeconds.
        InterstitialAdManager.lastAdShownTime = Calendar.getInstance().getTimeInMillis();
        try {
            LoadingDialogState.isLoadingShown = false;
            Dialog loadingDialog = LoadingDialogState.loadingDialog;
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } catch (WindowManager.BadTokenException unused) {
        } catch (IllegalArgumentException e) {
            Log.i("myTestt", "hideLoadingDialog 1: ", e);
        } catch (Exception e) {
            Log.i("myTestt", "hideLoadingDialog 2: ", e);
        }
    }
}
