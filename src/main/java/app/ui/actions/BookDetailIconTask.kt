package app.ui.actions

import com.example.ebook.views.fragments.BookDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookDetailIconTask(private val fragment: BookDetailFragment) {

    suspend fun execute() {
        // Both lookups use the book on the pager's current page.
        val readingPage = fragment.bookViewModel.getReadingPage(fragment.books[fragment.binding.viewPager.currentItem].path) ?: 0
        val totalPages = fragment.bookViewModel.getTotalPages(fragment.books[fragment.binding.viewPager.currentItem].path) ?: 0
        // A reading page of zero gives 0% rather than dividing by zero.
        val percentage = if (readingPage != 0) (totalPages * 100) / readingPage else 0

        withContext(Dispatchers.Main) {
            fragment.binding.progressText.text = "$percentage%"
            fragment.binding.pageCountText.text = "$readingPage"
        }
    }
}
