/*
 * Flips a book's favourite flag by path, taking isFinishedAsync as the current state, and shows a
 * matching toast on the main thread.
 */
package app.ui.actions

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.DownloadFragment

suspend fun DownloadFragment.FavouriteToggleCoroutine(book: BookInfo  ){
    // A null result counts as not favourite, so the book is added.
    if (bookViewModel.isFinishedAsync(book.path) == true) {
        bookViewModel.updateFavorite(book.path, false)

        withContext(Dispatchers.Main) {
            Toast.makeText(
                requireContext(),
                getString(R.string.remove_from_favourite),
                Toast.LENGTH_SHORT
            )
                .show()

        }
    } else {
        bookViewModel.updateFavorite(book.path, true)
        withContext(Dispatchers.Main) {
            Toast.makeText(
                requireContext(),
                getString(R.string.add_to_favourite),
                Toast.LENGTH_SHORT
            )
                .show()

        }
    }
}
