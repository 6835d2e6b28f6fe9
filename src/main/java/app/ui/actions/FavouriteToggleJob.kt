/*
 * Toggles a book's favourite state from the detail screen: it reads the current state, starts a
 * background write of the opposite value, then updates the heart icon and shows a toast on the
 * main thread. The UI branch depends on the state read before the write, and it does not wait for
 * that write to finish.
 */
package app.ui.actions

import android.widget.Toast
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.fragments.BookDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FavouriteToggleJob(bookDetailFragment: BookDetailFragment) {
    private val bookDetailFragment = bookDetailFragment
    suspend fun invokeSuspend() {
        val isFavouriteInitial = BookDetailFragment.isFavourite(bookDetailFragment, bookDetailFragment.book.path)
        val bookPath = bookDetailFragment.book.path

        // The new value is the negation of a fresh read, so a favourite book (true) is written as
        // false.
        val newFavourite = !BookDetailFragment.isFavourite(bookDetailFragment, bookDetailFragment.book.path)
        // The favourite state is stored in the background while the UI is updated
        CoroutineScope(Dispatchers.IO).launch {
            FavUpdateCoroutine(bookDetailFragment,newFavourite,bookPath, null).invokeSuspend(Unit)

        }
        // A book that was a favourite gets fav_ic and the removal message; otherwise it gets
        // fav1_ic and the add message.
        if (isFavouriteInitial) {
            withContext(Dispatchers.Main) {
                bookDetailFragment.binding.favouriteIcon.setImageResource(R.drawable.fav_ic)
                Toast.makeText(bookDetailFragment.requireContext(),bookDetailFragment.getString(R.string.remove_from_favourite), Toast.LENGTH_SHORT).show()
            }
        } else {
            withContext(Dispatchers.Main) {
                Toast.makeText(bookDetailFragment.requireContext(),bookDetailFragment.getString(R.string.add_to_favourite), Toast.LENGTH_SHORT).show()
                bookDetailFragment.binding.favouriteIcon.setImageResource(R.drawable.fav1_ic)
            }
        }


    }
}
