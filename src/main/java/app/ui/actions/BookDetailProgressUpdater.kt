package app.ui.actions

import com.example.ebook.views.fragments.BookDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun updateProgress(fragment: BookDetailFragment){
    val path = fragment.books[fragment.args.position].path
    var progress = 0
    val readPage = fragment.bookViewModel.getReadingPage(path) ?: 0
    val totalPages = fragment.bookViewModel.getTotalPages(fragment.books[fragment.args.position].path) ?: 0
    // An unread book (read page 0) keeps progress at 0 instead of dividing by zero.
    if (readPage != 0) {
        progress = (totalPages * 100) / (readPage)
    }
    withContext(Dispatchers.Main) {
        fragment.binding.progressText.text =
            "${progress}%"
        fragment.binding.pageCountText.text= (readPage).toString()
    }

}
