/*
 * Sets the favourite flag for every book in a shared selection list of AllFilesFragment, then
 * shows a toast and clears the selection on the main thread. The list is read through a
 * Ref.ObjectRef, so the loop sees whatever list the holder points to when it runs, not when the
 * action was built. The class is a suspend (CoroutineScope) -> Unit so it can serve as a coroutine
 * body, and the scope argument is ignored.
 */
package app.ui.actions

import android.widget.Toast
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookDb
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.AllFilesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

class MultiAddFavAction(
    private val selectedRef: Ref.ObjectRef<ArrayList<BookInfo>>,
    private val fragment: AllFilesFragment
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = perform()
    suspend fun perform() {
        for (i in selectedRef.element) {
            // A book with no row for its path is added first and then flagged after 50 ms. An
            // existing row, or a null result from existsByPath, is only flagged.
            if (BookDb.provider.getDatabase(fragment.requireContext()).bookDao().existsByPath(i.path) == false) {
                val info = i
                fragment.bookViewModel.addFavorite(info)
                delay(50)
                fragment.bookViewModel.updateFavorite(i.path, true)
            } else {
                fragment.bookViewModel.updateFavorite(i.path, true)
            }
        }
        withContext(Dispatchers.Main) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.files_are_added_to_favourite), Toast.LENGTH_SHORT).show()
            fragment.resetSelection()
        }
    }
}
