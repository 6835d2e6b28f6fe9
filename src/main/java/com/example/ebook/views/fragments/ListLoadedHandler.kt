/*
 * Reacts to a loaded list by calling coverPagesOfAllFiles on a MainActivity host, refreshing the
 * fragment's files, then running DocumentListEmptyCheck in a coroutine.
 */
package com.example.ebook.views.fragments

import kotlinx.coroutines.Dispatchers
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.activities.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.ui.actions.DocumentListEmptyCheck

class ListLoadedHandler(private val fragment: DocumentFragment) {
    operator fun invoke(it: List<BookInfo>) {
        val activity = fragment.activity
        if (activity != null && activity is MainActivity) {
            activity.coverPagesOfAllFiles()
        }


        fragment.refreshFiles()
        // Each call creates its own scope, so the check outlives neither nothing nor the fragment
        // by design and begins only after refreshFiles returns.
        CoroutineScope(k0_2.b).launch {
            DocumentListEmptyCheck(fragment).invoke()
        }


    }
}
