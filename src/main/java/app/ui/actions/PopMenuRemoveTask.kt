/*
 * Removes a book from the recent list when it is picked from the files screen's menu, then reports
 * the outcome with a toast on the main thread.
 */
package app.ui.actions

import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.AllFilesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PopMenuRemoveTask(private val fragment: AllFilesFragment,private val info: BookInfo   ) : suspend (CoroutineScope) -> Unit {
    /**
     * Matches the coroutine block type, so an instance can be handed straight to a launcher.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        val stringBuilder =fragment.bookViewModel.repository.dao.getReadNowAsync(info.path )
       // A null or empty lookup means the book is no longer in recents, so nothing is updated.
       if(stringBuilder.isNullOrEmpty()) { withContext(Dispatchers.Main) { PopMenuAlreadyRemovedToast(fragment).show() }
        } else { fragment.bookViewModel.updateRecents(info.path)
            withContext(Dispatchers.Main) { PopMenuRemovedToast(fragment).show() }
        }  }
}
