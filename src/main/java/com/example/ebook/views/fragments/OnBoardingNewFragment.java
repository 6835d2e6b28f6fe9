/*
 * Shows an onboarding screen with seven checkable options and a skip button, and places native ads
 * on it. onCreate inflates the binding, sizes the ad container, and either loads a native ad or
 * shows a cached one. onCreateView registers a back handler, hides the host's top and bottom bars,
 * and returns the root inflated earlier. onViewCreated logs the screen and wires the click and
 * check listeners. getBinding throws until onCreate has set the binding, so every view method
 * depends on onCreate running first.
 */
package com.example.ebook.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.activities.MainActivity;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAd;

import ads.NativeAdLoader;

import util.SafeClick;

import databinding.OnBoardingBinding;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import ui.BaseFragment;
import ui.OnBoardingCheckListener1;
import ui.OnBoardingCheckListener2;
import ui.OnBoardingCheckListener3;
import ui.OnBoardingCheckListener4;
import ui.OnBoardingCheckListener5;
import ui.OnBoardingCheckListener6;
import ui.OnBoardingCheckListener7;
import ui.SkipAction;

import ads.AppState;
import config.AppConfig;

public final class OnBoardingNewFragment extends BaseFragment {
    /**
     * Set once in onCreate and read through getBinding, which throws while it is still null.
     */
    public OnBoardingBinding binding;
    /**
     * Assigned in onCreateView and detached in onDestroyView; it stays null if creating it failed.
     */
    public OnBackPressedCallback backPressedCallback;

    /**
     * Static, so an ad loaded on an earlier visit outlives this fragment instance. The load's
     * callback fills nativeAd, and onCreate shows it instead of loading again.
     */
    public static InterstitialAd interstitialAd;
    public static NativeAd nativeAd;

    /**
     * Shows the next label when at least one of the seven options is checked and the skip label
     * when none is. For example, with only fifthOption checked the label is next. requireContext
     * throws if the fragment is detached.
     */
    public final void updateButtonText() {
        if (getBinding().firstOption.isChecked() || getBinding().secondOption.isChecked() ||
                getBinding().thirdOption.isChecked() || getBinding().fourthOption.isChecked() || getBinding().fifthOption.isChecked() ||
                getBinding().sixthOption.isChecked() || getBinding().seventhOption.isChecked()) {
            getBinding().skip.setText(requireContext().getString(R.string.next));
        } else {
            getBinding().skip.setText(requireContext().getString(R.string.skip));
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflated here rather than in onCreateView, so the ad containers exist before any view is
        // created. onCreateView uses its inflater only for a null check.
        binding = OnBoardingBinding.inflate(getLayoutInflater());
        // The native container height depends on the configured native layout type
        if (AppConfig.nativeLayoutType >= 400 && AppConfig.nativeLayoutType < 451) {
            // The range is 400 to 450 inclusive, so type 451 falls to the next branch and gets
            // 100sdp. Any type outside both cases keeps the layout's own height.
            ViewGroup.LayoutParams layoutParams = getBinding().bannerView.nativeContainerMain.getLayoutParams();
            layoutParams.height = requireContext().getResources().getDimensionPixelSize(R.dimen._240sdp);
            getBinding().bannerView.nativeContainerMain.setLayoutParams(layoutParams);
        } else if (AppConfig.nativeLayoutType == 351 || AppConfig.nativeLayoutType == 451) {
            ViewGroup.LayoutParams layoutParams2 = getBinding().bannerView.nativeContainerMain.getLayoutParams();
            layoutParams2.height = requireContext().getResources().getDimensionPixelSize(R.dimen._100sdp);
            getBinding().bannerView.nativeContainerMain.setLayoutParams(layoutParams2);
        }
        // When the fragment is detached or ads are disabled, no ad work happens, though the
        // container sizing above has still been applied.
        if (getActivity() != null && !AppState.adsDisabled) {
            if (AppConfig.showOnBoardingNative) {
                // With no cached ad, a fresh one is loaded. The lambda stores it in the static
                // field for later visits, and BooleanReceiver drops the boolean result.
                if (nativeAd == null) {
                    final NativeAdLoader nativeAdLoader = new NativeAdLoader(
                            requireContext());
                    ConstraintLayout n_c_m = getBinding().bannerView.nativeContainerMain;
                    Intrinsics.checkNotNullExpressionValue(n_c_m, "binding.bannerView.nativeContainerMain");
                    FrameLayout a_n_c_m = getBinding().bannerView.admobNativeContainerMain;
                    Intrinsics.checkNotNullExpressionValue(a_n_c_m, "binding.bannerView.admobNativeContainerMain");
                    NativeAdLoader.loadNative(nativeAdLoader, n_c_m, a_n_c_m,
                            AppConfig.nativeLayoutType, requireContext().getString(R.string.native_on_boarding), ad -> { nativeAd = (NativeAd) ad; return Unit.INSTANCE; },
                            BooleanReceiver.INSTANCE,
                            32);

                } else {
                    // Renders the cached ad into the same two containers with the current layout
                    // type, without loading a new one.
                    final NativeAdLoader nativeAdLoader = new NativeAdLoader(
                            requireContext());
                    NativeAd nativeAds = nativeAd;
                    ConstraintLayout n_c_m = getBinding().bannerView.nativeContainerMain;
                    Intrinsics.checkNotNullExpressionValue(n_c_m, "binding.bannerView.nativeContainerMain");
                    FrameLayout a_n_c_m = getBinding().bannerView.admobNativeContainerMain;
                    Intrinsics.checkNotNullExpressionValue(a_n_c_m, "binding.bannerView.admobNativeContainerMain");
                    nativeAdLoader.showNative(nativeAds, n_c_m, a_n_c_m, AppConfig.nativeLayoutType);


                }

            } else {
                // With the onboarding native turned off, the sized container is hidden instead of
                // staying empty.
                getBinding().bannerView.nativeContainerMain.setVisibility(View.GONE);
            }
            if (AppConfig.loadInnerNative) {
                // Preloads only when HomeFragment has no inner ad yet. The loaded ad goes through
                // HomeNativeAdSetter into HomeFragment.nativeAd, and InnerBooleanReceiver drops
                // the flag.
                if (HomeFragment.innerNativeAd == null) {
                    final NativeAdLoader nativeAdLoader2 = new NativeAdLoader(
                            requireContext());
                    nativeAdLoader2.preloadNative(requireContext().getString(R.string.native_inner), InnerBooleanReceiver.INSTANCE,
                            HomeNativeAdSetter.INSTANCE);
                }
            }
        }

    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        try {
            // Created enabled, so it takes every back press while it is registered. It forwards to
            // MainActivity.handleBackPress and does nothing for any other host.
            OnBackPressedCallback callback = new OnBackPressedCallback(true) {

                @Override
                public void handleOnBackPressed() {
                    FragmentActivity activity = getActivity();
                    if (activity != null) {
                        if ((activity instanceof MainActivity)) {
                            FragmentActivity activity_context = activity;
                            ((MainActivity) activity_context).handleBackPress();
                        }
                    }
                }
            };
            this.backPressedCallback = callback;
            // Any exception thrown while registering is swallowed by the catch below, and the view
            // is still returned without a back handler.
            OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            if (backPressedCallback != null) {
                // Tied to the view lifecycle owner, so the dispatcher drops the callback once the
                // view is destroyed.
                onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("backPressedCallback");
                throw null;
            }
        } catch (Exception unused) {
        }
        // Hides the host's bottom and top bars while onboarding shows; nothing in this class makes
        // them visible again.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if ((activity instanceof MainActivity)) {
                FragmentActivity activity_context = activity;
                ((MainActivity) activity_context).getBinding().bottomBar.setVisibility(View.GONE);
                ((MainActivity) activity_context).getBinding().topBar.setVisibility(View.GONE);
            }
        }
        // This is the root of the binding made in onCreate, not a view built from layoutInflater.
        ConstraintLayout root = this.getBinding().root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");

