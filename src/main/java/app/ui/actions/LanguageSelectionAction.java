/*
 * Decides what happens with the language checked on a LanguageFragment by comparing the checked
 * radio button with the fragment's selectedId. When they match, no language is written: while
 * OnLanguage is false it sets that flag and navigates to onboarding; otherwise it hands off to
 * LanguageFragment.handleBackNavigation. When they differ, it saves the checked button's code,
 * applies the stored locale to MainActivity through wrapContextWithLocale, and then either
 * recreates the activity (flag still false) or finishes it and starts a new MainActivity. The
 * OnLanguage preference separates these two outcomes on both sides.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.download.AppPreferences;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.activities.MainActivity;
import com.example.ebook.views.fragments.LanguageFragment;

/**
 * invoke() does all the work and returns Unit.INSTANCE on every path.
 */
public final class LanguageSelectionAction extends Lambda implements Function0 {

    /**
     * The screen whose binding, selectedId and context are read on every call; requireContext()
     * throws IllegalStateException if it is no longer attached.
     */
    public final LanguageFragment fragment;

    @Override
    public final Object invoke() {
        // selectedId is a boxed Integer and may be null; null never equals the checked id, so that
        // case always takes the saving branch.
        Integer selectedId = this.fragment.selectedId;
        // getCheckedRadioButtonId() returns -1 when no button is checked.
        int checkedId = this.fragment.getBinding().languageRadioGroup.getCheckedRadioButtonId();
        // Equal ids mean the checked button is the one already recorded. Example: selectedId 7 and
        // checked id 7 land here, while selectedId 7 and checked id 9 go to the saving branch.
        if (selectedId != null && selectedId.intValue() == checkedId) {
            Context con = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
            // AppPreferences.instance is created from the context on first access and reused
            // afterward; the same create-if-null step comes before every preferences access in
            // this branch and in each language branch.
            if (AppPreferences.instance == null) {
                AppPreferences.instance = new AppPreferences(con);
            }
            AppPreferences prefs = AppPreferences.instance;
            boolean bindingOnLanguage;
            // A null instance counts as the flag being set, so missing preferences lead to back
            // navigation rather than onboarding.
            if (prefs != null && !prefs.isOnLanguage()) bindingOnLanguage = true;
            else bindingOnLanguage = false;
            if (bindingOnLanguage) {
                Context con2 = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con2, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con2);
                }
                AppPreferences prefs1 = AppPreferences.instance;
                if (prefs1 != null) {
                    // OnLanguage is written before navigating, so a later invoke() with matching
                    // ids goes to handleBackNavigation instead; apply() writes to disk
                    // asynchronously.
                    prefs1.prefs.edit().putBoolean("OnLanguage", true)
                            .apply();
                }
                // Navigates from this fragment's NavController to the onBoardingFragment
                // destination, with no arguments or navigation options.
                NavHostFragment.findNavController(this.fragment).navigate(R.id.onBoardingFragment, null, null);
            }
            else LanguageFragment.handleBackNavigation(this.fragment);
        }
        else {
            // The checked id is compared with each language button in turn, and the first match
            // picks the code; if none match, as with -1, nothing is saved.
            int selId = this.fragment.getBinding().languageRadioGroup.getCheckedRadioButtonId();
            String lang;
            // The df button stores "df" rather than a language code; later in this method "df"
            // applies the device's system language, or en if that language is not supported.
            if (selId == this.fragment.getBinding().df.getId()) {
                lang = "df";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().ar.getId()) {
                // Each branch from here on repeats the same two steps with its own code: make sure
                // AppPreferences.instance exists, then pass the code to setLanguage.
                lang = "ar";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().bn.getId()) {
                lang = "bn";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().de.getId()) {
                lang = "de";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().en.getId()) {
                // Choosing en stores the same code that the df fallback writes when the device
                // language is unsupported.
                lang = "en";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().es.getId()) {
                lang = "es";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().fa.getId()) {
                lang = "fa";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().fr.getId()) {
                lang = "fr";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().hi.getId()) {
                lang = "hi";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().in.getId()) {
                // The code "in" is stored exactly as written, and this same string is what
                // wrapContextWithLocale receives later.
                lang = "in";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().ga.getId()) {
                lang = "ga";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().it.getId()) {
                lang = "it";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().ja.getId()) {
                lang = "ja";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().ko.getId()) {
                lang = "ko";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().ms.getId()) {
                lang = "ms";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().nl.getId()) {
                lang = "nl";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().ur.getId()) {
                lang = "ur";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().pl.getId()) {
                lang = "pl";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().pt.getId()) {
                lang = "pt";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().ro.getId()) {
                lang = "ro";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().ru.getId()) {
                lang = "ru";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().ta.getId()) {
                lang = "ta";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().th.getId()) {
                lang = "th";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().tr.getId()) {
                lang = "tr";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            else if (selId == this.fragment.getBinding().zh.getId()) {
                // This is the last button compared; an id that matches none of them leaves the
                // stored language unchanged, and the code below applies whatever was stored
                // before.
                lang = "zh";
                Context con = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
                if (AppPreferences.instance == null) {
                    AppPreferences.instance = new AppPreferences(con);
                }
                AppPreferences prefs2 = AppPreferences.instance;
                if (prefs2 != null) {
                    prefs2.setLanguage(lang);
                }
            }
            // From here on, preferences come from AppPreferences.Holder.getInstance instead of the
            // inline create-if-null steps used above.
            Context con = this.fragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(con, "requireContext()");
            AppPreferences prefs3 = AppPreferences.Holder.getInstance(con);
            boolean bindingOnLanguage;
            // As in the matching branch, a null instance counts as the flag being set and sends
            // control to the restart path.
            if (prefs3 != null && !prefs3.isOnLanguage()) bindingOnLanguage = true;
            else bindingOnLanguage = false;
            // OnLanguage is still false: the flag is written, the saved locale is applied, and the
            // current activity is recreated rather than replaced.
            if (bindingOnLanguage) {
                Context con2 = this.fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(con2, "requireContext()");
                AppPreferences prefs4 = AppPreferences.Holder.getInstance(con2);
                if (prefs4 != null) {
                    // The flag is written before recreate(), so the rebuilt activity and any later
                    // invoke() already see it as true.
                    prefs4.prefs.edit().putBoolean("OnLanguage", true)
                            .apply();
                }
                // getActivity() returns null once the fragment is detached; in that case, or when
                // the host is not a MainActivity, nothing further happens here, even though
                // OnLanguage has already been set.
                Activity activity = this.fragment.getActivity();
                if (activity != null) {
                    Fragment fragmentRef = this.fragment;
                    if (activity instanceof MainActivity) {
                        Context con3 = fragmentRef.requireContext();
                        Intrinsics.checkNotNullExpressionValue(con3, "requireContext()");
                        AppPreferences prefs5 = AppPreferences.Holder.getInstance(con3);
                        if (prefs5 != null) {
                            // If getLanguage() returns null, no locale is applied, but
                            // pendingOnBoardingCheck is still set and the activity is still
                            // recreated.
                            String langCheckedAgain = prefs5.getLanguage();
                            if (langCheckedAgain != null) {
                                // For df, the language comes from the system configuration rather
                                // than the app's own, so an in-app locale cannot hide the device
                                // language.
                                if (Intrinsics.areEqual(langCheckedAgain, "df")) {
                                    String deviceLang = Resources.getSystem().getConfiguration().locale.getLanguage();
                                    // A device language is applied directly only when
                                    // MainActivity.supportedLanguages contains it. Example: with
                                    // df stored and a device language found in that list, that
                                    // language is passed on.
                                    if (MainActivity.supportedLanguages.contains(deviceLang)) {
                                        MainActivity mainActivity = ((MainActivity) activity);
                                        String deviceLanguageApplied = Resources.getSystem().getConfiguration().locale.getLanguage();
                                        Intrinsics.checkNotNullExpressionValue(deviceLanguageApplied, "getSystem().configuration.locale.language");
                                        MainActivity.wrapContextWithLocale(activity, deviceLanguageApplied);
                                    }
                                    else {
                                        // When the device language is unsupported, en replaces df
                                        // in preferences, so later runs no longer consult the
                                        // device, and en is applied.
                                        Context con4 = fragmentRef.requireContext();
                                        Intrinsics.checkNotNullExpressionValue(con4, "requireContext()");
                                        AppPreferences prefs6 = AppPreferences.Holder.getInstance(con4);
                                        if (prefs6 != null) {
                                            prefs6.setLanguage("en");
                                        }
                                        MainActivity mainActivity = ((MainActivity) activity);
                                        MainActivity.wrapContextWithLocale(activity, "en");
                                    }
                                }
                                else {
                                    MainActivity mainActivity = ((MainActivity) activity);
                                    // Any other stored code, such as fr, is passed to
                                    // wrapContextWithLocale unchanged.
                                    MainActivity.wrapContextWithLocale(activity, langCheckedAgain);
                                }
                            }
                        }
                        // This static flag is set before recreate(), so it is already true when
                        // the activity is rebuilt.
                        LanguageFragment.pendingOnBoardingCheck = true;
                        activity.recreate();
                    }
                }
            }
            else {
                // OnLanguage is already true: the stored locale is applied by the same rules, then
                // the current MainActivity is finished and a new one is started.
                FragmentActivity fa = this.fragment.getActivity();
                if (fa != null) {
                    Fragment fragmentRef = this.fragment;
                    if (fa instanceof MainActivity) {
                        Context con3 = fragmentRef.requireContext();
                        Intrinsics.checkNotNullExpressionValue(con3, "requireContext()");
                        AppPreferences prefs4 = AppPreferences.Holder.getInstance(con3);
                        if (prefs4 != null) {
                            String langChecked4 = prefs4.getLanguage();
                            if (langChecked4 != null) {
                                // The same df rule applies here: the device language if it is in
                                // supportedLanguages, otherwise en is saved and applied.
                                if (Intrinsics.areEqual(langChecked4, "df")) {
                                    String deviceLang2 = Resources.getSystem().getConfiguration().locale.getLanguage();
                                    if (MainActivity.supportedLanguages.contains(deviceLang2)) {
                                        MainActivity main = ((MainActivity) fa);
                                        String deviceLanguageApplied2 =
                                                Resources.getSystem().getConfiguration().locale.getLanguage();
                                        Intrinsics.checkNotNullExpressionValue(deviceLanguageApplied2, "getSystem().configuration.locale.language");
                                        MainActivity.wrapContextWithLocale(fa, deviceLanguageApplied2);
                                    }
                                    else {
                                        Context con4 = fragmentRef.requireContext();
                                        Intrinsics.checkNotNullExpressionValue(con4, "requireContext()");
                                        AppPreferences prefs5 = AppPreferences.Holder.getInstance(con4);
                                        if (prefs5 != null) {
                                            prefs5.setLanguage("en");
                                        }

                                        MainActivity main = ((MainActivity) fa);
                                        MainActivity.wrapContextWithLocale(fa, "en");
                                    }
                                }
                                else {
                                    MainActivity main = ((MainActivity) fa);
                                    // Worked case: selectedId points at en, fr is checked, and the
                                    // flag is true. fr is saved, read back here and applied, and
                                    // the activity is then restarted below.
                                    MainActivity.wrapContextWithLocale(fa, langChecked4);
                                }
                            }
                        }

                    }
                }

                // The host is fetched again; if it is gone or is not a MainActivity, the restart
                // is skipped.
                Activity fa3 = this.fragment.getActivity();
                if (fa3 != null) {
                    Fragment fragmentRef3 = this.fragment;
                    if (fa3 instanceof MainActivity) {
                        // finish() only schedules the activity's end, so the fragment can still
                        // call startActivity right after it.
                        fa3.finish();
                        // Uses a plain explicit Intent for MainActivity with no extras or flags.
                        fragmentRef3.startActivity(new Intent(
                                fa3, MainActivity.class));
                    }

                }
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Keeps the fragment for the action's whole lifetime; super(0) gives this Function0 an arity
     * of zero.
     */
    public LanguageSelectionAction(LanguageFragment languageFragment) {
        super(0);
        this.fragment = languageFragment;
    }
}
