/*
 * Toggles the favourite flag of one book from the all-files list and confirms it with a short
 * toast. The current flag is read through the fragment's view model, the opposite value is written
 * back, and only the toast runs on the main thread, so callers may run this off the main thread.
 * Being a suspend function of CoroutineScope, it can be passed straight to a coroutine builder.
 */
package app.ui.actions

import android.widget.Toast
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.AllFilesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AllFilesFavouriteToggle(
    private val fragment: AllFilesFragment,
    private val info: BookInfo
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // Only a result of exactly true counts as favourite; false or null both lead to marking
        // the book as favourite.
        val isFavourite = fragment.bookViewModel.isFinishedAsync(info.path)
        if (isFavourite == true) {
            fragment.bookViewModel.updateFavorite(info.path,false)
            withContext(Dispatchers.Main){
                ShowRemovedFromFavouriteToast(fragment).invoke()
            }
        } else {
            fragment.bookViewModel.updateFavorite(info.path,true)
            withContext(Dispatchers.Main){
                ShowAddedToFavouriteToast(fragment).invoke()
            }
        }
    }

    internal class ShowRemovedFromFavouriteToast(
        private val fragment: AllFilesFragment
    ) {
        suspend operator fun invoke() {
            // requireContext throws if the fragment has been detached by the time this toast runs.
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.remove_from_favourite), Toast.LENGTH_SHORT).show()
        }
    }

    internal class ShowAddedToFavouriteToast(
        private val fragment: AllFilesFragment
    ) {
        suspend operator fun invoke() {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.add_to_favourite), Toast.LENGTH_SHORT).show()        }
    }
}
