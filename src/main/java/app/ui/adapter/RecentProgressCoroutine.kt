/*
 * Shows reading progress for one recent book. The page count from the fragment's view model goes
 * into the chapter label, and the truncated percent of pages reached goes onto the progress bar
 * and two labels. The list read and all view writes run on the main thread, with a 200 ms pause
 * before the writes.
 */
package app.ui.adapter

import com.example.ebook.data.room.BookInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RecentProgressCoroutine(
    private val adapter: RecentBookAdapter,
    private val position: Int,
    private val holder: RecentBookAdapter.RecentViewHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        val fragment = adapter.fragment
        // getOrNull yields null for an out-of-range position, which ends the call before any view
        // model query.
        val id = withContext(Dispatchers.Main) {
            (adapter.bookList.getOrNull(position) as BookInfo?)?.path
        } ?: return

        val pageCount =
            fragment.bookViewModel.getPageCount(id) ?: 0
        val pageReached = fragment.bookViewModel.getPageReached(id) ?: 0
        val currentProgress =
            if (pageCount != 0) (pageReached * 100 / pageCount) else 0
        delay(200)
        withContext(Dispatchers.Main) {
            holder.progressBar.max = 100
            holder.chapterNumText.text = "${pageCount}"
            holder.progressBar.progress = currentProgress
            holder.progressText.text = "$currentProgress%"
            holder.readingBookText.text = "$currentProgress%"
        }
    }
}
