/*
 * Ad result callback that hides the close-ad button, whatever visible flag it receives.
 */
package com.example.ebook.views.fragments

import androidx.core.view.isVisible
import app.binding2.AdContainerBinding

class HideProgressCallback(
    private val containerBinding: AdContainerBinding
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        containerBinding.closeAd.isVisible = false
    }
}
