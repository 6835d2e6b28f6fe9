package app.ui.actions

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.RecentFragment

/**
 * Clears each book's recent entry by path, then refreshes once on Main.
 */
suspend fun RecentFragment.MultiRemoveRecentCoroutine(books: ArrayList<BookInfo>) {
    for (book in books) {
        bookViewModel.updateRecents(book.path)
        recentBooks.remove(book)
    }
    withContext(Dispatchers.Main) {
        refreshList()
    }
}
