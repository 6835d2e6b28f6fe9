package app.ui.adapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FavProgressCoroutine(
    private val adapter: FavAdapter,
    private val position: Int,
    private val holder: FavAdapter.FavouriteViewHolder
) {
    suspend operator fun invoke() {
        val fragment = adapter.fragment
        // position must still index books when this runs.
        val id = adapter.books[position].path

        val totalSizeBook = fragment.viewModel().totalCount(id).toInt()
        val byteSoFar = fragment.viewModel().progressCount(id).toInt()
        // Truncating percent, 0 for a zero total: 999 of 1000 gives 99.
        val currentProgress =
            if (totalSizeBook != 0) ((byteSoFar.toInt() * 100) / totalSizeBook) else 0
        delay(200)
        // Counts were read before the pause; views change only on the main thread.
        withContext(Dispatchers.Main) {
            holder.binding.progressBar.max = totalSizeBook
            holder.binding.progressBar.progress = currentProgress
            holder.binding.progressText.text = "$currentProgress%"
        }
    }
}
