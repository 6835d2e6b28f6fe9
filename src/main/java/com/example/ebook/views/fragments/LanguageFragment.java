/*
 * Runs a language-picker screen inside MainActivity's navigation graph. onCreate may redirect once
 * to onboarding when a static flag is set, then fills the native-ad slot either from a static
 * cached ad or by starting a fresh load whose result NativeAdSetter caches. onCreateView ties a
 * back handler to the view lifecycle and hides the host's bottom navigation and top bar, and
 * onDestroyView disables and removes that handler. onViewCreated labels the default option with
 * the device language, restores the checked button from AppPreferences, then wires the back icon,
 * confirm tick and radio group to action objects that hold this fragment. AppPreferences.instance
 * is a shared singleton, created lazily wherever it is read.
 */
package com.example.ebook.views.fragments;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import app.ads2.BillingManager;
import app.ads2.NativeAdHelper;
import app.binding2.ReaderSettingsBinding;
import app.download.AppPreferences;
import app.ui.actions.HiltFragmentBase5;
import app.ui.actions.LanguageRadioListener;
import app.ui.actions.LanguageRefreshAction;
import app.ui.actions.LanguageSelectionAction;
import app.ui.actions.ScrollToViewRunnable;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.activities.MainActivity;
import com.google.android.gms.ads.nativead.NativeAd;

import config.AdConfig;

import androidx.navigation.fragment.NavHostFragment;

import utils.ClickTracker;

import androidx.navigation.NavDestination;

/**
 * Every view access goes through getBinding(), which returns the binding field unchecked, so that
 * field must already hold the inflated ReaderSettingsBinding before onCreate touches the ad
 * containers.
 */
public final class LanguageFragment extends HiltFragmentBase5 {
    /**
     * Static one-shot flag: when onCreate finds it true it clears it and redirects to onboarding,
     * so later creations of this screen stay put unless the flag is set again.
     */
    public static boolean pendingOnBoardingCheck;
    /**
     * Static cache shared by every instance; NativeAdSetter fills it after a load, and onCreate
     * then populates the slot from it instead of calling showNativeAd again.
     */
    public static NativeAd nativeAd;
    public ReaderSettingsBinding binding;
    /**
     * Last button passed to selectLanguageButton, with its id kept in selectedId; on a fresh
     * instance both remain unset when the stored language matches no case.
     */
    public View selectedButton;
    public Integer selectedId;
    /**
     * Created for each view in onCreateView and removed in onDestroyView, so back handling follows
     * the view lifecycle rather than the fragment's.
     */
    public OnBackPressedCallback backPressedCallback;

