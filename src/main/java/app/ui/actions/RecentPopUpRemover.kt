/*
 * Removes the first selected book from recents, both in the view model by path and in the local
 * list, then leaves selection mode and closes the pop-up.
 */
package app.ui.actions

import com.example.ebook.views.fragments.RecentFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeRecentPopUp(fragment: RecentFragment){
    // selectedBooks must hold at least one book, and only the one at index 0 is handled.
    fragment.bookViewModel.updateRecents(fragment.selectedBooks[0].path)
    fragment.bookList.remove(fragment.selectedBooks[0])
    withContext(Dispatchers.Main){
        fragment.exitSelectionMode()
        fragment.popUp.dismiss()
    }
}

/** Runs removeRecentPopUp as a coroutine block. */
class RecentPopUpRemover(private val fragment: RecentFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = removeRecentPopUp(fragment)
}
