package com.example.ebook.views.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.example.ebook.data.room.BookInfo
import com.norronex.reader.pdf.book.ebookreader.R

/** Where the file search leads: the home page, or a found file opened in its reader. */
class SearchFileFragmentDirections private constructor() {

    /**
     * Opens [key] in the PDF reader with no password ("null", as the other callers), or an EPUB in the EPUB reader (the activity
     * EpubViewer, which reads the book's "title" and "path" from its extras).
     */
    private class ActionSearchFileFragmentToReadPdfActivity(val key: BookInfo) : NavDirections {
        override val actionId: Int
            get() = if (key.path.endsWith(".epub")) R.id.epubViewer else R.id.pdfReader

        override val arguments: Bundle
            get() = if (key.path.endsWith(".epub")) Bundle().apply {
                putString("title", key.name)
                putString("path", key.path)
            } else Bundle().apply {
                putParcelable("key", key)
                putString("key2", "null")
                putBoolean("key3", false)
            }
    }

    companion object {
        fun actionSearchFileFragmentToHomeFragment(): NavDirections = ActionOnlyNavDirections(R.id.homeFragment)

        fun actionSearchFileFragmentToReadPdfActivity(key: BookInfo): NavDirections =
            ActionSearchFileFragmentToReadPdfActivity(key)
    }
}
