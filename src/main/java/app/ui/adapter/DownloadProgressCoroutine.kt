/*
 * Fills one download row with the percent of its book already read, using page counts from the
 * fragment's view model. It runs as a suspend function or as a launch block. It reads the book
 * list on the main thread, queries the counts, waits, then writes the bar and both labels back on
 * the main thread.
 */
package app.ui.adapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DownloadProgressCoroutine(
    private val adapter: DownloadAdapter,
    private val position: Int,
    private val holder: DownloadAdapter.DownloadViewHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        val fragment = adapter.fragment
        val id = withContext(Dispatchers.Main) {
            adapter.books.getOrNull(position)?.path
        } ?: return

        val pageCount =
            fragment.bookViewModel.getPageCount(id) ?: 0
        val pageReached = fragment.bookViewModel.getPageReached(id) ?: 0

        // Integer percent of the pages read, truncated; a zero total yields 0 rather than dividing
        // by zero. E.g. 50 of 200 gives 25.
        val currentProgress =
            if (pageCount != 0) (pageReached * 100 / pageCount) else 0
        // Suspends for 200 ms before the view writes; if the coroutine is cancelled during this
        // pause, the writes are skipped.
        delay(200)
        withContext(Dispatchers.Main) {
            holder.progressBar.max = 100
            holder.progressBar.progress = currentProgress
            holder.percentText.text = "$currentProgress%"
            holder.readingBookText.text = "$currentProgress%"
        }
    }
}
