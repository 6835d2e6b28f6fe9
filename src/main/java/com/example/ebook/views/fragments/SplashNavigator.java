/*
 * Moves the navigation graph on from splashFragment when invoked. It reads the shared
 * AppPreferences singleton, creating it from the fragment's context on first use, and checks
 * AdConfig.onBoardingEnabled. Each branch navigates only while splashFragment is still current, so
 * a repeated call after the move does nothing.
 */
package com.example.ebook.views.fragments;

import android.content.Context;

import com.norronex.reader.pdf.book.ebookreader.R;

import config.AdConfig;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavDestination;

import androidx.navigation.fragment.NavHostFragment;

import app.download.AppPreferences;

import kotlin.jvm.internal.Lambda;

/**
 * Chooses the screen after splash: language selection until a language is chosen, then onboarding
 * if it is enabled and not yet finished, otherwise home.
 */
public final class SplashNavigator extends Lambda implements Function0 {
    public final SplashFragment fragment;

    @Override
    public final Object invoke() {
        Context context = this.fragment.requireContext();
        // Creates the process-wide preferences object lazily; later readers of
        // AppPreferences.instance get this same object.
        if (AppPreferences.instance == null) {
            AppPreferences.instance = new AppPreferences(context);
        }
        AppPreferences preferences = AppPreferences.instance;
        // The null checks treat missing preferences as meaning the language is already chosen and
        // onboarding is not finished.
        if (preferences != null && !preferences.isOnLanguage()) {
            NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
            boolean isSplash = currentDestination != null && currentDestination.getId() == R.id.splashFragment;
            if (isSplash) {
                // Goes to languageFragment by destination id rather than through a splash action.
                NavHostFragment.findNavController(fragment)
                        .navigate(R.id.languageFragment, null, null);
            }
        } else {
            // Example: with the language chosen, onBoardingEnabled true and isOnBoard() false, the
            // onboarding action runs; if isOnBoard() is true or onboarding is disabled, home is
            // chosen.
            if (AdConfig.onBoardingEnabled && (preferences == null || !preferences.isOnBoard())) {
                NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                boolean isSplash = currentDestination != null && currentDestination.getId() == R.id.splashFragment;
                if (isSplash) {
                    NavHostFragment.findNavController(fragment)
                            .navigate(R.id.action_splashFragment_to_onBoardingFragment, null, null);
                }
            } else {
                NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                boolean isSplash = currentDestination != null && currentDestination.getId() == R.id.splashFragment;
                if (isSplash) {
                    NavHostFragment.findNavController(fragment)
                            .navigate(R.id.action_splashFragment_to_homeFragment, null, null);
                }
            }
        }

        return Unit.INSTANCE;
    }

    public SplashNavigator(SplashFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
