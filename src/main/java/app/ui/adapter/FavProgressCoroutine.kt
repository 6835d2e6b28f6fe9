/*
 * Shows how much of a favourite book has been read on that row's circular bar and percent label.
 * The path comes from the adapter list, read on the main thread. A missing row or a null path
 * stops the call early.
 */
package app.ui.adapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FavProgressCoroutine(
    private val adapter: FavouriteAdapter,
    private val position: Int,
    private val holder: FavouriteAdapter.FavouriteViewHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        val fragment = adapter.fragment
        val id = withContext(Dispatchers.Main) {
            adapter.books.getOrNull(position)?.path
        } ?: return

        val pageCount = fragment.bookViewModel.getPageCount(id) ?: 0
        val pageReached = fragment.bookViewModel.getPageReached(id) ?: 0
        // Truncated whole percent, or 0 when no page count is known: 3 pages reached of 8 gives
        // 37.
        val currentProgress =
            if (pageCount != 0) ((pageReached * 100) / pageCount) else 0
        delay(200)
        withContext(Dispatchers.Main) {
            holder.binding.circularProgressbar.max = 100
            holder.binding.circularProgressbar.progress = currentProgress
            holder.binding.textPer.text = "$currentProgress%"
        }
    }
}
