package com.example.ebook.views.fragments

import android.view.View

class BookListRefresher(private val fragment: DocumentFragment) {
    operator fun invoke() {
        // Loading views are only hidden here when there is nothing to show
        if (DocumentFragment.downloadBookList.isEmpty()) {
            fragment.binding.downloadLoader.visibility = View.GONE
            fragment.binding.downloadPlaceholder.visibility = View.GONE
        }
        // Reads the list held on DocumentFragment itself, not this fragment's view model.
        fragment.downloadAdapter.documents = DocumentFragment.downloadBookList
        fragment.downloadAdapter.notifyDataSetChanged()
    }
}
