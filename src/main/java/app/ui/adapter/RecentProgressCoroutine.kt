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
        // Indexes bookList, not books; position must be valid there.
        val id = withContext(Dispatchers.Main) {
            (adapter.bookList.getOrNull(position) as BookInfo?)?.path
        } ?: return

        val totalSizeBook =
            fragment.bookViewModel.getReadingPage(id) ?: 0
        val byteSoFar = fragment.bookViewModel.getTotalPages(id) ?: 0
        val currentProgress =
            if (totalSizeBook != 0) (byteSoFar.toInt() * 100 / totalSizeBook) else 0
        delay(200)
        // Counts are from before the 200 ms pause; views change only on the main thread.
        withContext(Dispatchers.Main) {
            holder.progressBar.max = 100
            holder.chapterNumText.text = "${totalSizeBook}"
            holder.progressBar.progress = currentProgress
            holder.progressText.text = "$currentProgress%"
            holder.readingBookText.text = "$currentProgress%"
        }
    }
}
