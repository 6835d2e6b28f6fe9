/*
 * Removes a book from the recent list through the view model's updateRecents and from the
 * fragment's in-memory list. It then refreshes the adapter on the main thread, toggles the
 * empty-state view and shows a toast.
 */
package app.ui.actions

import android.view.View
import android.widget.Toast
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.RecentFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeFromRecent(fragment: RecentFragment, info: BookInfo){
    // Both updates run on the caller's dispatcher before the switch to Main, so the list is
    // already shorter when the adapter is refreshed.
    fragment.bookViewModel.updateRecents(info.path)
    fragment.bookList.remove(info)
    withContext(Dispatchers.Main){
        // Both branches give the same list to the adapter; only the empty-state visibility
        // differs.
        if(fragment.bookList.isEmpty()){
            fragment.binding.emptyState.visibility = View.VISIBLE
            fragment.adapter.setBookList("",fragment.bookList)
        } else {
            fragment.binding.emptyState.visibility = View.GONE
            fragment.adapter.setBookList("",fragment.bookList)
        }
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.removed_from_recent), Toast.LENGTH_SHORT).show()
    }
}

/** Runs removeFromRecent as a coroutine block. */
class RecentRemoveCoroutine2(private val fragment: RecentFragment, private val info: BookInfo) :
    suspend (CoroutineScope) -> Unit {
    /**
     * Lets an instance be passed to a builder such as launch; the scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = removeFromRecent(fragment, info)
}
