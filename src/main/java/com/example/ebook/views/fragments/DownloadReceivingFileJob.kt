/*
 * Switches the detail screen from its preparing or download state to the book's content once the
 * matching download finishes, and records the file as the fragment's current book and path.
 */
package com.example.ebook.views.fragments

import android.view.View
import com.example.ebook.data.room.BookInfo
import java.io.File

internal suspend fun downloadReceivingFileJob(
    id: Long,
    downloadID: Long,
    fragment: BookDetailFragment,
    file: File,
) {
    // Broadcasts for other download ids are ignored.
    if (id == downloadID) {
        fragment.binding.preparingGroup.visibility = View.GONE
        fragment.binding.contentLayout.visibility = View.VISIBLE
        fragment.binding.fileInfoLayout.visibility = View.VISIBLE
        fragment.binding.detailsLayout.visibility = View.VISIBLE
        fragment.binding.infoLayout.visibility = View.VISIBLE
        fragment.binding.downloadLayout.visibility = View.GONE
        fragment.binding.downloadButton.visibility = View.GONE
        fragment.bookPath = file.path
        // Author and cover URL come from the online book at the pager's current page, so the pager
        // must still show that book; size is whole KiB, e.g. 1,536,000 bytes gives 1500.
        fragment.book = BookInfo(
            path = file.path,
            name = file.nameWithoutExtension,
            author = fragment.onlineBooks[fragment.binding.viewPager.currentItem].author.toString(),
            cover = "https://www.gutenberg.org/cache/epub/${fragment.onlineBooks[fragment.binding.viewPager.currentItem].idnum}/pg${
                fragment.onlineBooks[fragment.binding.viewPager.currentItem].idnum
            }.cover.medium.jpg",
            extension = file.extension,
            size = (file.length() / 1024).toInt(),
            percentage = 0,
            fav = false,
            max = 100,
            later = false,
            date = "${file.lastModified()}", readNow = null,

            )
    }
}
