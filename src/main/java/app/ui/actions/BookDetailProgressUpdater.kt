/*
 * Reads the selected book's page count and reached page from the view model, turns them into a
 * whole-number percentage, then writes that percentage and the page count into the detail view on
 * the main thread.
 */
package app.ui.actions

import com.example.ebook.views.fragments.BookDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateProgress(fragment: BookDetailFragment){
    val path = fragment.books[fragment.args.position].path
    var progress = 0
    // A null from the view model becomes 0, so a book with no stored count shows 0 pages and 0%.
    val pageCount = fragment.bookViewModel.getPageCount(path) ?: 0
    val pageReached = fragment.bookViewModel.getPageReached(fragment.books[fragment.args.position].path) ?: 0
    // A book with no page count keeps progress at 0 instead of dividing by zero.
    if (pageCount != 0) {
        // Integer division truncates: 45 of 200 pages gives 4500 / 200 = 22, shown as 22%.
        progress = (pageReached * 100) / (pageCount)
    }
    withContext(Dispatchers.Main) {
        fragment.binding.progressText.text =
            "${progress}%"
        fragment.binding.pageCountText.text= (pageCount).toString()
    }

}
