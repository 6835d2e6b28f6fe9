/*
 * Handles the result of the request made by preloadInterstitial. A loaded ad gets an
 * InterstitialDismissCallback and is shown at once unless an app open ad is on screen. A failure
 * clears AppOpenAdManager.isShowing and closes the shared loading dialog.
 */
package app.ads2;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.example.ebook.ads.AppOpenAdManager;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Activity the ad is shown on; it is the FragmentActivity passed in, kept as an Activity.
     */
    public final Activity activity;

    public InterstitialLoadCallback(FragmentActivity fragmentActivity) {
        this.activity = fragmentActivity;
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        // Clears isShowing so other ad code no longer treats an ad as on screen.
        AppOpenAdManager.isShowing = false;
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
        Log.i("interstitial_ad_log", loadAdError.getMessage());
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Log.i("interstitial_ad_log", "Ad Loaded");
        // Attached before show so that impression, dismissal and show failures reach
        // InterstitialDismissCallback.
        interstitialAd.setFullScreenContentCallback(new InterstitialDismissCallback(this.activity));
        // An app open ad is on screen, so only the loading dialog is closed
        if (AppOpenAdManager.isLoading) {
            // Closing exceptions are swallowed, as when the activity window is gone.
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
        } else {
            // Shown directly rather than cached, so InterstitialAdManager.interstitialAd stays as
            // it was.
            interstitialAd.show(this.activity);
            Log.i("interstitial_ad_log", "onAdLoaded");
        }
    }
}
