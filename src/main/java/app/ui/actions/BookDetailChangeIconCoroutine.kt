/*
 * Sets the book-detail favourite icon from the view model's finished lookup for the file path.
 * True picks fav1_ic, and false or null picks fav_ic. Only the image update runs on the main
 * dispatcher.
 */
package app.ui.actions

import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.fragments.BookDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun bookDetailChangeIconCoroutine( file: File
                                           , fragment: BookDetailFragment){
    if (fragment.bookViewModel.isFinishedAsync(file.path) == true) {
        withContext(Dispatchers.Main){
            fragment.binding.favouriteIcon.setImageResource(R.drawable.fav1_ic)
        }
    } else {
        withContext(Dispatchers.Main){
            fragment.binding.favouriteIcon.setImageResource(R.drawable.fav_ic)
        }
    }
}
