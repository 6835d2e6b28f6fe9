/*
 * Robolectric tests of the app's Room database as reached through BookDb.provider. The tests cover
 * the book table's favourite, read-now and progress queries, its handling of a duplicate id, and
 * the download table's lookups by id and path. Each test runs its DAO calls inside runBlocking on
 * Dispatchers.IO. After each test the database is closed and BookDb.instance is cleared.
 */
package com.example.ebook.data.room

import org.robolectric.RuntimeEnvironment
import com.example.ebook.data.models.DownloadBook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BookDbTest {
    private val db = BookDb.provider.getDatabase(RuntimeEnvironment.getApplication())

    @After
    fun closeDb() {
        db.close()
        BookDb.instance = null
    }

    /**
     * The name is the text after the last slash, so "/books/a.pdf" gives "a.pdf"; every other
     * field is fixed.
     */
    private fun book(path: String) =
        BookInfo(null, path, path.substringAfterLast('/'), "Author", null, "pdf", 10, 0, false, false, "2026-01-01", null, 0)

    @Test
    fun favouriteAndReadNowQueriesReturnExactlyTheMarkedBooks() = runBlocking(Dispatchers.IO) {
        val dao = db.bookDao()
        listOf("/books/a.pdf", "/books/b.pdf", "/books/c.pdf").forEach { dao.insertBookAsync(book(it)) }
        dao.updateFavAsync(true, "/books/a.pdf")
        dao.updateReadNowAsync("2026-02-03 10:00", "/books/b.pdf")
        dao.updateProgress(40, 120, "2026-02-03 10:05", "/books/c.pdf")

        assertEquals(listOf("/books/a.pdf"), dao.getFavBooks().map { it.path })
        // Book c's progress update gives it 10:05, later than b's 10:00, and a has no read time,
        // so the expected list is c then b.
        assertEquals(listOf("/books/c.pdf", "/books/b.pdf"), dao.getReadNowBooks().map { it.path })
        assertEquals(true, dao.getFavAsync("/books/a.pdf"))
        assertEquals(false, dao.getFavAsync("/books/b.pdf"))
        // A path with no row gives null, not false.
        assertNull(dao.getFavAsync("/books/none.pdf"))
        assertEquals(40, dao.getPercentage("/books/c.pdf"))
        assertEquals(120, dao.getMax("/books/c.pdf"))

        dao.deleteByPathAsync("/books/a.pdf")
        assertEquals(false, dao.existsByPath("/books/a.pdf"))
        assertEquals(true, dao.existsByPath("/books/b.pdf"))
        // Deleting a removes the only favourite, so the list is empty.
        assertTrue(dao.getFavBooks().isEmpty())
    }

    @Test
    fun insertIgnoresASecondRowWithTheSameId() = runBlocking(Dispatchers.IO) {
        val dao = db.bookDao()
        // Both rows carry id 7; the second insert is expected to be dropped, so its path never
        // exists.
        dao.insertBookAsync(book("/books/a.pdf").copy(id = 7))
        dao.insertBookAsync(book("/books/other.pdf").copy(id = 7))
        assertEquals(false, dao.existsByPath("/books/other.pdf"))
    }

    @Test
    fun downloadTableRecordsADownloadAndFindsItByItsId() = runBlocking(Dispatchers.IO) {
        val downloads = db.downloadBookDao()
        // The last constructor argument, 42L or 43L, is the id that the id lookups use.
        downloads.insertDownload(DownloadBook(null, "/dl/moby.epub", "Moby Dick", "cover.jpg", "Melville", 42L))
        downloads.insertDownload(DownloadBook(null, "/dl/emma.epub", "Emma", "cover2.jpg", "Austen", 43L))

        assertEquals("Moby Dick", downloads.getByIdAsync(42L)?.title)
        assertEquals(43L, downloads.getIdByPath("/dl/emma.epub"))
        assertEquals(true, downloads.existsByPath("/dl/moby.epub"))

        downloads.deleteByIdAsync(42L)
        assertNull(downloads.getByIdAsync(42L))
        // After 42 is deleted, only Emma is left.
        assertEquals(listOf("Emma"), downloads.getAll().map { it.title })
    }
}