        return root;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Disables the callback and then detaches it from the dispatcher. If onCreateView never
        // assigned it, nothing happens here.
        if (backPressedCallback != null) {
            backPressedCallback.setEnabled(false);
            if (backPressedCallback != null) {
                backPressedCallback.remove();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("backPressedCallback");
                throw null;
            }
        }

    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // The analytics events are logged only when MainActivity hosts the fragment.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            if ((activity instanceof MainActivity)) {
                FragmentActivity activity_context = activity;
                ((MainActivity) activity_context).logEvent("onboard_frag_onviewcreated");
                ((MainActivity) activity_context).logScreenEvent("onboard_frag_onviewcreated");

            }
        }
        View view2 = getBinding().skip;
        Intrinsics.checkNotNullExpressionValue(view2, "binding.skip");
        // The skip button's click goes through SafeClick.Listener with 600 and the tag
        // onboarding_skip, and SkipAction receives this fragment.
        view2.setOnClickListener(
                new SafeClick.Listener(
                        requireContext(), 600, new SkipAction(this), "onboarding_skip"));
        // Each option gets its own listener holding this fragment. updateButtonText is public, so
        // code outside the class can refresh the label.
        getBinding().firstOption.setOnCheckedChangeListener(new OnBoardingCheckListener1(this));
        getBinding().secondOption.setOnCheckedChangeListener(new OnBoardingCheckListener2(this));
        getBinding().thirdOption.setOnCheckedChangeListener(new OnBoardingCheckListener3(this));
        getBinding().fourthOption.setOnCheckedChangeListener(new OnBoardingCheckListener4(this));
        getBinding().fifthOption.setOnCheckedChangeListener(new OnBoardingCheckListener5(this));
        getBinding().sixthOption.setOnCheckedChangeListener(new OnBoardingCheckListener6(this));
        getBinding().seventhOption.setOnCheckedChangeListener(new OnBoardingCheckListener7(this));

    }

    public final OnBoardingBinding getBinding() {
        OnBoardingBinding onBoardingBinding = this.binding;
        if (onBoardingBinding != null) {
            return onBoardingBinding;
        }
        // Throws Kotlin's UninitializedPropertyAccessException before onCreate has run. The throw
        // null after it is never reached, because that call always throws.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

}
