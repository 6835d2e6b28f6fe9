/*
 * Handles a tap on a downloaded book by opening it. On an IO coroutine it builds a BookInfo from
 * the file on disk and stores it, with the path, on the fragment. It then runs initServer with the
 * path and file name. Last, on the main thread, it resets the selection, closes the dialog and
 * opens the book from fragment.bookPath, which is why that field is set first.
 */
package app.ui.actions

import app.ui.adapter.DownloadedAdapter
import com.example.ebook.data.models.DownloadBook
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.BookDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class BookDownloadListener(private val fragment:BookDetailFragment): DownloadedAdapter.OnBookClickListener {
    override fun onBookClick(book: DownloadBook) {
        CoroutineScope(Dispatchers.IO).launch {
            val path = book.path
            val file = File(path)
            fragment.bookPath = file.path
            // The size is kept in whole kilobytes, rounded down: a 2,560-byte file gives 2.
            fragment.book = BookInfo(
                null,
                file.path,
                file.nameWithoutExtension,
                book.author,
                book.cover,
                file.extension,
                (file.length() / 1024).toInt(),
                0,
                false,
                false,
                file.lastModified().toString(),
                null,
                100
            )

            BookDetailFragment.initServer(fragment, file.path, file.name)
            withContext(Dispatchers.Main) {
                fragment.selectedIndex = -1
                fragment.multiDialog.dismiss()
                BookDetailFragment.openBook(fragment, fragment.bookPath)

            }
        }
    }
}
