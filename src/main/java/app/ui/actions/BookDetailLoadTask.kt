/*
 * Prepares the book-detail fragment: it marks the book as favourite when it is not yet one, loads
 * its cover and file details, then refreshes the UI and dismisses the dialog on the main thread.
 */
package app.ui.actions

import com.example.ebook.data.room.BookDb
import com.example.ebook.views.fragments.BookDetailFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookDetailLoadTask(
    private val fragment: BookDetailFragment
) {
    suspend fun run() {
        val book = BookDb.provider.get(fragment.requireContext()).bookDao
        // A null result is not false, so in that case nothing is added.
        if (book.isFavourite(fragment.book.path) == false) {
            fragment.viewModel.addFavorite(fragment.book)
        }
        val path = File(fragment.book.path)
        fragment.coverCache = CoverCache(fragment.context, fragment.pageList, fragment.imageList)
        fragment.coverCache?.loadCover(path.path)
        fragment.setFileDetails(path.path, path.name)

        withContext(Dispatchers.Main) {
            fragment.selectedItems.clear()
            fragment.updateDetails(fragment.details)
            fragment.dialog.dismiss()
        }
    }
}
