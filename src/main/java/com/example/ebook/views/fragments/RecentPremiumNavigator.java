/*
 * Leads from the recent screen to the premium screen when invoked, as a no-argument Kotlin
 * function object that holds the fragment and returns Unit.
 */
package com.example.ebook.views.fragments;

import com.norronex.reader.pdf.book.ebookreader.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavDestination;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Lambda;

public final class RecentPremiumNavigator extends Lambda implements Function0 {
    public final RecentFragment fragment;

    @Override
    public final Object invoke() {
        NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // The navigation runs only while recentFragment is the current destination, so taps
        // repeated after the move, or calls made from elsewhere, do nothing.
        boolean isRecent = currentDestination != null && currentDestination.getId() == R.id.recentFragment;
        if (isRecent) {
            NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_recentFragment_to_premiumFragment, null, null);
        }

        return Unit.INSTANCE;
    }

    public RecentPremiumNavigator(RecentFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
