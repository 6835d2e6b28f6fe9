/*
 * Shows reading progress for one RecentAdapter row. invoke calls invokeSuspend, which looks up the
 * item's path and reads the page count and page reached from the fragment's bookViewModel. It
 * waits 200 ms, then sets the circular bar, logs the three values and sets the percent text on the
 * main dispatcher.
 */
package app.ui.adapter

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class RecentProgressJob(
    private val position: Int,
    private val adapter: RecentAdapter,
    private val holder: RecentAdapter.RecentViewHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend(): Unit  = run {
        // Both checks happen before any list access, so a stale position ends the job without
        // touching the views.
        if (position < 0 || position >= adapter.items.size)
            return
        val fragmentRecent = adapter.fragment
        val path = adapter.items[position].path
        val maxSize = fragmentRecent.bookViewModel.getPageCount(path) ?: 0
        val progress = fragmentRecent.bookViewModel.getPageReached(adapter.items[position].path) ?: 0
        // For example, 45 of 60 pages gives 4500 / 60 = 75%. A missing page count becomes 0 and
        // shows 0%.
        val percentage = if (maxSize != 0) (progress * 100) / maxSize else 0
        delay(200)
        withContext(Dispatchers.Main){
            holder.binding.circularProgressbar.max = maxSize
            holder.binding.circularProgressbar.progress = progress
            Log.d("percentage", "onBindViewHolder: ${progress}")
            Log.d("percentage", "onBindViewHolder: ${maxSize}")
            Log.d("percentage", "onBindViewHolder: ${percentage}")
            holder.binding.textPer.text = "$percentage%"
        }
    }
}
