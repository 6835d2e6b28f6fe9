/*
 * Prepares the all-files popup menu for one book by hiding the recent item and titling the item at
 * index 2 as remove or add favourite. The finished lookup runs on the caller's dispatcher, and
 * each menu change runs on the main one. The class wraps the function as a suspend block and
 * ignores its scope.
 */
package app.ui.actions

import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.AllFilesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun allFilesPopMenuCoroutine(fragment: AllFilesFragment, bookInfo: BookInfo) {
    withContext(Dispatchers.Main){
        fragment.popupMenu.menu.findItem(R.id.recent).isVisible = false
    }
    // A null result is treated like false and gives the add title.
    if (fragment.bookViewModel.isFinishedAsync(bookInfo.path) == true) {
        withContext(Dispatchers.Main){
            fragment.popupMenu.menu.getItem(2).title = fragment.getString(R.string.remove_from_favourite)
        }
    } else {
        withContext(Dispatchers.Main){
            fragment.popupMenu.menu.getItem(2).title = fragment.getString(R.string.add_to_favourite)
        }
    }
}

/** Runs allFilesPopMenuCoroutine as a coroutine block. */
class AllFilesPopMenuCoroutine(private val fragment: AllFilesFragment, private val info: BookInfo) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = allFilesPopMenuCoroutine(fragment, info)
}
