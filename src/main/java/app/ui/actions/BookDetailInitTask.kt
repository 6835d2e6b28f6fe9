/*
 * Sets the detail screen's favourite icon for one file: it awaits isFinishedAsync on the file
 * path, then switches to the main thread to update the bound view.
 */
package app.ui.actions

import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.fragments.BookDetailFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookDetailInitTask(
    private val fragment: BookDetailFragment,
    private val file: File
) {
    suspend fun run() {
        val isFinished = fragment.bookViewModel.isFinishedAsync(file.path)

        // Only an exact true picks fav1_ic; false or null both fall to fav_ic.
        if (isFinished == true) {
            withContext(Dispatchers.Main) {
                fragment.binding.favouriteIcon.setImageResource(R.drawable.fav1_ic)
            }
        } else {
            withContext(Dispatchers.Main) {
                fragment.binding.favouriteIcon.setImageResource(R.drawable.fav_ic)
            }
        }
    }
}
