package com.example.ebook.views.fragments

import android.app.DownloadManager
import android.database.Cursor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun downloadPollJob(
    downloadManager: DownloadManager,
    query: DownloadManager.Query,
    fragment: BookDetailFragment,
) {
    var isDownloading = true
    // Loops until the first row reports success or failure; an empty cursor or any other status
    // keeps polling.
    while (isDownloading) {
        val cursor: Cursor = downloadManager.query(query)
        cursor.moveToFirst()
        if (cursor.moveToFirst() && cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)).let { it == DownloadManager.STATUS_SUCCESSFUL || it == DownloadManager.STATUS_FAILED }) {
            isDownloading = false
        }
        try {
            if (cursor.moveToFirst()) {
                // The toast is shown from the main thread.
                withContext(Dispatchers.Main) {
                    downloadCompleteToastJob(fragment, cursor)
                }
            }
        } finally {
            cursor.close()
        }
        // Waits between polls, which also lets the screen's end cancel the loop.
        delay(500L)
    }
}
