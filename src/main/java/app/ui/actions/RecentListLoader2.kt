package app.ui.actions

import android.view.View
import com.example.ebook.views.fragments.RecentFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Appends every stored book whose file exists to fragment.recentBooks, with no cap, unlike the
 * home list.
 */
suspend fun loadRecentList(fragment: RecentFragment) {
    for (i in fragment.bookViewModel.getBooks().indices) {
        if (File(fragment.bookViewModel.getBooks()[i].path).exists()) {
            fragment.recentBooks.add(fragment.bookViewModel.getBooks()[i])
        }
    }
    // Views are touched only on the main thread.
    withContext(Dispatchers.Main) {
        if (fragment.recentBooks.isEmpty()) {
            fragment.binding.header.actionButton.visibility = View.GONE
            fragment.binding.emptyView.visibility = View.VISIBLE
            fragment.adapter.filter("",fragment.recentBooks)
        } else {
            // Fewer than three books hides the header action button. Otherwise its current
            // visibility is left unchanged.
            if (fragment.recentBooks.size < 3) {
                fragment.binding.header.actionButton.visibility = View.GONE
            }
            fragment.binding.emptyView.visibility = View.GONE
            fragment.adapter.filter("",fragment.recentBooks)
        }
    }
}
