package app.ui.actions

import com.example.ebook.views.fragments.FavouriteFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adds up to 10 recent books whose files still exist, then sets the recent section's visibility on
 * the main thread.
 */
class RecentListLoader3(private val fragment: FavouriteFragment) {
    suspend operator fun invoke() {
        try {
            for (i in 0..<fragment.bookViewModel.recentBooks.size) {
                if (File(fragment.bookViewModel.recentBooks[i].path).exists()) {
                    fragment.existingBooks.add(fragment.bookViewModel.recentBooks[i])
                }
                // Stops after 10 existing books. existingBooks is never cleared here, so repeated
                // calls append to it.
                if (fragment.existingBooks.size == 10) break
            }
        } catch (ignored: Exception) {
        }
        // Runs even when the loop threw, because exceptions above are swallowed.
        withContext(Dispatchers.Main) { RecentListVisibilityUpdater(fragment).update() }
    }
}
