/*
 * Takes the download screen to the premium screen when invoked, as a no-argument Kotlin function
 * object built around that fragment and returning Unit.
 */
package com.example.ebook.views.fragments;

import com.norronex.reader.pdf.book.ebookreader.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavDestination;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Lambda;

public final class DownloadPremiumNavigator extends Lambda implements Function0 {
    public final DownloadFragment fragment;

    @Override
    public final Object invoke() {
        NavDestination currentDestination = NavHostFragment.findNavController(fragment).getCurrentDestination();
        // Guards the action: it runs only while downloadFragment is the current destination, so a
        // repeat call after the move, or one from another screen, does nothing.
        boolean isDownload = currentDestination != null && currentDestination.getId() == R.id.downloadFragment;
        if (isDownload) {
            NavHostFragment.findNavController(fragment)
                    .navigate(R.id.action_downloadFragment_to_premiumFragment, null, null);
        }

        return Unit.INSTANCE;
    }

    public DownloadPremiumNavigator(DownloadFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
