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
    // Only the fragment's own download switches the page to the content view.
    if (id == downloadID) {
        fragment.binding.loadingView.visibility = View.GONE
        fragment.binding.contentLayout.visibility = View.VISIBLE
        fragment.binding.fileInfoLayout.visibility = View.VISIBLE
        fragment.binding.detailsLayout.visibility = View.VISIBLE
        fragment.binding.infoLayout.visibility = View.VISIBLE
        fragment.binding.downloadLayout.visibility = View.GONE
        fragment.binding.failLayout.visibility = View.GONE
        fragment.currentBookPath = file.path
        fragment.book = BookInfo(
            path = file.path,
            name = file.nameWithoutExtension,
            author = fragment.onlineBooks[fragment.binding.viewPager.currentItem].author.toString(),
            cover = "https://www.gutenberg.org/cache/epub/${fragment.onlineBooks[fragment.binding.viewPager.currentItem].idnum}/pg${
                fragment.onlineBooks[fragment.binding.viewPager.currentItem].idnum
            }.cover.medium.jpg",
            fileType = file.extension,
            fileSize = (file.length() / 1024).toInt(),
            bookProgress = 0,
            isFavourite = false,
            flag = 100,
            isAdded = false,
            dateTime = "${file.lastModified()}",

            )
    }
}
