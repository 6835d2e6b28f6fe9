/*
 * Updates a book detail screen each time the pager settles on a page, working in one of two modes
 * depending on whether the fragment holds online books. For local books it fills the title and
 * author, hides views used only for online books, and starts IO coroutines that load the finished
 * state and reading progress before switching to Main to set the views. For online books it builds
 * the expected epub path in the public Downloads folder from the title, then chooses the reading,
 * preparing or download state. That choice depends on whether the file exists, whether the
 * download table has a row for that path, and the DownloadManager status. All state goes through
 * the fragment's fields: book, bookPath, binding, bookViewModel, books and onlineBooks.
 */
package app.ui.actions

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookDb
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.BookDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Keeps no state of its own and reads and writes the fragment directly, so the fragment's lists
 * and binding must be ready before any page is selected.
 */
class PageChangeListener (val fragment: BookDetailFragment) :ViewPager2.OnPageChangeCallback() {
    /**
     * Silences the lint warning that getColumnIndex may return -1 before its result is passed to
     * getInt further down.
     */
    @SuppressLint("Range")
    override fun onPageSelected(position: Int) {
        // An empty onlineBooks selects local mode. Position then indexes books, and otherwise it
        // indexes onlineBooks, so a position outside the chosen list throws.
        if (fragment.onlineBooks.isEmpty()){
            fragment.book = fragment.books[position]
            fragment.bookPath = fragment.books[position].path
            // Only a name of exactly 25 characters gets "...", so a 25-character name shows with
            // the ellipsis while names of 24 or 26 characters show unchanged.
            if (fragment.books[position].name.length==25){
                fragment.binding.titleView.text = fragment.books[position].name +"..."
            }else{
                fragment.binding.titleView.text = fragment.books[position].name
            }
            fragment.binding.authorView.text = fragment.books[position].author
            // Hides the page count, subject and download views, which only online mode shows.
            fragment.binding.pageCountText.visibility = View.GONE
            fragment.binding.progressView.visibility = View.GONE
            fragment.binding.subjectView.visibility = View.GONE
            fragment.binding.downloadLayout.visibility = View.GONE
            fragment.binding.downloadButton.visibility = View.GONE
            fragment.binding.downloadLayout.visibility = View.GONE

            // Looks the path up through the pager's current item rather than position. The icon
            // becomes fav1_ic only when the result is true.
            CoroutineScope(Dispatchers.IO).launch {
                val result = fragment.bookViewModel.isFinishedAsync(
                    fragment.books[fragment.binding.viewPager.currentItem].path
                )
                // The comparison with true makes a null result count as not finished.
                if (result == true) {
                    withContext(Dispatchers.Main) { fragment.binding.favouriteIcon.setImageResource(R.drawable.fav1_ic)}
                } else {
                    withContext(Dispatchers.Main) { fragment.binding.favouriteIcon.setImageResource(R.drawable.fav_ic)}
                }
            }

            CoroutineScope(Dispatchers.IO).launch {
                // Missing counts become 0. With 37 pages reached of 150, the integer result is
                // 3700 / 150 = 24, shown as "24%".
                val pageCount = fragment.bookViewModel.getPageCount(fragment.books[position].path) ?: 0
                val pageReached = fragment.bookViewModel.getPageReached(fragment.books[position].path) ?: 0
                // A page count of 0 shows 0% and keeps the division from dividing by zero.
                val progress = if (pageCount != 0) {
                    (pageReached * 100) / pageCount
                } else {
                    0
                }
                // View changes are made only on the Main dispatcher, never from the IO coroutine.
                withContext(Dispatchers.Main) {
                    fragment.binding.progressText.text = progress.toString()+"%"
                    fragment.binding.pageCountText.text = pageCount.toString()
                }
            }
        }
        else {
            // Uses the same exactly-25-characters ellipsis rule as local mode.
            if (fragment.onlineBooks[position].title.length == 25) {
                fragment.binding.titleView.text = fragment.onlineBooks[position].title + "..."
            } else {
                fragment.binding.titleView.text = fragment.onlineBooks[position].title
            }
            fragment.binding.authorView.text = fragment.onlineBooks[position].author
            fragment.binding.subjectView.text = fragment.onlineBooks[position].subject

            // Cuts the file name to the first 25 characters, so titles that match in those
            // characters map to the same file.
            val fileName = if (fragment.onlineBooks[position].title.length > 25) {
                fragment.onlineBooks[position].title.substring(0, 25)
            } else {
                fragment.onlineBooks[position].title
            }
            // Builds the expected file as "<Downloads>/<fileName>.epub" in the public Downloads
            // directory.
            val fileFullPath = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath}/${fileName}.epub"
            )

