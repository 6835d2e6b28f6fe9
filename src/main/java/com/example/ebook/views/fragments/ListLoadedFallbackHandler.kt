/*
 * Reacts to a loaded list by calling coverPagesOfDownloads on a MainActivity host, refreshing the
 * fragment's downloads, then running DocumentListEmptyCheck in a coroutine; the list argument
 * itself is not read.
 */
package com.example.ebook.views.fragments

import kotlinx.coroutines.Dispatchers
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.activities.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.actions.DocumentListEmptyCheck

class ListLoadedFallbackHandler (private val fragment: DocumentFragment) {
    operator fun invoke(it: List<BookInfo>) {

            val activity = fragment.activity
            if (activity != null && activity is MainActivity) {
                activity.coverPagesOfDownloads()
            }

        fragment.refreshDownloads()
        // A new CoroutineScope is built on each call, so the empty check is not tied to the
        // fragment's lifecycle and starts only after refreshDownloads has returned.
        CoroutineScope(k0_2.b).launch {
            DocumentListEmptyCheck(fragment).invoke()
        }


    }
}
