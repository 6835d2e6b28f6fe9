/*
 * Reads one book's page counts from the fragment's view model and shows the percent read on an
 * all-files row. The instance is a suspend function of CoroutineScope, so it can be passed
 * directly as the block of launch. The list read and the view writes run on the main thread.
 */
package app.ui.adapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AllFileProgressCoroutine(
    private val adapter: AllFilesAdapter,
    private val position: Int,
    private val holder: AllFilesAdapter.AllFilesViewHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        val fragment = adapter.fragment
        // An out-of-range position or a null path ends the call and leaves the row unchanged.
        val id = withContext(Dispatchers.Main) {
            adapter.books.getOrNull(position)?.path
        } ?: return

        val pageCount =
            fragment.bookViewModel.getPageCount(id) ?: 0
        val pageReached = fragment.bookViewModel.getPageReached(id) ?: 0
        val currentProgress =
            if (pageCount != 0) (pageReached * 100 / pageCount) else 0
        delay(200)
        withContext(Dispatchers.Main) {
            holder.progressBar.max = 100
            holder.progressBar.progress = currentProgress
            holder.percentText.text = "$currentProgress%"
            holder.readingBook.text = "$currentProgress%"
        }
    }
}
