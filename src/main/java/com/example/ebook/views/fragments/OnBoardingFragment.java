/*
 * Onboarding screen that prepares native ads, hides the main activity's bars and wires its option
 * and next buttons. onCreate does all of the ad work and skips it when there is no activity or
 * BillingManager.hasRemovedAds is set: it shows or reuses the onboarding ad, which is cached in
 * the static nativeAd, and prefetches HomeFragment.nativeAd for the home screen. onCreateView
 * registers a back callback that opens MainActivity's exit dialog, and onDestroyView disables and
 * removes it. onViewCreated logs the screen and attaches the click listeners.
 */
package com.example.ebook.views.fragments;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ads2.AdLoadListener;
import app.ads2.BillingManager;
import app.ads2.NativeAdHelper;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.binding2.OnBoardingBinding;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.activities.MainActivity;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import config.AdConfig;

import app.ui.actions.ClickDispatcher;
import app.ui.actions.OnBoardingClickListener;
import app.ui.actions.OnBoardingFragmentBase;
import app.ui.actions.OnBoardingPremiumClickListener;

import app.viewmodel.BookViewModel;

public final class OnBoardingFragment extends OnBoardingFragmentBase {
    public OnBoardingBinding binding;
    public BookViewModel bookViewModel;
    /**
     * Starts true, so onViewCreated gives lightLayout the selected_premium background unless this
     * is set to false before the view is created.
     */
    public boolean showPremiumBadge = true;
    /**
     * Kept so that onDestroyView can disable and remove the same callback that onCreateView
     * registered.
     */
    public OnBackPressedCallback backPressedCallback;
    /**
     * Static, so a loaded onboarding ad outlives this fragment instance and a later onCreate
     * reuses it instead of requesting another.
     */
    public static NativeAd nativeAd;
    public static InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null && !BillingManager.hasRemovedAds) {
            if (AdConfig.onBoardingNativeEnabled) {
                // With no cached ad, NativeAdHelper requests one for both containers;
                // OnBoardingNativeAdSetter, when called, stores its argument into nativeAd.
                if (nativeAd == null) {
                    Context context = requireContext();
                    NativeAdHelper helper = new NativeAdHelper(context);
                    ConstraintLayout normalNativeView = getBinding().bannerView.nativeContainerMain;
                    FrameLayout admobNativeView = getBinding().bannerView.admobNativeContainerMain;
                    helper.showNativeAd(
                            normalNativeView,
                            admobNativeView,
                            401,
                            requireContext().getString(R.string.native_on_boarding),
                            OnBoardingNativeAdSetter.INSTANCE,
                            OnBoardingBooleanIgnorer.INSTANCE
                    );
                } else {
                    // A cached ad is bound straight into the same two containers with the same 401
                    // argument, and no new request is made.
                    Context context = requireContext();
                    NativeAdHelper helper = new NativeAdHelper(context);
                    NativeAd ad = nativeAd;
                    ConstraintLayout normalNativeView = getBinding().bannerView.nativeContainerMain;
                    FrameLayout admobNativeView = getBinding().bannerView.admobNativeContainerMain;
                    helper.populateAdView(ad, normalNativeView, admobNativeView, 401);
                }
            } else {
                // When onboarding native ads are turned off, the main native container gets
                // visibility 8 and nothing is requested.
                getBinding().bannerView.nativeContainerMain.setVisibility(8);
            }

            if (AdConfig.nativeInnerEnabled) {
                // Prefetches the inner native ad only while HomeFragment's static slot is empty,
                // so a later onboarding pass does not load it again.
                if (HomeFragment.nativeAd == null) {
                    Context context = requireContext();
                    String adUnitId = requireContext().getString(R.string.native_inner);

                    Log.i("SingleAdsStatus", "Null");
                    Log.i("native_ad_log", "Ad Call with ID: " + adUnitId);

                    Context applicationContext = context.getApplicationContext();
                    // A null id is replaced by an empty string so that AdLoader.Builder always
                    // receives a non-null value.
                    String safeAdUnitId = adUnitId != null ? adUnitId : "";

                    // Loaded ads go to NativeAdHelper.storeLoadedAd; the listener carries
                    // OnBoardingHomeNativeAdSetter, which writes its argument into
                    // HomeFragment.nativeAd, and AdChoices is placed at the top right.
                    AdLoader adLoader = new AdLoader.Builder(applicationContext, safeAdUnitId)
                            .forNativeAd(NativeAdHelper.storeLoadedAd)
                            .withAdListener(new AdLoadListener(OnBoardingAdLoadedCallback.INSTANCE, OnBoardingHomeNativeAdSetter.INSTANCE))
                            .withNativeAdOptions(new NativeAdOptions.Builder().setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build())
                            .build();

                    adLoader.loadAd(new AdRequest.Builder().build());
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // Enabled from the start, so a back press opens MainActivity's exit dialog instead of
            // leaving onboarding, and does nothing under any other activity.
            OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    FragmentActivity activity = OnBoardingFragment.this.getActivity();
                    if (activity != null && (activity instanceof MainActivity)) {
                        ((MainActivity) activity).showExitDialog();
                    }
                }
            };
            this.backPressedCallback = onBackPressedCallback;
            // Bound to the view lifecycle owner; any exception during registration is swallowed,
            // and the screen is left without the custom back handling.
            requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), onBackPressedCallback);
        } catch (Exception ignored) {
        }

        FragmentActivity activity = this.getActivity();
        // Hides MainActivity's bottom navigation and top bar while this screen is shown.
        if (activity != null && activity instanceof MainActivity) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.getBinding().bottomNavigation.setVisibility(View.GONE);
            mainActivity.getBinding().topBar.setVisibility(View.GONE);
        }

        ConstraintLayout root = getBinding().root;
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        OnBackPressedCallback callback = this.backPressedCallback;
        if (callback != null) {
            // Stops the callback from handling back presses and detaches it from the dispatcher
            // once the view is gone.
            callback.setEnabled(false);
            callback.remove();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = this.getActivity();
        if (activity != null && (activity instanceof MainActivity)) {
            MainActivity mainActivity = (MainActivity) activity;
            mainActivity.logFirebaseScreenName("onboard_frag_onviewcreated");
            mainActivity.logFirebaseScreenView("onboard_frag_onviewcreated");
        }

        if (showPremiumBadge) {
            getBinding().lightLayout.setBackgroundResource(R.drawable.selected_premium);
        }

        // lightLayout gets the premium listener and darkLayout the plain onboarding listener; next
        // goes through ClickDispatcher with 0 as its second argument.
        getBinding().lightLayout.setOnClickListener(new OnBoardingPremiumClickListener(this));
        getBinding().darkLayout.setOnClickListener(new OnBoardingClickListener(this));
        getBinding().next.setOnClickListener(new ClickDispatcher(this, 0));
    }

    public OnBoardingBinding getBinding() {
        return binding;
    }

    public BookViewModel getBookViewModel() {
        return bookViewModel;
    }
}
