/*
 * Removes a batch of books from recents, then on the main thread shows a toast and resets the
 * selection; the class wraps this so it can be passed as a coroutine block.
 */
package app.ui.actions

import android.widget.Toast
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.AllFilesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * An empty list still shows the toast and resets the selection.
 */
suspend fun AllFilesFragment.multiRemoveRecent(arrayList: ArrayList<BookInfo>) {
    for (book in arrayList) {
        bookViewModel.updateRecents(book.path)
    }
    // Views are touched only after the loop, on the main dispatcher.
    withContext(Dispatchers.Main) {
        Toast.makeText(requireContext(), getString(R.string.files_are_removed_from_recent), Toast.LENGTH_SHORT).show()
        resetSelection()
    }
}

/** Runs multiRemoveRecent on the fragment as a coroutine block. */
class AllFilesRemoveRecentCoroutine(private val fragment: AllFilesFragment, private val books: ArrayList<BookInfo>) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.multiRemoveRecent(books)
}
