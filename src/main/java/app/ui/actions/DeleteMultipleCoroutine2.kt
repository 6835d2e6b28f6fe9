/*
 * Deletes each selected book's file and, for every file that is gone, removes its favourite record
 * and its entries from the fragment's shared list, the view model's books and the search results.
 * After the loop, the main dispatcher dismisses the shared loading dialog, shows a toast and
 * resets the fragment's views.
 */
package app.ui.actions

import android.util.Log
import android.view.WindowManager
import android.widget.Toast
import app.ads2.LoadingDialogHolder
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.DownloadFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun deleteMultipleCoroutine2(files: ArrayList<BookInfo>,
                                     downloadFragment: DownloadFragment) {
    // A file that is already missing counts as deleted, because delete fails but exists is false.
    files.forEach { bookInfo ->
        val file = File(bookInfo.path)
        // Records and list entries are removed only once the file is gone.
        if (!file.delete() && file.exists()) return@forEach
        // Only a true result deletes the favourite, and false or null leaves it.
        if (downloadFragment.bookViewModel.isFinished(file.path) == true) downloadFragment.bookViewModel.deleteFavorite(bookInfo.path)
        DownloadFragment.bookList.remove(bookInfo)
        if (downloadFragment.bookViewModel.books.contains(bookInfo)) {
            downloadFragment.bookViewModel.books.remove(bookInfo)
            Log.i("AppSleep", "onResume 8: ${downloadFragment.bookViewModel.books.size}")
        }
        downloadFragment.bookViewModel.searchResults.remove(bookInfo)
    }
    withContext(Dispatchers.Main) {
        // Dismissal errors are caught so that the toast and the reset still run.
        try {
            LoadingDialogHolder.dialog?.run { dismiss() }
        } catch (_: WindowManager.BadTokenException) {
        } catch (e: IllegalArgumentException) {
            Log.i(
                "myTestt",
                "hideLoadingDialog 1: ",
                e
            )
        } catch (e: Exception) {
            Log.i("myTestt", "hideLoadingDialog 2: ", e)
        }
        Toast.makeText(
            downloadFragment.requireContext(),
            downloadFragment.getString(R.string.selected_files_are_successfully_deleted),
            Toast.LENGTH_SHORT
        ).show()
        downloadFragment.resetViews()
    }
}
