/*
 * Shows a short success toast when a download row reports success, provided the pager still sits
 * on the selected page.
 */
package com.example.ebook.views.fragments

import android.app.DownloadManager
import android.database.Cursor
import android.widget.Toast
import com.norronex.reader.pdf.book.ebookreader.R

internal suspend fun downloadCompleteToastJob(
    fragment: BookDetailFragment,
    cursor: Cursor,
) {
    // The cursor must already be on a row, which the poll loop ensures with moveToFirst.
    if (fragment.selectedIndex == fragment.binding.viewPager.currentItem &&
        cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL) {
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.downloaded_successfully), Toast.LENGTH_SHORT)
            .show()
    }
}
