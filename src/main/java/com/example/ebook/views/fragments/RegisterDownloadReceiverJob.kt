package com.example.ebook.views.fragments

import android.app.DownloadManager
import android.content.Intent
import android.content.IntentFilter
import app.download.DownloadCompleteReceiver

/**
 * Returns null when the fragment has no context or already holds its receiver; otherwise
 * registerReceiver's result. The receiver is kept in the fragment, whose onDestroy unregisters it.
 */
internal suspend fun registerDownloadReceiverJob(fragment: BookDetailFragment): Intent? {
    return fragment.context?.takeIf { fragment.downloadReceiver == null }?.registerReceiver(
        DownloadCompleteReceiver().also { fragment.downloadReceiver = it },
        IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
    )
}
