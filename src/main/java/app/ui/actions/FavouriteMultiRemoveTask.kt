/*
 * Clears the favourite flag for each given book and drops it from the fragment's shared favourites
 * list, then shows a toast and resets the selection on the main thread. Invoking the object runs
 * execute and ignores the scope.
 */
package app.ui.actions

import android.widget.Toast
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.FavouriteFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FavouriteMultiRemoveTask(
    private val fragment: FavouriteFragment,
    private val books: ArrayList<BookInfo>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        // An empty list still shows the toast and resets the selection.
        books.forEach { book ->
            fragment.bookViewModel.updateFavorite(book.path, false)
            FavouriteFragment.favourites.remove(book)
        }

        withContext(Dispatchers.Main) {
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.selected_files_are_removed_from_favourite),
                Toast.LENGTH_SHORT
            ).show()
            fragment.resetSelection()
        }
    }
}
