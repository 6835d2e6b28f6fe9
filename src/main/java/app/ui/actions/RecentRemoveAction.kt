/*
 * Sets the favourite flag for the first selected book of RecentFragment through the view model,
 * then leaves selection mode and dismisses fragment.popUp on the main thread.
 */
package app.ui.actions

import com.example.ebook.views.fragments.RecentFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentRemoveAction(val fragment: RecentFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = perform()
    suspend fun perform(){
        // selectedBooks must hold at least one book, since index 0 is read directly.
        fragment.bookViewModel.updateFavorite(fragment.selectedBooks[0].path, true)
        // Switch back to Main thread for UI updates
        withContext(Dispatchers.Main) {
            fragment.exitSelectionMode()
            fragment.popUp.dismiss()

        }

    }
}
