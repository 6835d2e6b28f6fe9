/*
 * Opens the premium screen from the classic screen when invoked, as a no-argument Kotlin function
 * object that keeps the fragment and returns Unit.
 */
package com.example.ebook.views.fragments;

import com.norronex.reader.pdf.book.ebookreader.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavDestination;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Lambda;

public final class ClassicPremiumNavigator extends Lambda implements Function0 {
    public final ClassicFragment fragment;

    @Override
    public final Object invoke() {
        NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // The move happens only while classicFragment is current; once navigation has left it,
        // repeated calls change nothing, and a null destination counts as not matching.
        boolean isClassic = currentDestination != null && currentDestination.getId() == R.id.classicFragment;
        if (isClassic) {
            NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_classicFragment_to_premiumFragment, null, null);
        }

        return Unit.INSTANCE;
    }

    public ClassicPremiumNavigator(ClassicFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
