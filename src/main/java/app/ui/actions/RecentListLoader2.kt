/*
 * Fills the recent screen's list with stored books whose files exist. Then, on the main thread, it
 * shows either the empty state or the list, and hides the ad container when the list is short.
 */
package app.ui.actions

import android.view.View
import com.example.ebook.views.fragments.RecentFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Appends every stored book whose file exists to fragment.bookList, with no cap, unlike the
 * home list.
 */
suspend fun loadRecentList(fragment: RecentFragment) {
    // Books are appended without clearing the list first, so bookList keeps anything it already
    // held.
    for (i in fragment.bookViewModel.getRecentBooks().indices) {
        if (File(fragment.bookViewModel.getRecentBooks()[i].path).exists()) {
            fragment.bookList.add(fragment.bookViewModel.getRecentBooks()[i])
        }
    }
    withContext(Dispatchers.Main) {
        if (fragment.bookList.isEmpty()) {
            fragment.binding.adBinding.nativeContainerMain.visibility = View.GONE
            fragment.binding.emptyState.visibility = View.VISIBLE
            fragment.adapter.setBookList("",fragment.bookList)
        } else {
            // With one or two books the ad container is hidden; with three or more it is left as
            // it was.
            if (fragment.bookList.size < 3) {
                fragment.binding.adBinding.nativeContainerMain.visibility = View.GONE
            }
            fragment.binding.emptyState.visibility = View.GONE
            fragment.adapter.setBookList("",fragment.bookList)
        }
    }
}
