/*
 * Rebinds the file adapter to DocumentFragment's shared file list and redraws every row.
 */
package com.example.ebook.views.fragments

class FileListRefresher(private val fragment: DocumentFragment) {
    operator fun invoke() {
        fragment.fileAdapter.items = DocumentFragment.fileBookList
        fragment.fileAdapter.notifyDataSetChanged()
    }
}
