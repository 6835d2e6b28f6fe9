/*
 * Looks up whether the book at the fragment's argument position is marked favourite and, on the
 * main thread, sets the detail icon to fav1_ic if so and fav_ic otherwise.
 */
package app.ui.actions

import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.fragments.BookDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkFavourite(fragment: BookDetailFragment){
    val path = fragment.books[fragment.args.position].path
    val isFavourite = fragment.bookViewModel.isFinishedAsync(path)
    // A null result counts as not favourite and shows fav_ic.
    if (isFavourite == true) {
        withContext(Dispatchers.Main) {
            fragment.binding.favouriteIcon.setImageResource(R.drawable.fav1_ic)
        }
    } else {
        withContext(Dispatchers.Main) {
            fragment.binding.favouriteIcon.setImageResource(R.drawable.fav_ic)
        }
    }
}
