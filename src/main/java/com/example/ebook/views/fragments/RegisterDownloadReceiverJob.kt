package com.example.ebook.views.fragments

import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import app.download.DownloadCompleteReceiver

/**
 * Returns null when the fragment has no context; otherwise registerReceiver's result.
 */
internal suspend fun registerDownloadReceiverJob(fragment: BookDetailFragment): Intent? {
    return fragment.context?.registerReceiver(
        DownloadCompleteReceiver(),
        IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
    )
}
