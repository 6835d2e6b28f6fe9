/*
 * Appends up to ten recent books whose files still exist on disk to the favourites screen's list,
 * then shows or hides the last-read section on the main thread.
 */
package app.ui.actions

import com.example.ebook.views.fragments.FavouriteFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentListLoader3(private val fragment: FavouriteFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        try {
            for (i in 0..<fragment.bookViewModel.getRecentBooks().size) {
                if (File(fragment.bookViewModel.getRecentBooks()[i].path).exists()) {
                    fragment.recentBooks.add(fragment.bookViewModel.getRecentBooks()[i])
                }
                // Books with missing files don't count toward the ten.
                if (fragment.recentBooks.size == 10) break
            }
        } catch (ignored: Exception) {
        }
        // This runs even if the scan threw, so the section reflects whatever was added before the
        // failure.
        withContext(Dispatchers.Main) { RecentListVisibilityUpdater(fragment).update() }
    }
}
