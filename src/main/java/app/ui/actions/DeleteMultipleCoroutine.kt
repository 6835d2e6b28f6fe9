/*
 * Deletes the files of the given books and clears each deleted book from the favourites store, the
 * search results, the view model's books and the shared allFiles list. Afterwards, on the main
 * thread, it closes the shared loading dialog, shows a toast and resets selection. The class wraps
 * the function so it can be passed as a coroutine block.
 */
package app.ui.actions

import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import app.ads2.LoadingDialogHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.AllFilesFragment
import java.io.File

suspend fun AllFilesFragment.DeleteMultipleCoroutine(
    books: ArrayList<BookInfo>
) {

    for (book in books) {
        // A path with no file makes delete() return false, but exists() is false too, so that book
        // is still cleared from the lists.
        val deletedFile = File(book.path)
        // The book leaves the lists only once its file is gone.
        if (!deletedFile.delete() && deletedFile.exists()) continue
        // The == true check treats a null answer as no.
        if (bookViewModel.isFinished(book.path) == true) {
            bookViewModel.deleteFavorite(book.path)
        }
        if (bookViewModel.searchResults.contains(book)) {
            bookViewModel.searchResults.remove(book)
        }
        bookViewModel.books.remove(book)
        AllFilesFragment.allFiles.remove(book)
    }

    withContext(Dispatchers.Main) {

        // A null dialog is skipped. A bad window token is ignored silently, and other failures are
        // only logged, so the toast and the reset still run.
        try {
            LoadingDialogHolder.dialog?.dismiss() // Use safe call to avoid NullPointerException
        } catch (e: WindowManager.BadTokenException) {
            // Do nothing
        } catch (e: IllegalArgumentException) {
            Log.i(
                "myTestt",
                "hideLoadingDialog 1: ",
                e
            ) // Log the exception for debugging
        } catch (e: Exception) {
            Log.i(
                "myTestt",
                "hideLoadingDialog 2: ",
                e
            ) // Log the exception for debugging
        }

        Toast.makeText(
            requireContext(),
            getString(R.string.selected_files_are_successfully_deleted),
            Toast.LENGTH_SHORT
        )
            .show()
        resetSelection()
    }
}

/** Runs DeleteMultipleCoroutine on the fragment as a coroutine block. */
class DeleteMultipleCoroutine(private val fragment: AllFilesFragment, private val books: ArrayList<BookInfo>) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The given scope is not used.
     */
    override suspend fun invoke(scope: CoroutineScope) = fragment.DeleteMultipleCoroutine(books)
}
