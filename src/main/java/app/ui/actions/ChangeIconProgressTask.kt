/*
 * Computes a book's reading percentage off the main thread, then posts it with the page count to
 * the detail screen.
 */
package app.ui.actions

import com.example.ebook.views.fragments.BookDetailFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ChangeIconProgressTask(private val fragment: BookDetailFragment,private val file: File) {
   suspend operator fun invoke() {
      val totalPages = fragment.bookViewModel.getPageCount(file.path) ?: 0
      val readingPage = fragment.bookViewModel.getPageReached(file.path) ?: 0
      // Integer division truncates: page 37 of 120 gives 3700 / 120 = 30, and an unknown or zero
      // page count gives 0 instead of dividing by zero.
      val progress = if (totalPages != 0) (readingPage * 100) / totalPages else 0
      withContext(Dispatchers.Main) { ChangeIconProgressUpdater(fragment, progress, totalPages).update() }
}   }
