/*
 * Handles the onboarding continue click in one of two ways: it shows a cached interstitial ad
 * behind a loading dialog and finishes onboarding after it, or it finishes onboarding directly.
 * Finishing means setting the app mode and night mode from the fragment's premium flag, storing
 * the "OnBoard" preference, and navigating from onboarding to home while onboarding is still the
 * current destination. The ad path hands OnBoardingFinishAction to the ad launcher, and the direct
 * paths write the same steps out inline. Static state in LoadingDialogState and
 * AppOpenAdManager.isShowing links this click to the ad code.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import androidx.navigation.NavDestination;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.ads.AppOpenAdManager;
import com.example.ebook.views.fragments.OnBoardingFragment;
import com.example.ebook.views.activities.MainActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.ads2.BillingManager;
import app.ads2.InterstitialAdManager;
import app.ads2.LoadingDialogState;
import app.ads2.ShowInterstitialAdCoroutineKt;
import config.AdConfig;
import androidx.appcompat.app.AppCompatDelegate;
import app.download.AppPreferences;

// One click listener shared by several screens; kind selects the handler.
public final class ClickDispatcher implements View.OnClickListener {

    /**
     * 0 is the onboarding continue button; no other kind does anything. The target's runtime type
     * must match the kind, or the cast throws ClassCastException.
     */
    public final int kind;
    /**
     * The object the handler acts on; for kind 0 it must be an OnBoardingFragment.
     */
    public final Object target;

    public ClickDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0 falls through the switch, so the click does nothing.
        switch (kind) {
            case 0: {
                OnBoardingFragment fragment = (OnBoardingFragment) target;
                InterstitialAd interstitial = OnBoardingFragment.interstitialAd;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Activity activity = fragment.getActivity();
                // A detached fragment has no activity, so the click is dropped silently.
                if (activity != null) {
                    // The ad path needs both a MainActivity host and an ad already stored in the
                    // static OnBoardingFragment.interstitialAd; otherwise onboarding finishes
                    // straight away in the outer else.
                    if ((activity instanceof MainActivity) && OnBoardingFragment.interstitialAd != null) {
                        Log.i("Onboaring", new StringBuilder("initListener: ")
                                .append(AdConfig.interstitialEnabled).toString());
                        // With interstitials disabled in AdConfig, onboarding finishes without an
                        // ad even when one is loaded.
                        if (AdConfig.interstitialEnabled) {
                            InterstitialAdManager manager = InterstitialAdManager.INSTANCE;
                            InterstitialAd adToShow = OnBoardingFragment.interstitialAd;
                            Intrinsics.checkNotNull(adToShow);
                            // Built before the check so that both the show branch and the skip
                            // branch end by running the same finish steps.
                            OnBoardingFinishAction onFinished = new OnBoardingFinishAction(fragment);
                            // The ad is shown only when the network is available, secondsSince
                            // reports more than 15 for AppOpenAdManager.lastAdLoadCount, ads have
                            // not been removed by purchase, and the activity is not finishing or
                            // destroyed. For example, a result of 10 fails the check and the skip
                            // branch runs.
                            if (InterstitialAdManager.isNetworkAvailable(activity)
                                    && InterstitialAdManager.secondsSince(AppOpenAdManager.lastAdLoadCount) > 15
                                    && !BillingManager.hasRemovedAds
                                    && !activity.isFinishing()
                                    && !activity.isDestroyed()) {
                                // The flag stops a second loading dialog from being created while
                                // one is already up; the dialog is a static shared with the ad
                                // code.
                                if (!LoadingDialogState.isLoadingShown) {
                                    LoadingDialogState.loadingDialog = new Dialog(activity);
                                    Dialog d = LoadingDialogState.loadingDialog;
                                    if (d != null) d.setContentView(R.layout.loading_dialog_ad);
                                    Dialog d2 = LoadingDialogState.loadingDialog;
                                    if (d2 != null) d2.setCancelable(false);
                                    // show() can throw if the window is gone, and the flag is set
                                    // only after a successful show, so a failure leaves it false.
                                    try {
                                        Dialog d3 = LoadingDialogState.loadingDialog;
                                        if (d3 != null) d3.show();
                                        LoadingDialogState.isLoadingShown = true;
                                    } catch (Exception ignored) { }
                                }
                                // Marks an ad as on screen for the app-open manager before the
                                // interstitial is launched, with onFinished handed over as its
                                // completion callback.
                                AppOpenAdManager.isShowing = true;
                                ShowInterstitialAdCoroutineKt.launchShowInterstitialAd(adToShow, activity, onFinished);
                            } else {
                                // Clears any loading dialog left from an earlier attempt; the flag
                                // is reset before dismiss, so it stays false even when dismiss
                                // throws, for example BadTokenException for a window already torn
                                // down.
                                try {
                                    LoadingDialogState.isLoadingShown = false;
                                    Dialog d = LoadingDialogState.loadingDialog;
                                    if (d != null) d.dismiss();
                                } catch (WindowManager.BadTokenException ignored) { }
                                catch (IllegalArgumentException e) { Log.i("myTestt", "hideLoadingDialog 1: ", e); }
                                catch (Exception e) { Log.i("myTestt", "hideLoadingDialog 2: ", e); }
                                // Finishes onboarding at once when the ad conditions are not met.
                                onFinished.invoke();
                            }
                        } else {
                            // Without the premium badge, app mode is true with night mode 2
                            // (MODE_NIGHT_YES); with it, app mode is false with night mode 1
                            // (MODE_NIGHT_NO).
                            if (!fragment.showPremiumBadge) {
                                fragment.getBookViewModel().setAppMode(true);
                                AppCompatDelegate.setDefaultNightMode(2);
                            } else {
                                fragment.getBookViewModel().setAppMode(false);
                                AppCompatDelegate.setDefaultNightMode(1);
                            }
                            // requireContext throws IllegalStateException if the fragment has no
                            // context at this point.
                            Context context = fragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                            // Creates the shared AppPreferences singleton from this context the
                            // first time it is needed.
                            if (AppPreferences.instance == null) {
                                AppPreferences.instance = new AppPreferences(context);
                            }
                            AppPreferences p = AppPreferences.instance;
                            // OnBoard set to true is the stored marker that onboarding is done;
                            // apply writes it in the background.
                            if (p != null) p.prefs.edit().putBoolean("OnBoard", true).apply();
                            NavDestination dest = NavHostFragment.findNavController(fragment).getCurrentDestination();
                            // Navigation runs only while onboarding is the current destination,
                            // because calling navigate with this action from any other destination
                            // throws.
                            boolean atOnBoarding = dest != null && dest.getId() == R.id.onBoardingFragment;
                            if (atOnBoarding) {
                                NavHostFragment.findNavController(fragment)
                                        .navigate(R.id.action_onBoardingFragment_to_homeFragment, null, null);
                            }
                        }
                    } else {
                        // The same finish sequence, used when the host is not MainActivity or no
                        // ad is loaded.
                        if (!fragment.showPremiumBadge) {
                            fragment.getBookViewModel().setAppMode(true );
                            AppCompatDelegate.setDefaultNightMode(2);
                        } else {
                            fragment.getBookViewModel().setAppMode(false);
                            AppCompatDelegate.setDefaultNightMode(1);
                        }
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                        if (AppPreferences.instance == null) {
                            AppPreferences.instance = new AppPreferences(context);
                        }
                        AppPreferences p = AppPreferences.instance;
                        if (p != null) p.prefs.edit().putBoolean("OnBoard", true).apply();
                        NavDestination dest = NavHostFragment.findNavController(fragment).getCurrentDestination();
                        boolean atOnBoarding = dest != null && dest.getId() == R.id.onBoardingFragment;
                        if (atOnBoarding) {
                            NavHostFragment.findNavController(fragment)
                                    .navigate(R.id.action_onBoardingFragment_to_homeFragment, null, null);
                        }
                    }
                }
                return;
            }
        }
    }
}
