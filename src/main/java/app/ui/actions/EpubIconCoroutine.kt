/*
 * Sets the favourite button's drawable from the view model's finished check on the path, switching
 * to the main thread for the view.
 */
package app.ui.actions

import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.fragments.EpubFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun EpubFragment.changeIcon() {
    val isFinished = bookViewModel.isFinishedAsync(args.path)
    // A null result picks the unfilled icon, the same as false.
    if (isFinished == true) {
        withContext(Dispatchers.Main) { binding.favoriteButton.setImageResource(R.drawable.fillid_fav) }
    } else {
        withContext(Dispatchers.Main) { binding.favoriteButton.setImageResource(R.drawable.epub_fav) }
    }
}
