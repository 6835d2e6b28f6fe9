/*
 * Sets the book detail screen's action buttons from the download state of one file. Without a
 * stored download record for the file's path, only the download controls are shown. With a record,
 * a preparing state is shown first, then the system DownloadManager status for the stored id picks
 * the final buttons. All queries run on the caller's context, and every view change runs on the
 * main dispatcher.
 */
package app.ui.actions

import android.app.DownloadManager
import android.content.Context
import android.view.View.GONE
import android.view.View.VISIBLE
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookDb
import com.example.ebook.views.fragments.BookDetailFragment
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookDetailFragment.downloadBookDetail(file: File) {
    // Comparing with true makes a null answer count as no record, which takes the else branch.
    if (BookDb.provider.getDatabase(requireContext().applicationContext)
            .downloadBookDao().existsByPath(file.path) == true
    ) {
        // Hides every action until the status is known; preparingGroup stays visible for pending,
        // paused or any other status that the when below does not match.
        withContext(Dispatchers.Main) {
            binding.preparingGroup.visibility = VISIBLE
            binding.readButton.visibility = GONE
            binding.openButton.visibility = GONE
            binding.delete.visibility = GONE
            binding.deleteLabel.visibility = GONE
            binding.downloadButton.visibility = GONE
            binding.downloadLabel.visibility = GONE
        }
    } else {
        withContext(Dispatchers.Main) {
            binding.readButton.visibility = GONE
            binding.openButton.visibility = GONE
            binding.favouriteIcon.setImageResource(R.drawable.fav_ic)
            binding.delete.visibility = GONE
            binding.deleteLabel.visibility = GONE
            binding.downloadButton.visibility = VISIBLE
            binding.downloadLabel.visibility = VISIBLE
        }
        // Skips the DownloadManager lookup when no record exists.
        return
    }
    // -1 is used when no id is stored for the path; if the cursor then has no row, no branch runs
    // and the preparing state remains.
    val id = BookDb.provider.getDatabase(requireContext().applicationContext)
        .downloadBookDao().getIdByPath(file.path) ?: -1L
    val downloadManager =
        requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    val query = DownloadManager.Query().setFilterById(id)
    val cursor = downloadManager.query(query)
    try {
    if (cursor != null && cursor.moveToFirst()) {
        val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
        val status = cursor.getInt(columnIndex)
        when (status) {
            DownloadManager.STATUS_FAILED -> {
                withContext(Dispatchers.Main) {
                    binding.preparingGroup.visibility = GONE
                    binding.readButton.visibility = GONE
                    binding.openButton.visibility = GONE
                    binding.delete.visibility = GONE
                    binding.deleteLabel.visibility = GONE
                    binding.downloadButton.visibility = VISIBLE
                    binding.downloadLabel.visibility = VISIBLE
                }
            }
            // Running keeps the preparing state set above.
            DownloadManager.STATUS_RUNNING -> {
                withContext(Dispatchers.Main) {
                    // Nothing to update while the download is running
                }
            }
            // A finished download can be read, opened or deleted, so the download controls are
            // hidden.
            DownloadManager.STATUS_SUCCESSFUL -> {
                withContext(Dispatchers.Main) {
                    binding.preparingGroup.visibility = GONE
                    binding.readButton.visibility = VISIBLE
                    binding.openButton.visibility = VISIBLE
                    binding.delete.visibility = VISIBLE
                    binding.deleteLabel.visibility = VISIBLE
                    binding.downloadButton.visibility = GONE
                    binding.downloadLabel.visibility = GONE
                }
            }
        }
    }
    } finally {
        // Runs in finally so the cursor is released even if a branch throws or the coroutine is
        // cancelled inside withContext.
        cursor?.close()
    }
}
