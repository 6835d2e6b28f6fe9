/*
 * Shows reading progress for one DocumentAdapter2 row. invoke just calls invokeSuspend. That
 * method reads the page count and the page reached from the fragment's bookViewModel and waits 200
 * ms. It then sets the row's circular bar and percent text on the main dispatcher.
 */
package app.ui.adapter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DownloadProgressJob(
    private val position: Int,
    private val adapter: DocumentAdapter2,
    private val holder: DocumentAdapter2.DocumentViewHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend(): Unit  = run {
        // A position outside the list ends the job and leaves the views as they were.
        if (position >= adapter.documents.size)
            return
        if (position < 0)
            return

        val fragmentDownloaded = adapter.fragment
        val path = adapter.documents[position].path
        val maxSize = fragmentDownloaded.bookViewModel.getPageCount(path) ?: 0
        val progress = fragmentDownloaded.bookViewModel.getPageReached(adapter.documents[position].path) ?: 0
        // Integer division gives whole percents: 37 of 120 pages is 3700 / 120 = 30%. A null or
        // zero page count shows 0% and avoids dividing by zero.
        val percentage = if(maxSize != 0) (progress * 100) / maxSize else 0
        delay(200)
        withContext(Dispatchers.Main){
            holder.binding.circularProgressbar.max = maxSize
            holder.binding.circularProgressbar.progress = progress
            holder.binding.textPer.text = "$percentage%"
        }
    }
}
