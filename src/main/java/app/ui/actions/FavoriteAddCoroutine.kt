/*
 * Marks each selected book as a favourite from the download screen, then shows a toast and resets
 * the views on the main thread.
 */
package app.ui.actions

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookDb
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.DownloadFragment

suspend fun DownloadFragment.favoriteAddCoroutine(addFavoriteList: ArrayList<BookInfo>) {
    for (favFile in addFavoriteList) {
        // A book whose favourite flag reads false is first added through addFavorite; every book
        // then has its flag set to true.
        if (BookDb.provider.getDatabase(requireContext()).bookDao()
                .getFavAsync(favFile.path) == false
        ) {
            bookViewModel.addFavorite(favFile)
            // Adds a 50 ms pause between adding the row and updating its flag.
            delay(50)

            bookViewModel.updateFavorite(favFile.path, true)
        } else {
            bookViewModel.updateFavorite(favFile.path, true)
        }
    }
    withContext(Dispatchers.Main) {
        Toast.makeText(requireContext(), getString(R.string.files_are_added_to_favourite), Toast.LENGTH_SHORT).show()
        resetViews()
    }
}
