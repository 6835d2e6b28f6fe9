/*
 * Computes how far the book at the pager's current position has been read and shows the percentage
 * and page count in the fragment's text views.
 */
package app.ui.actions

import com.example.ebook.views.fragments.BookDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookDetailIconTask(private val fragment: BookDetailFragment) {

    suspend fun execute() {
        val pageCount = fragment.bookViewModel.getPageCount(fragment.books[fragment.binding.viewPager.currentItem].path) ?: 0
        // A null from either lookup counts as 0, and integer division truncates, so 37 of 150
        // pages gives 3700 / 150 = 24%.
        val pageReached = fragment.bookViewModel.getPageReached(fragment.books[fragment.binding.viewPager.currentItem].path) ?: 0
        // A page count of zero gives 0% rather than dividing by zero.
        val percentage = if (pageCount != 0) (pageReached * 100) / pageCount else 0

        withContext(Dispatchers.Main) {
            fragment.binding.progressText.text = "$percentage%"
            fragment.binding.pageCountText.text = "$pageCount"
        }
    }
}
