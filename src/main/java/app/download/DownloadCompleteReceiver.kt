/*
 * Handles download broadcasts by looking up the download's id in DownloadManager and turning its
 * status into a call on the single listener held in the companion. Any exception is swallowed, so
 * the caller gets no callback when something fails.
 */
package app.download

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class DownloadCompleteReceiver : BroadcastReceiver() {

    companion object {
        /**
         * Shared by every receiver instance. While it is null, each broadcast is queried but
         * reported to no one.
         */
        var listener: DownloadListener? = null
    }

    @SuppressLint("UnsafeProtectedBroadcastReceiver")
    override fun onReceive(context: Context, intent: Intent) {
        try {
            // A missing extra gives -1, which matches no row, so the else branch reports
            // onFailed(-1).
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)

            val dm = context.applicationContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val query = DownloadManager.Query().apply { setFilterById(downloadId) }
            val c = dm.query(query)

            if (c.moveToFirst()) {
                val status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
                // Other statuses, such as pending or paused, produce no callback.
                when (status) {
                    DownloadManager.STATUS_SUCCESSFUL -> listener?.onSuccess(downloadId)
                    DownloadManager.STATUS_FAILED -> listener?.onFailed(downloadId)
                    DownloadManager.STATUS_RUNNING -> listener?.onRunning()
                }
            } else {
                listener?.onFailed(downloadId)
            }
            c.close()
        } catch (e: Exception) { }
    }

    interface DownloadListener {
        fun onSuccess(id: Long)
        fun onFailed(id: Long)
        fun onRunning()
    }
}
