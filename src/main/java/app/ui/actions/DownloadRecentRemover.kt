/*
 * Removes a book from the recent list, unless it is already gone, and tells the user the outcome
 * with a short toast. The DAO lookup and updateRecents run on whatever dispatcher calls remove().
 * Only the toasts are switched to the main dispatcher, because they need the UI thread and
 * requireContext.
 */
package app.ui.actions

import android.widget.Toast
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.DownloadFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadRecentRemover(
    private val fragment: DownloadFragment,
    private val info: BookInfo
) {
    suspend fun remove() {
        val temp = fragment.bookViewModel.repository.dao.getReadNowAsync(info.path)
        // A null result and an empty one are handled alike, as already removed, so updateRecents
        // is skipped.
        if (temp.isNullOrEmpty()) {
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.already_removed_from_recent),
                    Toast.LENGTH_SHORT
                ).show()
            }
        } else {
            // Runs only when the DAO returned at least one read-now entry for this path.
            fragment.bookViewModel.updateRecents(info.path)
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.removed_from_recent),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
