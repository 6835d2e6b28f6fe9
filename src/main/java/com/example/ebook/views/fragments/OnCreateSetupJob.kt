/*
 * Sets up the book detail screen: it attaches the pager and its page listener, then fills the
 * header for one of two modes. With only local books it shows the chosen library book and starts
 * favourite and progress loading; with only online books it shows the chosen catalogue entry and
 * either opens an EPUB already in Downloads or starts its download. Background work is launched in
 * new IO scopes and not awaited.
 */
package com.example.ebook.views.fragments

import android.os.Environment
import android.view.View
import app.ui.actions.PageChangeListener
import app.ui.actions.downloadBookDetail
import app.ui.actions.checkFavourite
import app.ui.actions.BookDetailInitTask
import app.ui.actions.initBookDetail
import app.ui.actions.updateProgress
import com.example.ebook.data.room.BookInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

internal suspend fun onCreateSetupJob(fragment: BookDetailFragment) {
    with(fragment) {
        binding.viewPager.registerOnPageChangeCallback(
            PageChangeListener(this)
        )
        binding.viewPager.adapter = pagerAdapter
        // An out-of-range position fails this check, and the online branch needs books
        // empty, so such a position sets up neither branch.
        if (onlineBooks.isEmpty() && books.isNotEmpty() && args.position < books.size) {
            pagerAdapter.updateBooks("all", books.toList())
            book = books[args.position]
            bookPath = books[args.position].path
            // Only a name of exactly 25 characters gets an ellipsis; a 25-character name shows
            // "...", while 24 or 30 characters show unchanged.
            if (books[args.position].name.length == 25) {
                binding.titleView.text = "${books[args.position].name}..."
            } else {
                binding.titleView.text = books[args.position].name
            }
            binding.authorView.text = books[args.position].author
            binding.progressView.visibility = View.GONE
            binding.openButton.visibility = View.GONE
            binding.subjectView.visibility = View.GONE
            binding.share.visibility = View.GONE
            binding.downloadLayout.visibility = View.GONE
            binding.downloadButton.visibility = View.GONE
            // Both lookups are launched after book and bookPath are set, and run alongside each
            // other.
            CoroutineScope(Dispatchers.IO).launch { checkFavourite(this@with) }
            CoroutineScope(Dispatchers.IO).launch { updateProgress(this@with) }
            binding.contentLayout.visibility = View.VISIBLE
            binding.fileInfoLayout.visibility = View.VISIBLE
        } else if (books.isEmpty() && onlineBooks.isNotEmpty()) {
            pagerAdapter.updateBooks("all", onlineBooks.toList())
            // These stay hidden even when the file is found, as only content, file info, details
            // and info are shown below.
            binding.controlsLayout.visibility = View.GONE
            binding.bookInfoLayout.visibility = View.GONE
            binding.openButton.visibility = View.GONE
            binding.progressView.visibility = View.GONE

            binding.infoLayout.visibility = View.GONE
            binding.detailsLayout.visibility = View.GONE
            if (onlineBooks[args.position].title.length == 25) {
                binding.titleView.text = "${onlineBooks[args.position].title}..."
            } else {
                binding.titleView.text = onlineBooks[args.position].title
            }
            binding.authorView.text = onlineBooks[args.position].author
            binding.subjectView.text = onlineBooks[args.position].subject
            // The file name keeps at most the first 25 title characters, so a 40-character title
            // gives a 25-character name, and the check looks for that name plus .epub in the
            // public Downloads directory.
            val name = if (onlineBooks[args.position].title.length > 25) {
                onlineBooks[args.position].title.substring(0, 25)
            } else {
                onlineBooks[args.position].title
            }
            val path =
                "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath}/$name.epub"
            val bookFile = File(path)
            // An existing file counts as already downloaded: it becomes the current book and the
            // content views show; otherwise downloadBookDetail is launched with the expected file.
            if (bookFile.exists()) {
                bookPath = bookFile.absolutePath
                book = BookInfo(
                    path = bookFile.path,
                    name = bookFile.nameWithoutExtension,
                    author = onlineBooks[args.position].author.toString(),
                    cover = "https://www.gutenberg.org/cache/epub/${onlineBooks[args.position].idnum}/pg${onlineBooks[args.position].idnum}.cover.medium.jpg",
                    extension = bookFile.extension,
                    size = (bookFile.length() / 1024).toInt(),
                    percentage = 0,
                    fav = false,
                    max = 100,
                    later = false,
                    date = "${bookFile.lastModified()}", readNow = null,


                    )
                CoroutineScope(Dispatchers.IO).launch { BookDetailInitTask(this@with, bookFile).run() }
                binding.contentLayout.visibility = View.VISIBLE
                binding.fileInfoLayout.visibility = View.VISIBLE
                binding.detailsLayout.visibility = View.VISIBLE
                binding.infoLayout.visibility = View.VISIBLE
                binding.downloadLayout.visibility = View.GONE
                binding.downloadButton.visibility = View.GONE
            } else {
                CoroutineScope(Dispatchers.IO).launch { downloadBookDetail(bookFile) }
            }
        }
        // Launched in both modes and also when neither branch matched.
        CoroutineScope(Dispatchers.IO).launch { initBookDetail(this@with) }
    }
}
