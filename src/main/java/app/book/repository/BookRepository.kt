package app.book.repository

import app.book.dao.BookDao
import com.example.ebook.data.room.BookInfo

/**
 * The book table as the view model uses it: reading progress, recents (rows with a readNow time)
 * and favourites, all through [dao].
 */
class BookRepository(val dao: BookDao) {

    /** The percentage column: the page (or, for EPUB, the percent) the reader reached. */
    fun getPageReached(path: String): Int = dao.getPercentage(path)

    /** The max column: the book's page count. */
    fun getPageCount(path: String): Int = dao.getMax(path)

    /** Whether the book is a favourite; null when the book has no row. */
    suspend fun isFinishedAsync(path: String): Boolean? = dao.getFavAsync(path)

    fun isFinished(path: String): Boolean? = dao.getFavBooks().any { it.path == path }

    /** Books opened before, as rows carrying a readNow time. */
    fun getRecentBooks(): ArrayList<BookInfo> = dao.getReadNowBooks()

    fun updatePercentage(page: Int, path: String) = dao.updatePercentage(page, path)

    /** Sets the readNow time; null takes the book off the recent list (the DAO variant that binds a null). */
    suspend fun updateRecents(readNow: String?, path: String) = dao.updateReadNowAsync(readNow, path)

    /** Stores the page reached (percentage), the page count (max) and the time read. */
    fun updateReadNow(page: Int, totalPages: Int, readNow: String, path: String) =
        dao.updateProgress(page, totalPages, readNow, path)

    suspend fun updateFavorite(isFavorite: Boolean, path: String) = dao.updateFavAsync(isFavorite, path)

    /** Stores the book's row; a row that is already there is kept. */
    suspend fun addFavorite(book: BookInfo) = dao.insertBookAsync(book)

    /** Removes the book's row. */
    suspend fun deleteFavorite(path: String) = dao.deleteByPathAsync(path)
}