    // Shows the exit dialog while no language has been chosen yet, otherwise goes back.
    public static final void handleBackNavigation(LanguageFragment fragment) {
        Context ctx = fragment.requireContext();
        // Lazily creates the shared preferences singleton with this fragment's context on first
        // use.
        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences(ctx);
        }
        boolean isOnLanguage = true;
        // The local flag ends up true only when the singleton exists and its isOnLanguage()
        // returns false; a true stored value, or a missing singleton, sends the press to
        // popBackStack instead.
        if (!(AppPreferences.instance != null && !AppPreferences.instance.isOnLanguage())) {
            isOnLanguage = false;
        }
        if (isOnLanguage) {
            FragmentActivity activity = fragment.getActivity();
            // Outside MainActivity nothing happens in this branch, yet the press is still consumed
            // because the enabled callback handled it.
            if (activity != null && (activity instanceof MainActivity)) {
                ((MainActivity) activity).showExitDialog();
            }
        } else {
            // Navigation failures, such as no NavController being found for this fragment, are
            // ignored and the screen stays as it was.
            try {
                NavHostFragment.findNavController(fragment).popBackStack();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Marks btn as the current choice: its text turns white, and its view and id are stored in
     * selectedButton and selectedId.
     */
    public final void selectLanguageButton(RadioButton btn) {
        btn.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
        selectedButton = btn;
        selectedId = btn.getId();
        // post queues the runnable on the UI thread's message queue, so it runs after the current
        // pass instead of immediately; it receives both this fragment and the chosen button.
        getBinding().scrollView.post(new ScrollToViewRunnable(this, btn));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Checked before any view work; clearing the flag first means the redirect fires once for
        // each time the flag is set.
        if (pendingOnBoardingCheck) {
            pendingOnBoardingCheck = false;
            // newDesign picks a branch, but both branches apply the same destination check and the
            // same navigation with no arguments or options.
            boolean newDesign = AdConfig.isNewDesign;
            if (newDesign) {
                NavDestination currentDestination = NavHostFragment.findNavController(this).getCurrentDestination();
                // Navigates only while the current destination is still the language screen, so no
                // redirect is issued from another destination.
                if (currentDestination != null && currentDestination.getId() == R.id.languageFragment) {
                    NavHostFragment.findNavController(this).navigate(R.id.onBoardingFragment, null, null);
                }
            } else {
                NavDestination currentDestination = NavHostFragment.findNavController(this).getCurrentDestination();
                if (currentDestination != null && currentDestination.getId() == R.id.languageFragment) {
                    NavHostFragment.findNavController(this).navigate(R.id.onBoardingFragment, null, null);
                }
            }
        }
        FragmentActivity activity = getActivity();
        // Ads are skipped entirely when the host isn't MainActivity or ads were removed through
        // billing; the ad container then keeps its layout-defined visibility.
        if (activity != null && (activity instanceof MainActivity) && !BillingManager.hasRemovedAds) {
            boolean showLanguageBanner = AdConfig.showLanguageNativeAd;
            if (showLanguageBanner) {
                // No cached ad yet: start a load into both containers using the
                // R.string.native_language string; NativeAdSetter stores the loaded ad in
                // nativeAd, and the boolean result callback ignores its value.
                if (nativeAd == null) {
                    Context ctx = requireContext();
                    NativeAdHelper nativeHelper = new NativeAdHelper(ctx);
                    NativeAdHelper helper = nativeHelper;
                    // 401 is passed unchanged to both showNativeAd and populateAdView.
                    helper.showNativeAd(
                            getBinding().languageNative.nativeContainerMain,
                            getBinding().languageNative.admobNativeContainerMain,
                            401,
                            requireContext().getString(R.string.native_language),
                            NativeAdSetter.instance,
                            NoOpBooleanCallback.instance
                    );
                } else {
                    // An ad cached by an earlier load is placed into the same two containers
                    // directly, so a recreated screen shows it without calling showNativeAd.
                    Context ctx = requireContext();
                    NativeAdHelper nativeHelper = new NativeAdHelper(ctx);
                    NativeAdHelper helper = nativeHelper;
                    NativeAd ad = nativeAd;
                    helper.populateAdView(ad, getBinding().languageNative.nativeContainerMain, getBinding().languageNative.admobNativeContainerMain, 401);
                }
            } else {
                // 8 is View.GONE, so the ad slot takes no layout space when the language ad is
                // switched off.
                getBinding().languageNative.nativeContainerMain.setVisibility(8);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any exception while building or registering the callback is swallowed, so the view is
        // still returned, only without this back handler.
        try {
            // Enabled from the start, so every back press while it is registered goes to
            // handleBackNavigation.
            backPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public final void handleOnBackPressed() {
                    LanguageFragment.handleBackNavigation(LanguageFragment.this);
                }
            };
            OnBackPressedDispatcher onBackPressedDispatcher = requireActivity().getOnBackPressedDispatcher();
            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
            OnBackPressedCallback callback = backPressedCallback;
            // Registered against the view lifecycle owner, so the dispatcher also drops it once
            // that lifecycle is destroyed.
            onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback);
        } catch (Exception e) {
        }
        FragmentActivity activity = getActivity();
        // The language screen runs without MainActivity's bottom navigation and top bar, both set
        // to View.GONE; nothing in this class makes them visible again.
        if (activity != null && (activity instanceof MainActivity)) {
            ((MainActivity) activity).getBinding().bottomNavigation.setVisibility(8);
            ((MainActivity) activity).getBinding().topBar.setVisibility(8);
        }
        // Returns the root of the existing binding; inflater and container are not used here.
        ConstraintLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disabling and removing detaches the handler as soon as the view goes; the field keeps
        // its reference afterwards, so the null check only covers a callback that was never
        // created.
        if (backPressedCallback != null) {
            OnBackPressedCallback callback = backPressedCallback;
            callback.setEnabled(false);
            backPressedCallback.remove();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        // Created here if absent, so the log line and the later reads in this method find an
        // instance.
        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences(context);
        }
        AppPreferences preferences = AppPreferences.instance;
        // Debug log of the stored language code, or null when the singleton is missing.
        Log.i("TAG", "initLanguage: " + (preferences != null ? preferences.getLanguage() : null));
        // The default option shows the device's own language.
        String systemLanguage = Resources.getSystem().getConfiguration().locale.getLanguage();
        // Resources.getSystem() reads the device configuration rather than the app's resources, so
        // an in-app locale choice does not change which language the df option shows.
        if (systemLanguage != null) {
            // Each case sets df's start drawable to the radio selector and its end drawable to a
            // flag icon, then replaces its text; a language not listed falls to default and keeps
            // df's layout text and icons. Example: device language "fr" makes df read Français
            // with ic_french after the text.
            switch (systemLanguage) {
                case "ar" -> {
                    // Argument order is start, top, end, bottom, so the selector sits before the
                    // text and the icon after it, mirrored in right-to-left layouts.
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(
                            ContextCompat.getDrawable(requireContext(), R.drawable.selector_language),
                            null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_arabic),
                            null
                    );
                    getBinding().df.setText("Arabic");
                }

                case "bn" -> {
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.selector_language), null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_bangali), null);
                    getBinding().df.setText("বাংলা");
                }
                case "de" -> {
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.selector_language), null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_german), null);
                    getBinding().df.setText("German");
                }
                case "en" -> {
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.selector_language), null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_english), null);
                    getBinding().df.setText("English");
                }
                case "es" -> {
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.selector_language), null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_spanish), null);
                    getBinding().df.setText("Español");
                }
                case "fa" -> {
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.selector_language), null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_persian), null);
                    getBinding().df.setText("Persian");
                }
                case "fr" -> {
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.selector_language), null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_french), null);
                    getBinding().df.setText("Français");
                }
                case "ga" -> {
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.selector_language), null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_irish), null);
                    getBinding().df.setText("Irish");
                }
                case "hi" -> {
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.selector_language), null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_hindi), null);
                    getBinding().df.setText("हिन्दी");
                }
                case "in" -> {
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.selector_language), null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_indonesian), null);
                    getBinding().df.setText("bahasa Indonesia");
                }
                case "it" -> {
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.selector_language), null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_italy), null);
                    getBinding().df.setText("Italiano");
                }
                case "ja" -> {
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.selector_language), null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_japanese), null);
                    getBinding().df.setText("日本");
                }
                case "ko" -> {
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.selector_language), null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_korean), null);
                    getBinding().df.setText("한국인");
                }
                case "ms" -> {
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.selector_language), null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_maley), null);
                    getBinding().df.setText("Melayu");
                }
                case "nl" -> {
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.selector_language), null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_dutch), null);
                    getBinding().df.setText("Dutch");
                }
                case "pl" -> {
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.selector_language), null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_polish), null);
                    getBinding().df.setText("Polski");
                }
                case "pt" -> {
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.selector_language), null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_portuguese), null);
                    getBinding().df.setText("Português");
                }
                case "ro" -> {
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.selector_language), null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_romanian), null);
                    getBinding().df.setText("Română");
                }
                case "ru" -> {
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.selector_language), null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_russian), null);
                    getBinding().df.setText("Русский");
                }
                case "ta" -> {
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.selector_language), null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_hindi), null);
                    getBinding().df.setText("தமிழ்");
                }
                case "th" -> {
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.selector_language), null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_thai), null);
                    getBinding().df.setText("ไทย");
                }
                case "tr" -> {
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.selector_language), null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_turkish), null);
                    getBinding().df.setText("Türk");
                }
                case "ur" -> {
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.selector_language), null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_urdu), null);
                    getBinding().df.setText("Urdu");
                }
                case "zh" -> {
                    getBinding().df.setCompoundDrawablesRelativeWithIntrinsicBounds(ContextCompat.getDrawable(requireContext(), R.drawable.selector_language), null, ContextCompat.getDrawable(requireContext(), R.drawable.ic_chinese), null);
                    getBinding().df.setText("中国人");
                }
                default -> {
                }
            }
        }
        // The stored language code picks which radio button starts checked; the code "df" stands
        // for the device-language option relabeled above.
        Context ctx = requireContext();
        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences(ctx);
        }
        // getLanguage may return null, which skips the whole switch.
        String test = AppPreferences.instance.getLanguage();
        if (test != null) {
            // Each match checks its button and hands it to selectLanguageButton; a null or unknown
            // code leaves every button as the layout defines it and selectedButton unset. Example:
            // stored "pt" checks pt, turns its text white and queues the runnable for it.
            switch (test) {
                case "ar" -> {
                    // The radio group's listener is installed only at the end of this method, so
                    // this restore runs before this method attaches it.
                    getBinding().ar.setChecked(true);
                    RadioButton radioButton = getBinding().ar;
                    selectLanguageButton(radioButton);
                }

                case "bn" -> {
                    getBinding().bn.setChecked(true);
                    RadioButton radioButton1 = getBinding().bn;
                    selectLanguageButton(radioButton1);
                }
                case "de" -> {
                    getBinding().de.setChecked(true);
                    RadioButton radioButton2 = getBinding().de;
                    selectLanguageButton(radioButton2);
                }
                // Matches the default option whose label and icon were set from the device
                // language earlier in this method.
                case "df" -> {
                    getBinding().df.setChecked(true);
                    RadioButton radioButton3 = getBinding().df;
                    selectLanguageButton(radioButton3);
                }
                case "en" -> {
                    getBinding().en.setChecked(true);
                    RadioButton radioButton4 = getBinding().en;
                    selectLanguageButton(radioButton4);
                }
                case "es" -> {
                    getBinding().es.setChecked(true);
                    RadioButton radioButton5 = getBinding().es;
                    selectLanguageButton(radioButton5);
                }
                case "fa" -> {
                    getBinding().fa.setChecked(true);
                    RadioButton radioButton6 = getBinding().fa;
                    selectLanguageButton(radioButton6);
                }
                case "fr" -> {
                    getBinding().fr.setChecked(true);
                    RadioButton radioButton7 = getBinding().fr;
                    selectLanguageButton(radioButton7);
                }
                case "ga" -> {
                    getBinding().ga.setChecked(true);
                    RadioButton radioButton8 = getBinding().ga;
                    selectLanguageButton(radioButton8);
                }
                case "hi" -> {
                    getBinding().hi.setChecked(true);
                    RadioButton radioButton9 = getBinding().hi;
                    selectLanguageButton(radioButton9);
                }
                case "in" -> {
                    getBinding().in.setChecked(true);
                    RadioButton radioButton10 = getBinding().in;
                    selectLanguageButton(radioButton10);
                }
                case "it" -> {
                    getBinding().it.setChecked(true);
                    RadioButton radioButton11 = getBinding().it;
                    selectLanguageButton(radioButton11);
                }
                case "ja" -> {
                    getBinding().ja.setChecked(true);
                    RadioButton radioButton12 = getBinding().ja;
                    selectLanguageButton(radioButton12);
                }
                case "ko" -> {
                    getBinding().ko.setChecked(true);
                    RadioButton radioButton13 = getBinding().ko;
                    selectLanguageButton(radioButton13);
                }
                case "ms" -> {
                    getBinding().ms.setChecked(true);
                    RadioButton radioButton14 = getBinding().ms;
                    selectLanguageButton(radioButton14);
                }
                case "nl" -> {
                    getBinding().nl.setChecked(true);
                    RadioButton radioButton15 = getBinding().nl;
                    selectLanguageButton(radioButton15);
                }
                case "pl" -> {
                    getBinding().pl.setChecked(true);
                    RadioButton radioButton16 = getBinding().pl;
                    selectLanguageButton(radioButton16);
                }
                case "pt" -> {
                    getBinding().pt.setChecked(true);
                    RadioButton radioButton17 = getBinding().pt;
                    selectLanguageButton(radioButton17);
                }
                case "ro" -> {
                    getBinding().ro.setChecked(true);
                    RadioButton radioButton18 = getBinding().ro;
                    selectLanguageButton(radioButton18);
                }
                case "ru" -> {
                    getBinding().ru.setChecked(true);
                    RadioButton radioButton19 = getBinding().ru;
                    selectLanguageButton(radioButton19);
                }
                case "ta" -> {
                    getBinding().ta.setChecked(true);
                    RadioButton radioButton20 = getBinding().ta;
                    selectLanguageButton(radioButton20);
                }
                case "th" -> {
                    getBinding().th.setChecked(true);
                    RadioButton radioButton21 = getBinding().th;
                    selectLanguageButton(radioButton21);
                }
                case "tr" -> {
                    getBinding().tr.setChecked(true);
                    RadioButton radioButton22 = getBinding().tr;
                    selectLanguageButton(radioButton22);
                }
                case "ur" -> {
                    getBinding().ur.setChecked(true);
                    RadioButton radioButton23 = getBinding().ur;
                    selectLanguageButton(radioButton23);
                }
                case "zh" -> {
                    getBinding().zh.setChecked(true);
                    RadioButton radioButton24 = getBinding().zh;
                    selectLanguageButton(radioButton24);
                }
                default -> {
                }
            }
        }
        Context ctx1 = requireContext();
        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences(ctx1);
        }
        boolean isOnLanguage = true;
        // Same condition as in handleBackNavigation: true only when the singleton exists and
        // isOnLanguage() returns false.
        if (!(AppPreferences.instance != null && !AppPreferences.instance.isOnLanguage())) {
            isOnLanguage = false;
        }
        // In that state a back press shows the exit dialog, and the back icon is hidden with
        // View.GONE.
        if (isOnLanguage) {
            getBinding().backIc.setVisibility(8);
        }
        ImageView imageIcon = getBinding().backIc;
        // The back icon and tick are registered through ClickTracker with distinct event-name
        // strings and actions holding this fragment; the back icon keeps its listener even while
        // hidden.
        ClickTracker.setDebouncedClickListener(imageIcon, requireContext(), "settings_language_close", new LanguageRefreshAction(this));
        ImageView languageTick = getBinding().languageTick;
        ClickTracker.setDebouncedClickListener(languageTick, requireContext(), "language_done_on_app_start", new LanguageSelectionAction(this));
        // Attached last, after the stored choice has been restored above.
        getBinding().languageRadioGroup.setOnCheckedChangeListener(new LanguageRadioListener(this));
    }

    /**
     * Returns the binding field as is, with no null check.
     */
    public final ReaderSettingsBinding getBinding() {
        ReaderSettingsBinding readerSettingsBinding = this.binding;
        return readerSettingsBinding;
    }
}
