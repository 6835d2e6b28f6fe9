/*
 * Flips a recent book's favourite flag and confirms it with a toast: the current state is read
 * through isFinishedAsync on the book path, the opposite value is written with updateFavorite, and
 * the toast runs on the main thread.
 */
package app.ui.actions

import android.widget.Toast
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.RecentFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ToggleFavouriteTask(
    private val fragment: RecentFragment,
    private val info: BookInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()
    suspend fun run() {
        val finished = fragment.bookViewModel.isFinishedAsync(info.path)
        // Only an exact true is treated as a favourite, so false or null both lead to adding it.
        if (finished == true) {
            fragment.bookViewModel.updateFavorite(info.path, false)
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.remove_from_favourite),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            fragment.bookViewModel.updateFavorite(info.path, true)
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.add_to_favourite),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
