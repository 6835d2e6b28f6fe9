/*
 * Calls updateRecents with each given book's path and drops that book from the fragment's
 * bookList, then leaves selection mode on the main thread; the class wraps this as a coroutine
 * block.
 */
package app.ui.actions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.RecentFragment

suspend fun RecentFragment.MultiRemoveRecentCoroutine(books: ArrayList<BookInfo>) {
    for (book in books) {
        bookViewModel.updateRecents(book.path)
        bookList.remove(book)
    }
    withContext(Dispatchers.Main) {
        exitSelectionMode()
    }
}

/** Runs MultiRemoveRecentCoroutine on the fragment as a coroutine block. */
class MultiRemoveRecentCoroutine(private val fragment: RecentFragment, private val books: ArrayList<BookInfo>) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.MultiRemoveRecentCoroutine(books)
}
