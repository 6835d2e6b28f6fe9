/*
 * Removes the first selected book from the recent list, or reports that it is already gone. Either
 * way a toast is shown, resetViews runs and the popup is dismissed on the main dispatcher.
 */
package app.ui.actions

import android.widget.Toast
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.fragments.DownloadFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DownloadFragment.removeRecentFile() {
    // Only selectedBooks[0] is handled; a null or empty read-now value counts as already removed.
    val checker: String? = bookViewModel.repository.dao.getReadNowAsync(selectedBooks[0].path)
    if (checker.isNullOrEmpty()) {
        withContext(Dispatchers.Main) {
            Toast.makeText(
                requireContext(),
                getString(R.string.already_removed_from_recent),
                Toast.LENGTH_SHORT
            ).show()
            resetViews()
            popUp.dismiss()
        }
    } else {
        bookViewModel.updateRecents(selectedBooks[0].path)
        withContext(Dispatchers.Main) {
            Toast.makeText(requireContext(), getString(R.string.removed_from_recent), Toast.LENGTH_SHORT)
                .show()
            resetViews()
            popUp.dismiss()
        }
    }
}
