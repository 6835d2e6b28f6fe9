package app.ui.actions

import android.util.Log
import com.example.ebook.data.room.BookDb
import com.example.ebook.views.fragments.BookDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds the book through the view model when the dao reports false for its path,
 * loads the file where needed and then shows the downloaded path on the main thread.
 */
suspend fun BookDetailFragment.downloadBook() {
    val dao =
        BookDb.provider.getDatabase(requireContext()).bookDao
    // Only an explicit false adds the book; a null result skips adding.
    if (dao.isFavorite(book.path) == false) {
        bookViewModel.addFavorite(book)
    }
    if (downloadedFiles.isEmpty()) {
        val downloadedPath = java.io.File(book.path)
        // With no downloaded files, only extensions ending in "e" get the reader and document
        // loaded; others are just displayed.
        if (book.extension.endsWith("e")) {
            reader = BookReader(context, pdf, bookdata)
            reader?.load(downloadedPath.path)
            loadDocument(downloadedPath.path, downloadedPath.name)
            withContext(Dispatchers.Main) { displayDownloaded(downloadedFilePath) }
        } else {
            withContext(Dispatchers.Main) { displayDownloaded(downloadedFilePath) }
        }
    } else {
        // With downloaded files present, loading happens whatever the extension.
        val downloadedPath = java.io.File(book.path)
        reader = BookReader(context, pdf, bookdata)
        reader?.load(downloadedPath.path)
        loadDocument(downloadedPath.path, downloadedPath.name)
        withContext(Dispatchers.Main) {
            Log.i("Downlodedpath", "initListener:$downloadedFilePath ")
            displayDownloaded(downloadedFilePath)
        }
    }
}
