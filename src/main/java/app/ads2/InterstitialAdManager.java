/*
 * Loads and shows interstitial ads behind shared gates: a network connection, a minimum interval
 * since the last interstitial impression, more than 15 seconds since an app open ad was dismissed,
 * no ad-free purchase and a live activity. preloadInterstitial loads and shows at once through
 * InterstitialLoadCallback. loadInterstitial instead caches an ad in interstitialAd for
 * showInterstitialOrProceed to use later. A loading dialog held in LoadingDialogState covers the
 * wait, and every path here that gives up closes it.
 */
package app.ads2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.MutableLiveData;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.ads.AppOpenAdManager;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import config.AdConfig;

public final class InterstitialAdManager {
    public static final InterstitialAdManager INSTANCE = new InterstitialAdManager();
    /**
     * Starts at 0; both load outcomes post 2, which is delivered later on the main thread.
     */
    public static final MutableLiveData<Integer> adState = new MutableLiveData<>(Integer.valueOf(0));
    /**
     * Cached ad from loadInterstitial. It is cleared on load failure and on impression, which lets
     * the next loadInterstitial call proceed.
     */
    public static InterstitialAd interstitialAd;
    /**
     * True while a loadInterstitial request is in flight, so showInterstitialOrProceed does not
     * start a second one.
     */
    public static boolean isAdLoading;
    /**
     * Milliseconds of the last interstitial impression. At 0, the elapsed time is the whole epoch
     * time in seconds.
     */
    public static long lastAdShownTime;

