package app.ui.adapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class AllFileProgressCoroutine(
    private val adapter: AllFileAdapter,
    private val position: Int,
    private val holder: AllFileAdapter.AllFilesViewHolder
) {
    suspend operator fun invoke() {
        val fragment = adapter.fragment
        // position must still be a valid index into books here.
        val id = adapter.books[position].path

        val totalSizeBook =
            fragment.viewModel().totalCount(id).toInt()
        val byteSoFar = fragment.viewModel().progressCount(id).toInt()
        val currentProgress =
            if (totalSizeBook != 0) (byteSoFar.toInt() * 100 / totalSizeBook) else 0
        delay(200)
        // View updates must run on the main thread.
        withContext(Dispatchers.Main) {
            holder.progressBar.max = totalSizeBook
            holder.progressBar.progress = currentProgress
            holder.percentText.text = "$currentProgress%"
            holder.readingBookText.text = "$currentProgress%"
        }
    }
}
