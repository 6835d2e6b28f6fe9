/*
 * Relabels the favourite entry of the recent list's popup menu with remove or add wording, based
 * on the book's stored flag, and wraps this in a block type that coroutine builders accept.
 */
package app.ui.actions

import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.RecentFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateFavouriteTitle(fragment: RecentFragment, info: BookInfo){
    val isFavourite = fragment.bookViewModel.isFinishedAsync(info.path)
    // Menu item 2 is the favourite toggle
    if (isFavourite == true) {
        withContext(Dispatchers.Main) {
            // The title is set by position, so the menu must keep the favourite entry at index 2.
            fragment.popupMenu.menu.getItem(2).title =
                fragment.getString(R.string.remove_from_favourite)
        }
    } else {
        withContext(Dispatchers.Main) {
            fragment.popupMenu.menu.getItem(2).title =
                fragment.getString(R.string.add_to_favourite)
        }
    }
}

/** Runs updateFavouriteTitle as a coroutine block. */
class RecentFavouriteMenuCoroutine(private val fragment: RecentFragment, private val info: BookInfo) :
    suspend (CoroutineScope) -> Unit {
    /**
     * The scope parameter is unused; the instance only carries fragment and info into the call.
     */
    override suspend fun invoke(scope: CoroutineScope) = updateFavouriteTitle(fragment, info)
}