    /**
     * Opens the loading dialog and requests an ad that InterstitialLoadCallback shows as soon as
     * it loads. Unlike showInterstitialOrProceed, it also waits out AppOpenAdManager.isLoading. If
     * any gate fails, nothing happens at all.
     */
    public static void preloadInterstitial(FragmentActivity activity) {
        AdRequest adRequestBuild = new AdRequest.Builder().build();
        if (isNetworkAvailable(activity) && secondsSince(lastAdShownTime) > AdConfig.interstitialIntervalSeconds && secondsSince(AppOpenAdManager.lastAdLoadCount) > 15 && !AppOpenAdManager.isLoading && !BillingManager.hasRemovedAds && !activity.isFinishing() && !activity.isDestroyed()) {
            // Only one loading dialog at a time. The flag is set only after show() returns, so a
            // failed show leaves it false.
            if (!LoadingDialogState.isLoadingShown) {
                (LoadingDialogState.loadingDialog = new Dialog(activity)).setContentView(R.layout.loading_dialog_ad);
                Dialog loadingDialog = LoadingDialogState.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.setCancelable(false);
                }
                try {
                    Dialog shownDialog = LoadingDialogState.loadingDialog;
                    if (shownDialog != null) {
                        shownDialog.show();
                    }
                    LoadingDialogState.isLoadingShown = true;
                } catch (Exception unused) {
                }
            }
            // Always uses the default interstitial unit; the result is not stored in
            // interstitialAd.
            InterstitialAd.load(activity, activity.getString(R.string.interstitial), adRequestBuild, new InterstitialLoadCallback(activity));
        }
    }

    /**
     * Whole seconds from the stamp to now, truncated: a stamp 15,999 ms ago gives 15, which still
     * fails the > 15 check.
     */
    public static int secondsSince(long j) {
        return (int) TimeUnit.MILLISECONDS.toSeconds(Calendar.getInstance().getTimeInMillis() - j);
    }

    /**
     * Caches one ad in interstitialAd. If an ad is already cached or there is no network, it
     * returns without calling callBack, so callers must not wait on the callback in those cases.
     */
    public static void loadInterstitial(Activity activity, final String adUnitId, final Function1<? super Boolean, Unit> callBack) {
        if (interstitialAd != null || !isNetworkAvailable(activity)) {
            Log.i("interstitial_ad_log", "Ad Already Loaded or no internet.");
            return;
        }
        isAdLoading = true;
        Log.d("interstitial_ad_log", "Ad Call with ID: " + adUnitId);
        InterstitialAd.load(activity, adUnitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
            public void onAdFailedToLoad(LoadAdError adError) {
                Log.d("interstitial_ad_log", adError.getMessage());
                // The caller hears of the failure before the cache and the loading flag are reset.
                callBack.invoke(Boolean.FALSE);
                InterstitialAdManager.interstitialAd = null;
                InterstitialAdManager.isAdLoading = false;
                InterstitialAdManager.adState.postValue(2);
                Log.d("interstitial_ad_log", "Ad failed.");
                // Retry with the default interstitial unit
                if (InterstitialAdManager.interstitialAd == null && !adUnitId.equals(activity.getString(R.string.interstitial))) {
                    // The retry uses the default unit, so a failure of the default unit itself
                    // ends here instead of retrying again.
                    String string = activity.getString(R.string.interstitial);
                    InterstitialAdManager.loadInterstitial(activity, string, IgnoreBooleanCallback.INSTANCE);
                }
            }

            @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
            public void onAdLoaded(InterstitialAd interstitialAd2) {
                Log.d("interstitial_ad_log", "Ad Loaded");
                InterstitialAdManager.interstitialAd = interstitialAd2;
                InterstitialAdManager.isAdLoading = false;
                // The ad is cached before callBack runs, so the callback can already find it in
                // interstitialAd.
                callBack.invoke(Boolean.TRUE);
                InterstitialAdManager.adState.postValue(2);
            }
        });
    }

    /**
     * Shows a cached interstitial when all gates pass, and otherwise runs callBack at once; it
     * does not check AppOpenAdManager.isLoading. When an ad is cached, the rest, including
     * callBack, is handed to launchShowAndLoadInterstitial. Every other path closes the loading
     * dialog and calls callBack itself.
     */
    public static void showInterstitialOrProceed(FragmentActivity activity, String adUnitId, Function0 callBack) {
        if (isNetworkAvailable(activity) && secondsSince(lastAdShownTime) > AdConfig.interstitialIntervalSeconds && secondsSince(AppOpenAdManager.lastAdLoadCount) > 15 && !BillingManager.hasRemovedAds && !activity.isFinishing() && !activity.isDestroyed()) {
            if (!LoadingDialogState.isLoadingShown) {
                (LoadingDialogState.loadingDialog = new Dialog(activity)).setContentView(R.layout.loading_dialog_ad);
                Dialog loadingDialog = LoadingDialogState.loadingDialog;
                if (loadingDialog != null) {
                    loadingDialog.setCancelable(false);
                }
                try {
                    Dialog shownDialog = LoadingDialogState.loadingDialog;
                    if (shownDialog != null) {
                        shownDialog.show();
                    }
                    LoadingDialogState.isLoadingShown = true;
                } catch (Exception unused) {
                }
            }
            // Set before the hand-off and reset below when nothing is cached.
            AppOpenAdManager.isShowing = true;
            if (interstitialAd != null) {
                ShowAndLoadInterstitialCoroutineKt.launchShowAndLoadInterstitial(activity, callBack);
                return;
            }
            AppOpenAdManager.isShowing = false;
            // With nothing cached, a load is started for a later call, but this call proceeds
            // without an ad.
            if (!isAdLoading) {
                String string = activity.getString(R.string.interstitial);
                loadInterstitial(activity, string, IgnoreBooleanCallback.INSTANCE);
            }
            // Closing can fail if the activity window is gone; those exceptions are swallowed so
            // callBack still runs.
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
            callBack.invoke();
            return;
        }
        // A gate failed: close any loading dialog still open from an earlier call and proceed.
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
        callBack.invoke();
    }

    /**
     * On API 23 and later, only Wi-Fi (1), cellular (0) or Ethernet (3) transports count; before
     * that, only Wi-Fi or mobile network types count. A missing connectivity service or no active
     * network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkCapabilities networkCapabilities;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        if (Build.VERSION.SDK_INT >= 23) {
            if (connectivityManager == null || (networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())) == null || !(networkCapabilities.hasTransport(1) || networkCapabilities.hasTransport(0) || networkCapabilities.hasTransport(3))) {
                return false;
            }
        } else {
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            if (activeNetworkInfo == null || !(activeNetworkInfo.getType() == 1 || activeNetworkInfo.getType() == 0)) {
                return false;
            }
        }
        return true;
    }
}
