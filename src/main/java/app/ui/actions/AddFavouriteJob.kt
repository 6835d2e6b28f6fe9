/*
 * Adds the first selected book of an AllFilesFragment to favourites and tells the user by toast.
 * Database and view-model calls run on the caller's dispatcher, and only the toast, selection
 * reset and popup dismissal switch to Main. AddFavouriteJob wraps the function as a suspend
 * (CoroutineScope) -> Unit block.
 */
package app.ui.actions

import android.widget.Toast
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookDb
import com.example.ebook.views.fragments.AllFilesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Requires selectedBooks to be non-empty, and only index 0 is ever used.
 */
suspend fun addFavouriteJob(fragment: AllFilesFragment) {
    val isAlreadyFavourite: Boolean? =
        BookDb.provider.getDatabase(fragment.requireContext()).bookDao()
            .existsByPath(fragment.selectedBooks[0].path)
    // Inserts only on an explicit false, so a null or true result leaves the stored book as it is.
    if (isAlreadyFavourite == false) {
        fragment.bookViewModel.addFavorite(fragment.selectedBooks[0])
    }
    delay(50)
    val favorite: Boolean? = fragment.bookViewModel.isFinishedAsync(fragment.selectedBooks[0].path)
    // Only false marks the book as favourite; true or null falls to the else branch and is
    // reported as already added.
    if (favorite == false) {
        fragment.bookViewModel.updateFavorite(fragment.selectedBooks[0].path, true)
        withContext(Dispatchers.Main) {
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.add_to_favourite),
                Toast.LENGTH_SHORT
            ).show()
            fragment.resetSelection()
            fragment.popUp.dismiss()
        }
    } else {
        withContext(Dispatchers.Main) {
            Toast.makeText(
                fragment.requireContext(),
                fragment.getString(R.string.already_added_to_favourite),
                Toast.LENGTH_SHORT
            ).show()
            fragment.resetSelection()
            fragment.popUp.dismiss()
        }
    }
}

/** Runs addFavouriteJob as a coroutine block. */
class AddFavouriteJob(private val fragment: AllFilesFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = addFavouriteJob(fragment)
}
