/*
 * Sets up and shows the download item's popup menu from a coroutine. It hides the recent entry,
 * titles the third item from the view model's isFinishedAsync result for this book's path, then
 * shows the menu. Each menu change is switched onto the main dispatcher, while the lookup runs on
 * the caller's context.
 */
package app.ui.actions

import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.DownloadFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadPopMenuLoader(
    private val fragment: DownloadFragment,
    private val info: BookInfo
) {
    suspend fun load() {
        withContext(Dispatchers.Main) {
            fragment.popupMenu.menu.findItem(R.id.recent).isVisible = false
        }

        // A null result fails the == true check, so it gets the same add_to_favourite title as
        // false.
        if (fragment.bookViewModel.isFinishedAsync(info.path) == true) {
            withContext(Dispatchers.Main) {
                // The item is found by position, index 2, not by id, so reordering the menu
                // resource changes which item is retitled.
                fragment.popupMenu.menu.getItem(2).title = fragment.getString(R.string.remove_from_favourite)
            }
        } else {
            withContext(Dispatchers.Main) {
                fragment.popupMenu.menu.getItem(2).title = fragment.getString(R.string.add_to_favourite)
            }
        }

        withContext(Dispatchers.Main) {
            fragment.popupMenu.show()
        }
    }
}
