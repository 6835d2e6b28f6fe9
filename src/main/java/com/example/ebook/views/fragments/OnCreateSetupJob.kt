package com.example.ebook.views.fragments

import android.os.Environment
import android.view.View
import app.ui.actions.PageChangeListener
import actions.bookDetailDownloadJob
import actions.bookDetailFavouriteCheck
import actions.bookDetailInitTask
import actions.bookDetailInitTask2
import actions.bookDetailProgressUpdater
import com.example.ebook.data.room.BookInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

/**
 * Sets up the pager for local or online books; when both lists hold items, or neither branch
 * matches, only the final init task runs.
 */
internal suspend fun onCreateSetupJob(fragment: BookDetailFragment) {
    with(fragment) {
        binding.viewPager.registerOnPageChangeCallback(
            PageChangeListener(this)
        )
        binding.viewPager.adapter = galleryAdapter
        // An out-of-range position fails this check, and the online branch needs storageBooks
        // empty, so such a position sets up neither branch.
        if (onlineBooks.isEmpty() && storageBooks.isNotEmpty() && arguments.position < storageBooks.size) {
            galleryAdapter.updateItems("all", storageBooks.toList())
            book = storageBooks[arguments.position]
            currentBookPath = storageBooks[arguments.position].path
            // A name of exactly 25 characters gets "..." appended; other lengths show unchanged.
            if (storageBooks[arguments.position].name.length == 25) {
                binding.titleView.text = "${storageBooks[arguments.position].name}..."
            } else {
                binding.titleView.text = storageBooks[arguments.position].name
            }
            binding.authorView.text = storageBooks[arguments.position].author
            binding.progressView.visibility = View.GONE
            binding.actionButton.visibility = View.GONE
            binding.subjectView.visibility = View.GONE
            binding.shareButton.visibility = View.GONE
            binding.downloadLayout.visibility = View.GONE
            binding.failLayout.visibility = View.GONE
            CoroutineScope(Dispatchers.IO).launch { bookDetailFavouriteCheck(this@with) }
            CoroutineScope(Dispatchers.IO).launch { bookDetailProgressUpdater(this@with) }
            binding.contentLayout.visibility = View.VISIBLE
            binding.fileInfoLayout.visibility = View.VISIBLE
        } else if (storageBooks.isEmpty() && onlineBooks.isNotEmpty()) {
            galleryAdapter.updateItems("all", onlineBooks.toList())
            binding.controlsLayout.visibility = View.GONE
            binding.bookInfoLayout.visibility = View.GONE
            binding.actionButton.visibility = View.GONE
            binding.progressView.visibility = View.GONE
            binding.infoLayout.visibility = View.GONE
            binding.detailsLayout.visibility = View.GONE
            if (onlineBooks[arguments.position].title.length == 25) {
                binding.titleView.text = "${onlineBooks[arguments.position].title}..."
            } else {
                binding.titleView.text = onlineBooks[arguments.position].title
            }
            binding.authorView.text = onlineBooks[arguments.position].author
            binding.subjectView.text = onlineBooks[arguments.position].subject
            // The file name is the title cut to 25 characters, so a 40-character title keeps its
            // first 25; shorter titles are used whole.
            val name = if (onlineBooks[arguments.position].title.length > 25) {
                onlineBooks[arguments.position].title.substring(0, 25)
            } else {
                onlineBooks[arguments.position].title
            }
            val path =
                "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath}/$name.epub"
            val bookFile = File(path)
            // A file already at this Downloads path counts as downloaded; otherwise the download
            // job starts.
            if (bookFile.exists()) {
                currentBookPath = bookFile.absolutePath
                book = BookInfo(
                    path = bookFile.path,
                    name = bookFile.nameWithoutExtension,
                    author = onlineBooks[arguments.position].author.toString(),
                    cover = "https://www.gutenberg.org/cache/epub/${onlineBooks[arguments.position].idnum}/pg${onlineBooks[arguments.position].idnum}.cover.medium.jpg",
                    fileType = bookFile.extension,
                    fileSize = (bookFile.length() / 1024).toInt(),
                    bookProgress = 0,
                    isFavourite = false,
                    flag = 100,
                    isAdded = false,
                    dateTime = "${bookFile.lastModified()}",

                    )
                CoroutineScope(Dispatchers.IO).launch { bookDetailInitTask(this@with, bookFile) }
                binding.contentLayout.visibility = View.VISIBLE
                binding.fileInfoLayout.visibility = View.VISIBLE
                binding.detailsLayout.visibility = View.VISIBLE
                binding.infoLayout.visibility = View.VISIBLE
                binding.downloadLayout.visibility = View.GONE
                binding.failLayout.visibility = View.GONE
            } else {
                CoroutineScope(Dispatchers.IO).launch { bookDetailDownloadJob(this@with, bookFile) }
            }
        }
        // Runs whichever branch applied, including when none did.
        CoroutineScope(Dispatchers.IO).launch { bookDetailInitTask2(this@with) }
    }
}