            // Takes the application context before launching, so the coroutines do not hold the
            // fragment's context. requireContext throws if the fragment is not attached.
            val appContext = fragment.requireContext().applicationContext
            // There are four cases. File plus table row gives preparing, and file without a row
            // gives ready to read. No file with a row checks the DownloadManager, and no file and
            // no row offers the download.
            if (fileFullPath.exists()) {
                CoroutineScope(Dispatchers.IO).launch {
                    val bookDao = BookDb.provider.getDatabase(appContext).downloadBookDao()
                    val exist = bookDao.existsByPath(fileFullPath.path)
                    // A row still present for a file already on disk keeps the screen in the
                    // preparing state.
                    if (exist==true){
                        withContext(Dispatchers.Main){
                            fragment.binding.preparingGroup.visibility = View.VISIBLE
                            fragment.binding.readingGroup.visibility = View.GONE
                            fragment.binding.progressBar.visibility = View.GONE
                            fragment.binding.readButton.visibility = View.GONE
                            fragment.binding.openButton.visibility = View.GONE
                            fragment.binding.downloadButton.visibility = View.GONE
                            fragment.binding.downloadLayout.visibility = View.GONE
                        }
                    } else {
                        // The fragment's bookPath and book are set from the IO coroutine, before
                        // any view change.
                        fragment.bookPath = fileFullPath.absolutePath
                        val fileTitle = fileFullPath.nameWithoutExtension
                        val fileAuthor = fragment.onlineBooks[position].author.toString()
                        val image = fragment.onlineBooks[position].idnum
                        // Builds the cover URL from idnum using the Project Gutenberg cover cache
                        // pattern.
                        val fileImage =  "https://www.gutenberg.org/cache/epub/${image}/pg${image}.cover.medium.jpg"
                        // The subject field holds the file extension, which here is always "epub".
                        val fileSubject = fileFullPath.extension
                        // Gives the size in whole kilobytes by integer division, so 2,500,000
                        // bytes becomes 2441.
                        val fileSize = (fileFullPath.length() / 1024).toInt()
                        val fileLatModifies = fileFullPath.lastModified().toString()

                        // The arguments are positional, so their order must follow BookInfo's
                        // constructor. The fixed values are passed as they stand.
                        fragment.book = BookInfo(
                            null,
                            fileFullPath.path,
                            fileTitle,
                            fileAuthor,
                            fileImage,
                            fileSubject,
                            fileSize,
                            0,
                            false,
                            false,
                            fileLatModifies,
                            null,
                            100
                        )

                        // Runs on the IO coroutine, and only the icon update switches to Main.
                        val result = fragment.bookViewModel.isFinishedAsync(fileFullPath.path)
                        if (result == true) {
                            withContext(Dispatchers.Main) { fragment.binding.favouriteIcon.setImageResource(R.drawable.fav1_ic)}
                        } else {
                            withContext(Dispatchers.Main) { fragment.binding.favouriteIcon.setImageResource(R.drawable.fav_ic)}
                        }
                        // Shows the reading controls and hides both the preparing and download
                        // views.
                        withContext(Dispatchers.Main){
                            fragment.binding.preparingGroup.visibility = View.GONE
                            fragment.binding.readingGroup.visibility = View.VISIBLE
                            fragment.binding.progressBar.visibility = View.VISIBLE
                            fragment.binding.readButton.visibility = View.VISIBLE
                            fragment.binding.openButton.visibility = View.VISIBLE
                            fragment.binding.downloadButton.visibility = View.GONE
                            fragment.binding.downloadLayout.visibility = View.GONE
                        }
                    }
                }
            }
            else {
                CoroutineScope(Dispatchers.IO).launch {
                    // These log lines record which branch the status check took.
                    Log.i("checkStatus", "onPageSelected: firstElse")
                    val bookDao = BookDb.provider.getDatabase(appContext).downloadBookDao()
                    val exist = bookDao.existsByPath(fileFullPath.path)
                    // Drops the stale download record and offers the download button and status again.
                    suspend fun offerDownload() {
                        // Deletes the row before the views change, so the next selection of this
                        // page falls into the no-row branch.
                        bookDao.deleteByPathAsync(fileFullPath.path)
                        withContext(Dispatchers.Main) {
                            fragment.binding.preparingGroup.visibility = View.GONE
                            fragment.binding.readingGroup.visibility = View.GONE
                            fragment.binding.progressBar.visibility = View.GONE
                            fragment.binding.readButton.visibility = View.GONE
                            fragment.binding.openButton.visibility = View.GONE
                            fragment.binding.downloadButton.visibility = View.VISIBLE
                            fragment.binding.downloadLayout.visibility = View.VISIBLE
                        }
                    }
                    if (exist == true) {
                        withContext(Dispatchers.Main){
                            // Shows preparing straight away, before the DownloadManager is asked,
                            // so the views do not keep another book's state.
                            fragment.binding.preparingGroup.visibility = View.VISIBLE
                            fragment.binding.readingGroup.visibility = View.GONE
                            fragment.binding.progressBar.visibility = View.GONE
                            fragment.binding.readButton.visibility = View.GONE
                            fragment.binding.openButton.visibility = View.GONE
                            fragment.binding.downloadButton.visibility = View.GONE
                            fragment.binding.downloadLayout.visibility = View.GONE
                        }
                        Log.i("checkStatus", "onPageSelected: secondIf file ni DB")
                        // A missing row gives -1. The DownloadManager query for that id finds
                        // nothing, so the empty-cursor path calls offerDownload.
                        val id = bookDao.getIdByPath(
                            fileFullPath.path
                        ) ?: -1L
                        val downloadManager = appContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                        val query = DownloadManager.Query().setFilterById(id)
                        val cursor = downloadManager.query(query)

                        // moveToFirst is false on an empty cursor, which means the DownloadManager
                        // does not know this id.
                        if (cursor != null && cursor.moveToFirst()) {
                            // The column index is used without checking for -1, which is why the
                            // Range lint warning is silenced.
                            val columnIndex = cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)
                            val status = cursor.getInt(columnIndex)

                            // Statuses other than the three listed, such as pending or paused,
                            // leave the preparing views shown above unchanged.
                            when (status) {
                                // The file is not on disk at the expected path, so a successful
                                // status offers the download button and status again.
                                DownloadManager.STATUS_SUCCESSFUL -> offerDownload()
                                // A running download keeps the preparing state and hides every
                                // action button.
                                DownloadManager.STATUS_RUNNING -> {
                                    withContext(Dispatchers.Main) {
                                        fragment.binding.preparingGroup.visibility = View.VISIBLE
                                        fragment.binding.readingGroup.visibility = View.GONE
                                        fragment.binding.progressBar.visibility = View.GONE
                                        fragment.binding.readButton.visibility = View.GONE
                                        fragment.binding.openButton.visibility = View.GONE
                                        fragment.binding.downloadButton.visibility = View.GONE
                                        fragment.binding.downloadLayout.visibility = View.GONE
                                    }
                                }
                                // A failed download removes its row and offers the download again,
                                // the same as the successful-but-missing case.
                                DownloadManager.STATUS_FAILED -> offerDownload()
                            }
                        } else {
                            // The download is unknown to the DownloadManager, so drop its stale record
                            offerDownload()
                        }
                        // Runs after every status branch, including those that called
                        // offerDownload.
                        cursor.close()
                    } else {
                        // With no file and no row, the book is treated as new. The favourite icon
                        // resets and only the download views are shown.
                        withContext(Dispatchers.Main) {
                            fragment.binding.favouriteIcon.setImageResource(R.drawable.fav_ic)
                            fragment.binding.readingGroup.visibility = View.GONE
                            fragment.binding.progressBar.visibility = View.GONE
                            fragment.binding.readButton.visibility = View.GONE
                            fragment.binding.openButton.visibility = View.GONE
                            fragment.binding.preparingGroup.visibility = View.GONE
                            fragment.binding.downloadButton.visibility = View.VISIBLE
                            fragment.binding.downloadLayout.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
