/*
 * Asks InterstitialAdManager to show an interstitial for the ad unit string resource, with
 * NoOpAction as the last argument, but only when AdConfig enables interstitials and the fragment's
 * host is a MainActivity.
 */
package com.example.ebook.views.fragments

import app.ads2.InterstitialAdManager
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.activities.MainActivity
import config.AdConfig

class InterstitialAdLauncher(private val fragment: DocumentFragment) {
    operator fun invoke() {
        if (AdConfig.interstitialEnabled) {
            val activity = fragment.activity
            // A detached fragment gives null here, so the ad is skipped, as it is for any other
            // host type.
            if (activity is MainActivity) {
                InterstitialAdManager.showInterstitialOrProceed(
                    activity, activity.getString(R.string.interstitial), NoOpAction
                )
            }
        }
    }
}
