/*
 * Hides the download loader and placeholder unconditionally, then binds the adapter to the view
 * model's download books rather than the shared list and redraws every row.
 */
package com.example.ebook.views.fragments

import android.view.View

class DownloadListUpdater(private val fragment: DocumentFragment) {
    operator fun invoke() {
        fragment.binding.downloadLoader.visibility = View.GONE
        fragment.binding.downloadPlaceholder.visibility = View.GONE
        fragment.downloadAdapter.documents = fragment.viewModel.downloadBooks
        fragment.downloadAdapter.notifyDataSetChanged()
    }
}
