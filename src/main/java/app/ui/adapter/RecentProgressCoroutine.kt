package app.ui.adapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RecentProgressCoroutine(
    private val adapter: AllRecentAdapter,
    private val position: Int,
    private val holder: AllRecentAdapter.RecentViewHolder
) {
    suspend operator fun invoke() {
        val fragment = adapter.fragment
        // Indexes bookList, not books; position must be valid there.
        val id = adapter.bookList[position].path

        val totalSizeBook =
            fragment.viewModel().totalCount(id).toInt()
        val byteSoFar = fragment.viewModel().progressCount(id).toInt()
        val currentProgress =
            if (totalSizeBook != 0) (byteSoFar.toInt() * 100 / totalSizeBook) else 0
        delay(200)
        // Counts are from before the 200 ms pause; views change only on the main thread.
        withContext(Dispatchers.Main) {
            holder.progressBar.max = totalSizeBook
            holder.chapterNumText.text = "${totalSizeBook}"
            holder.progressBar.progress = currentProgress
            holder.progressText.text = "$currentProgress%"
            holder.readingBookText.text = "$currentProgress%"
        }
    }
}
