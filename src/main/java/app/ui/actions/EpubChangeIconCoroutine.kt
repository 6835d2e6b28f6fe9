/*
 * Picks the EPUB read-state icon from the saved reading position and the page count for the
 * fragment's path. It switches to the main dispatcher only to set the image.
 */
package app.ui.actions

import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.fragments.EpubFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Shows the completed icon only when the saved position has reached the page count.
suspend fun epubChangeIconCoroutine(fragment: EpubFragment){
    if (fragment.loadReadingPosition(fragment.args.path) <= 0) {
        withContext(Dispatchers.Main){
            fragment.binding.readStateIcon.setImageResource(R.drawable.epub_read)
        }
    } else if (fragment.loadPageCount(fragment.args.path) == fragment.loadReadingPosition(fragment.args.path)) {
        withContext(Dispatchers.Main){
            fragment.binding.readStateIcon.setImageResource(R.drawable.fillid_completed)
        }
    } else {
        withContext(Dispatchers.Main){
            fragment.binding.readStateIcon.setImageResource(R.drawable.epub_read)
        }
    }
}
