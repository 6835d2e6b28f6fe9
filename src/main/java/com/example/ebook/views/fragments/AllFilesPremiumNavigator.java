package com.example.ebook.views.fragments;

import com.norronex.reader.pdf.book.ebookreader.R;

import core.Unit;

import functions.Function0;

import navigation.NavDestination;

import navutil.NavControllerFinder;

import runtime.Lambda;

/**
 * Opens the premium screen from AllFilesFragment through its own navigation action.
 */
public final class AllFilesPremiumNavigator extends Lambda implements Function0 {
    public final AllFilesFragment fragment;

    @Override
    public final Object invoke() {
        NavDestination currentDestination = NavControllerFinder.findNavController(fragment).getCurrentDestination();
        // The action runs only from allFilesFragment, so a repeat call after the first navigation
        // does nothing.
        boolean isAllFiles = currentDestination != null && currentDestination.id == R.id.allFilesFragment;
        if (isAllFiles) {
            NavControllerFinder.findNavController(fragment)
                    .navigate(R.id.action_allFilesFragment_to_premiumFragment, null, null);
        }

        return Unit.INSTANCE;
    }

    public AllFilesPremiumNavigator(AllFilesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
