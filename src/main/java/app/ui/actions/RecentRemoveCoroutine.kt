/*
 * Removes each selected book from recents, one path at a time, then shows a toast and resets the
 * views on the main thread.
 */
package app.ui.actions

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.DownloadFragment

suspend fun DownloadFragment.recentRemoveCoroutine(removeRecentList: ArrayList<BookInfo>) {
    // An empty list skips the loop but still shows the toast and resets.
    for (favFile in removeRecentList) {
        bookViewModel.updateRecents(favFile.path)
    }
    withContext(Dispatchers.Main) {
        Toast.makeText(
            requireContext(),
            getString(R.string.files_are_removed_from_recent),
            Toast.LENGTH_SHORT
        ).show()
        resetViews()
    }
}
