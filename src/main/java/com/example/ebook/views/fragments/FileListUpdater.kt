/*
 * Hides the file loader and placeholder, then binds the adapter to the view model's file books and
 * redraws every row.
 */
package com.example.ebook.views.fragments

import android.view.View

class FileListUpdater(private val fragment: DocumentFragment) {
    operator fun invoke() {
        fragment.binding.fileLoader.visibility = View.GONE
        fragment.binding.filePlaceholder.visibility = View.GONE
        fragment.fileAdapter.items = fragment.viewModel.fileBooks
        fragment.fileAdapter.notifyDataSetChanged()
    }
}
