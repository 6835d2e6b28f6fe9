/*
 * Preloads an interstitial for the viewer when invoked, only if the EPUB interstitial flag is on.
 */
package com.example.ebook.views.fragments

import app.ads2.InterstitialAdManager
import config.AdConfig

class ShowDialogCoroutine(private val viewer: EpubViewer) {
    operator fun invoke() {
        if (AdConfig.epubInterstitialEnabled) {
            InterstitialAdManager.preloadInterstitial(viewer)
        }
    }
}
