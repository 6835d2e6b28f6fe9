/*
 * Rebinds the download adapter to DocumentFragment's shared download list and redraws every row,
 * hiding loader and placeholder only while that list is empty.
 */
package com.example.ebook.views.fragments

import android.view.View

class BookListRetry(private val fragment: DocumentFragment) {
    operator fun invoke() {
        if (DocumentFragment.downloadBookList.isEmpty()) {
            fragment.binding.downloadLoader.visibility = View.GONE
            fragment.binding.downloadPlaceholder.visibility = View.GONE
        }

        fragment.downloadAdapter.documents = DocumentFragment.downloadBookList
        fragment.downloadAdapter.notifyDataSetChanged()
    }
}
