/*
 * Sends the feature screen to the premium screen when invoked, as a no-argument Kotlin function
 * object that holds the fragment and returns Unit.
 */
package com.example.ebook.views.fragments;

import com.norronex.reader.pdf.book.ebookreader.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavDestination;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Lambda;

public final class FeaturePremiumNavigator extends Lambda implements Function0 {
    public final FeatureFragment fragment;

    @Override
    public final Object invoke() {
        NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // A null destination or any destination other than featureFragment skips navigation, so
        // only the first call made while on this screen moves on.
        boolean isFeature = currentDestination != null && currentDestination.getId() == R.id.featureFragment;
        if (isFeature) {
            NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_featureFragment_to_premiumFragment, null, null);
        }

        return Unit.INSTANCE;
    }

    public FeaturePremiumNavigator(FeatureFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
