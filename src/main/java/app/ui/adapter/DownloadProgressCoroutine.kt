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

        // getReadingPage is the stored page count (max), getTotalPages the page reached.
        val totalSizeBook =
            fragment.bookViewModel.getReadingPage(id) ?: 0
        val byteSoFar = fragment.bookViewModel.getTotalPages(id) ?: 0

        // Integer percent of the pages read, truncated; a zero total yields 0 rather than dividing
        // by zero. E.g. 50 of 200 gives 25.
        val currentProgress =
            if (totalSizeBook != 0) (byteSoFar.toInt() * 100 / totalSizeBook) else 0
        delay(200)
        // Views may only be changed on the main thread.
        withContext(Dispatchers.Main) {
            holder.progressBar.max = 100
            holder.progressBar.progress = currentProgress
            holder.percentText.text = "$currentProgress%"
            holder.readingBookText.text = "$currentProgress%"
        }
    }
}
