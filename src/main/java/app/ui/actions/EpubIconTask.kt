/*
 * Sets the fragment's later icon from the later flag stored for its EPUB path, switching to the
 * main thread for the view update.
 */
package app.ui.actions

import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.fragments.EpubFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EpubIconTask(private val fragment: EpubFragment) {

    suspend fun execute() {
        val isFavorite = fragment.bookViewModel.repository.dao.getLaterAsync(fragment.args.path)

        // Only an explicit true picks the filled icon, and false or null shows the plain one.
        if (isFavorite == true) {
            withContext(Dispatchers.Main) {
                fragment.binding.laterIcon.setImageResource(R.drawable.fiilid_later)
            }
        } else {
            withContext(Dispatchers.Main) {
                fragment.binding.laterIcon.setImageResource(R.drawable.epub_later)
            }
        }
    }
}
