/*
 * Ad result callback that, whatever the visible flag, wires the close-ad button to a 600 ms
 * debounced ClassicPremiumNavigator.
 */
package com.example.ebook.views.fragments

import app.binding2.AdContainerBinding
import utils.ClickTracker.setDebouncedClickListener

class CloseAdListener(
    private val containerBinding: AdContainerBinding,
    private val fragment: ClassicFragment
) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        containerBinding.closeAd.setDebouncedClickListener(null, "", 600L, ClassicPremiumNavigator(fragment))
    }
}
