package app.ui.actions

import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.fragments.BookDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Sets the favourite drawable depending on the view model's check
 * of the path of the item currently shown in the pager.
 */
suspend fun BookDetailFragment.changeIcon() {
    // Throws if the pager's current item is outside bookInfo.
    val path = books[binding.viewPager.currentItem].path
    val isFinished = bookViewModel.isFinishedAsync(path)
    // A null result counts as not finished, so it falls through to fav_ic.
    if (isFinished == true) {
        withContext(Dispatchers.Main) { binding.favouriteIcon.setImageResource(R.drawable.fav1_ic) }
    } else {
        withContext(Dispatchers.Main) { binding.favouriteIcon.setImageResource(R.drawable.fav_ic) }
    }
}
