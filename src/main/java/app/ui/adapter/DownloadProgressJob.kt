package app.ui.adapter

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DownloadProgressJob(
    private val position: Int,
    private val adapter: DownloadAdapter,
    private val holder: DownloadAdapter.DocumentViewHolder
) {

    suspend fun invokeSuspend(): Unit  = run {
        // Both bounds checks return early, so documents[position] cannot throw.
        if (position >= adapter.documents.size)
            return
        if (position < 0)
            return

        val fragmentDownloaded = adapter.fragment
        val path = adapter.documents[position].path
        val maxSize = fragmentDownloaded.documentViewModel.getMaxProgress(path)
        val progress = fragmentDownloaded.documentViewModel.getProgress(adapter.documents[position].path)
        // Whole percent, rounded down: progress 150 of 400 gives 37. A zero max shows 0% rather
        // than dividing by zero.
        val percentage = if(maxSize != 0) (progress * 100) / maxSize else 0
        delay(200)
        withContext(Dispatchers.Main){
            holder.binding.progressBar.max = maxSize
            holder.binding.progressBar.progress = progress
            holder.binding.tvPercentage.text = "$percentage%"
        }
    }
}
