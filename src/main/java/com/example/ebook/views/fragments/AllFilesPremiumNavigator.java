/*
 * Moves from the all-files screen to the premium screen when invoked, as a no-argument Kotlin
 * function object that holds that fragment and returns Unit.
 */
package com.example.ebook.views.fragments;

import com.norronex.reader.pdf.book.ebookreader.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavDestination;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Lambda;

public final class AllFilesPremiumNavigator extends Lambda implements Function0 {
    public final AllFilesFragment fragment;

    @Override
    public final Object invoke() {
        NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // Navigates only while allFilesFragment is the current destination, so a second call after
        // the move, or one made from another screen, does nothing.
        boolean isAllFiles = currentDestination != null && currentDestination.getId() == R.id.allFilesFragment;
        if (isAllFiles) {
            NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_allFilesFragment_to_premiumFragment, null, null);
        }

        return Unit.INSTANCE;
    }

    public AllFilesPremiumNavigator(AllFilesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
