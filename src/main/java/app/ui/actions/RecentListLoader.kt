/*
 * Fills the fragment's recentFiles list from the view model's recent books and then shows or hides
 * the fab. The fab is shown only if the list ends up non-empty.
 */
package app.ui.actions

import android.view.View
import com.example.ebook.views.fragments.DocumentFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentListLoader(private val fragment: DocumentFragment) {

    suspend fun load() {
        // collect at most 10 recent books whose files still exist
        try {
            // The range is fixed from the first size call, but each element is fetched again by
            // index. recentFiles is never cleared here, so the cap counts entries already in the
            // list.
            for (i in 0 until fragment.bookViewModel.getRecentBooks().size) {
                val doc = File(fragment.bookViewModel.getRecentBooks()[i].path)
                if (doc.exists()) {
                    fragment.recentFiles.add(fragment.bookViewModel.getRecentBooks()[i])
                }
                if (fragment.recentFiles.size == 10){
                    break
                }
            }
        } catch (e: Exception) {

        }

        withContext(Dispatchers.Main) {
            if (fragment.recentFiles.isEmpty()){
                fragment.binding.fab.visibility = View.GONE
            } else {
                fragment.binding.fab.visibility = View.VISIBLE
            }
        }
    }
}
