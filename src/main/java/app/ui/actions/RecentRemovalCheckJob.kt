/*
 * Removes the first selected book from the recent list after checking that it is still there. On
 * the main thread it then shows a toast, clears the selection and closes the popup. As a suspend
 * function of a CoroutineScope, it forwards to invokeSuspend and ignores the scope.
 */
package app.ui.actions

import android.widget.Toast
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.fragments.AllFilesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentRemovalCheckJob(val fragment: AllFilesFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()
    suspend fun invokeSuspend() {
        // Only the first selected book is looked up, so selectedBooks must not be empty or this
        // index throws.
        val removed = fragment.bookViewModel.repository.dao.getReadNowAsync(fragment.selectedBooks[0].path)
        // An empty result means the book is no longer in the recent list
        if (removed.isNullOrEmpty()){
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.already_removed_from_recent),
                    Toast.LENGTH_SHORT
                ).show()
                fragment.resetSelection()
                fragment.popUp.dismiss()
            }
        } else {
            // The update runs on the caller's dispatcher before the switch to Main, so the success
            // toast appears after it completes.
            fragment.bookViewModel.updateRecents(fragment.selectedBooks[0].path)
            withContext(Dispatchers.Main) {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.removed_from_recent),
                    Toast.LENGTH_SHORT
                ).show()
                fragment.resetSelection()
                fragment.popUp.dismiss()
            }
        }
    }
}
