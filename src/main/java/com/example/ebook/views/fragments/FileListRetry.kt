/*
 * Rebinds the file adapter to the shared file list and redraws all rows; loader views stay as they
 * are.
 */
package com.example.ebook.views.fragments

class FileListRetry(private val fragment: DocumentFragment) {
    operator fun invoke() {

        fragment.fileAdapter.items = DocumentFragment.fileBookList
        fragment.fileAdapter.notifyDataSetChanged()
    }
}
