/*
 * Puts the detail screen back to its download prompt when the failed download is this screen's:
 * content views hide, download layout and button show.
 */
package com.example.ebook.views.fragments

import android.view.View

internal suspend fun downloadFailedUiJob(
    id: Long,
    downloadID: Long,
    fragment: BookDetailFragment,
) {
    // Any other id is ignored, so unrelated downloads leave the layout untouched.
    if (id == downloadID) {
        fragment.binding.preparingGroup.visibility = View.GONE
        fragment.binding.contentLayout.visibility = View.GONE
        fragment.binding.fileInfoLayout.visibility = View.GONE
        fragment.binding.detailsLayout.visibility = View.GONE
        fragment.binding.infoLayout.visibility = View.GONE
        fragment.binding.downloadLayout.visibility = View.VISIBLE
        fragment.binding.downloadButton.visibility = View.VISIBLE
    }
}
