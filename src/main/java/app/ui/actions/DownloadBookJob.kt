package app.ui.actions

import android.app.DownloadManager
import android.widget.Toast
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.fragments.OnlineBookFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Polls the DownloadManager [query] until the download succeeds or fails
 * and notifies the user of the current download status on Main.
 * Uses status code constants from android.app.DownloadManager.
 */
suspend fun downloadBookJob(
    downloadManager: DownloadManager,
    query: DownloadManager.Query,
    fragment: OnlineBookFragment
) {
    // STATUS_SUCCESSFUL or STATUS_FAILED ends the loop; every other status queries
    // again.
    var downloading = true
    while (downloading) {
        val cursor = downloadManager.query(query)
        try {
        // Assumes the query returns at least one row; the status column is read from the first
        // row.
        cursor.moveToFirst()
        val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))
        if (status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED) {
            downloading = false
        }
        // The cursor is still open here and closed only after the toast is chosen, so status is
        // read before close.
        withContext(Dispatchers.Main) {
            when (cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS))) {
                DownloadManager.STATUS_SUCCESSFUL -> Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.downloaded_successfully),
                    Toast.LENGTH_SHORT
                ).show()
                DownloadManager.STATUS_RUNNING -> Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.downloading_started),
                    Toast.LENGTH_SHORT
                ).show()
                else -> Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.downloading_is_no_where_insight),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        } finally {
            cursor.close()
        }
    }
}
