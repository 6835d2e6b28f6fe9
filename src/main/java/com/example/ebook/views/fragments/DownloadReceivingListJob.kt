/*
 * Handles a finished download given with its book details: it records the book once in the
 * fragment's downloaded list, adds entries to the view model's lists and shows a completion
 * dialog. The first download gets a single-book dialog and becomes the current book; later ones
 * close that dialog and either refresh the open multi-download dialog's adapter or open that
 * dialog.
 */
package com.example.ebook.views.fragments

import android.app.Dialog
import android.util.Log
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.models.DownloadBook
import com.example.ebook.data.room.BookInfo
import java.io.File

internal suspend fun downloadReceivingListJob(
    downloadBook: DownloadBook?,
    fragment: BookDetailFragment,
) {
    if (downloadBook != null) {
        // A null book is ignored, and a book already in downloadedList, by DownloadBook's
        // equality, does nothing.
        if (!fragment.downloadedList.contains(downloadBook)) {
            // Without a path no library entries are added, yet the book is still appended to
            // downloadedList below.
            if (downloadBook.path != null) {
                val downloadedBook = File(downloadBook.path)
                fragment.bookViewModel.searchResults.add(
                    BookInfo(
                        path = downloadedBook.path,
                        name = downloadedBook.nameWithoutExtension,
                        author = downloadBook.author,
                        cover = downloadBook.cover,
                        extension = downloadedBook.extension,
                        size = (downloadedBook.length() / 1024).toInt(),
                        percentage = 0,
                        fav = false,
                        max = 100,
                        later = false,
                        date = "${downloadedBook.lastModified()}", readNow = null,

                        )
                )

                // Separate BookInfo instances from the same file go into searchResults (the downloads list) and
                // allBooks.
                fragment.bookViewModel.allBooks.add(
                    BookInfo(
                        path = downloadedBook.path,
                        name = downloadedBook.nameWithoutExtension,
                        author = downloadBook.author,
                        cover = downloadBook.cover,
                        extension = downloadedBook.extension,
                        size = (downloadedBook.length() / 1024).toInt(),
                        percentage = 0,
                        fav = false,
                        max = 100,
                        later = false,
                        date = "${downloadedBook.lastModified()}", readNow = null,

                        )
                )

            }
            fragment.downloadedList.add(downloadBook)
            // The size check runs after adding, so only the first recorded download takes this
            // branch; e.g. a second finished book makes size 2 and goes to the multi-download
            // path.
            if (fragment.downloadedList.size == 1) {
                fragment.bookPath = fragment.downloadedList[0].path.toString()
                val mBook = File(fragment.downloadedList[0].path.toString())
                fragment.book = BookInfo(
                    path = fragment.bookPath,
                    name = mBook.nameWithoutExtension,
                    author = fragment.downloadedList[0].author,
                    cover = fragment.downloadedList[0].cover,
                    extension = mBook.extension,
                    size = (mBook.length() / 1024).toInt(),
                    percentage = 0,
                    fav = false,
                    max = 100,
                    later = false,
                    date = "${mBook.lastModified()}", readNow = null,

                    )
                BookDetailFragment.alertDialog(fragment, R.layout.download_complete_dialog, mBook.nameWithoutExtension)
            } else {
                // Failures while dismissing or showing dialogs are logged and otherwise ignored,
                // so the book stays recorded in downloadedList.
                try {
                    // dialog is lateinit and may not have been created yet
                    val completeDialog: Dialog? = try {
                        fragment.dialog
                    } catch (e: UninitializedPropertyAccessException) {
                        null
                    }
                    // The single-book dialog is closed first so only the multi-download dialog
                    // stays visible.
                    if (completeDialog != null && completeDialog.isShowing) {
                        completeDialog.dismiss()
                    }
                    // runCatching yields false when multiDialog cannot be read, which falls back
                    // to opening a new multi-download dialog.
                    if (runCatching { fragment.multiDialog.isShowing }.getOrDefault(false)) {
                        // The adapter's list is replaced with the whole downloadedList rather than
                        // appended to, keeping both in the same order.
                        fragment.downloadedAdapter.downloadedBooks.clear()
                        fragment.downloadedAdapter.downloadedBooks.addAll(fragment.downloadedList)
                        fragment.downloadedAdapter.notifyDataSetChanged()
                    } else {
                        BookDetailFragment.showMultiDownloadsDialog(fragment)

                    }
                } catch (ex: Exception) {
                    Log.i("alertDialogException", "onDownloadReceiving: $ex ")
                }
            }
        }
    }
}
