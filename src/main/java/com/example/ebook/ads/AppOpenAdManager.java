/*
 * Loads an app open ad and shows it when the app returns to the foreground. The constructor
 * subscribes to per-activity callbacks, which keep currentActivity on the latest non-ad activity,
 * and to process lifecycle events, whose ON_START calls onStart. loadAd stores the ad and its load
 * time once it arrives, and isAdAvailable accepts that ad for four hours. onStart shows an
 * available ad over currentActivity, or else requests a new one.
 */
package com.example.ebook.ads;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads2.AppOpenAdCallback;
import app.ads2.BillingManager;
import app.ads2.InterstitialAdManager;

public final class AppOpenAdManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public final Application application;
    public AppOpenAd appOpenAd;
    public final String adUnitId;
    public Activity currentActivity;
    public View currentView;
    public long loadTime;
    /**
     * 4 * 60 * 60 * 1000 = 14,400,000 ms, small enough for the int arithmetic it uses.
     */
    private final static long FOUR_HOUR_MILLISECONDS = 4 * 60 * 60 * 1000;

    public AppOpenAdManager(String id, Application myApplication) {
        application = myApplication;
        adUnitId = id;
        application.registerActivityLifecycleCallbacks(this);
        // ProcessLifecycleOwner emits ON_START when the app's first activity starts, not on every
        // activity switch, so onStart runs once per return to the foreground.
        ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        processLifecycleOwner.getLifecycle().addObserver(this);
    }

    //Request an ad
    public final void loadAd() {
        if (BillingManager.hasRemovedAds){
            return;
        }
        // A fresh ad is kept rather than replaced; an absent or expired one falls through to a new
        // request.
        if (isAdAvailable()) {
            return;
        }

        AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public final void onAdLoaded(AppOpenAd ad) {
                // Called when an app open ad has loaded.
                Intrinsics.checkNotNullParameter(ad, "appOpenAd");
                // Loading is asynchronous, so these are set some time after loadAd has returned;
                // loadTime opens the four-hour window checked by isAdAvailable.
                appOpenAd = ad;
                loadTime = System.currentTimeMillis();
                Log.i("appopen_ad_log", "Ad Loaded");
            }

            @Override
            public final void onAdFailedToLoad(LoadAdError loadAdError) {
                // Called when an app open ad has failed to load.
                Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
                super.onAdFailedToLoad(loadAdError);

            }
        };

        // The catch sees only exceptions thrown while building or submitting the request; load
        // failures arrive in onAdFailedToLoad instead.
        try {
            AdRequest request = new AdRequest.Builder().build();
            Intrinsics.checkNotNullExpressionValue(request, "Builder().build()");
            AppOpenAd.load(application, adUnitId, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                    loadCallback);
            Log.i("appopen_ad_log", "Ad Call with ID: " + adUnitId);
        } catch (Exception e) {
            Log.i("exception", "fetchAd: $e");
        }
    }

    public static boolean isShowing;
    public static boolean isLoading;

    public static long lastAdLoadCount;
    public final boolean isAdAvailable() {
        // Example: an ad loaded at 1,000 ms and checked at 14,400,999 ms gives 14,399,999 <
        // 14,400,000, so it is available; one millisecond later it is not.
        return (appOpenAd != null && (System.currentTimeMillis() - loadTime) < FOUR_HOUR_MILLISECONDS);
    }

    // this function run automatically on app loud from background to foreground
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onStart() {
        // Returns without showing or loading while ads are removed, or when secondsSince reports
        // 15 or less for lastAdLoadCount or for the last interstitial; an interstitial shown 10 s
        // ago therefore skips this start and keeps the cached ad for a later one.
        if ((BillingManager.hasRemovedAds) || InterstitialAdManager.secondsSince(lastAdLoadCount) <= 15 || InterstitialAdManager.secondsSince(InterstitialAdManager.lastAdShownTime) <= 15) {
            Log.d("appopen_ad_log", "onStart");
            return;
        }
        Log.i("MyAdTesting", "onAdShowedFullScreenContent: " + isShowing);
        // Failing any of these guards requests a load, and loadAd itself returns early if a fresh
        // ad is already held.
        if (!isLoading && isAdAvailable() && !isShowing) {
            AppOpenAdCallback appOpenAdCallback = new AppOpenAdCallback(this);
            Log.i("MyAdTesting", "onAdShowedFullScreenContent before showing: " + isShowing);
            // With no tracked activity the ad stays cached and nothing is loaded.
            if (currentActivity != null) {
                if (appOpenAd != null) {
                    appOpenAd.setFullScreenContentCallback(appOpenAdCallback);
                }
                if (appOpenAd != null) {
                    appOpenAd.show(currentActivity);
                }
            }
        } else {
            Log.d("appopen_ad_log", "Can not show ad.");
            loadAd();
        }
        Log.d("appopen_ad_log", "onStart");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Any destroyed activity clears the reference, so a later start or resume must set it
        // again before an ad can show.
        currentActivity = null;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // AdActivity is skipped here and in the other callbacks, so an ad screen never becomes the
        // host for the next ad.
        if (!(activity instanceof AdActivity)) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!(activity instanceof AdActivity)) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
        if (!(activity instanceof AdActivity)) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!(activity instanceof AdActivity)) {
            currentActivity = activity;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!(activity instanceof AdActivity)) {
            currentActivity = activity;
        }
    }
    public Dialog dialog;
}
