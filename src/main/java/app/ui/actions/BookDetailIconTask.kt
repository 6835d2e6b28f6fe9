package app.ui.actions

import com.example.ebook.views.fragments.BookDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookDetailIconTask(private val fragment: BookDetailFragment) {

    suspend fun execute() {
        // Both lookups use the book on the pager's current page.
        val readingPage = fragment.viewModel.getReadingPage(fragment.bookList[fragment.binding.pager.currentItem].path)
        val totalPages = fragment.viewModel.getTotalPages(fragment.bookList[fragment.binding.pager.currentItem].path)
        // A reading page of zero gives 0% rather than dividing by zero.
        val percentage = if (readingPage != 0) (totalPages * 100) / readingPage else 0

        withContext(Dispatchers.Main) {
            fragment.binding.percentText.text = "$percentage%"
            fragment.binding.countText.text = "$readingPage"
        }
    }
}
