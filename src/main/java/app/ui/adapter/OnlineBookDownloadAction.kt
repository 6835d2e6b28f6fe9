/*
 * Downloads an online book as an EPUB into a folder named ebook under the public Downloads
 * directory, unless a file for that title is already there. Invoking the action builds a file name
 * from the title at the given position and checks for the file. If the file is absent, it enqueues
 * a DownloadManager request and hands its query to downloadBookJob on an IO coroutine. If the file
 * exists, it shows a toast saying the book is already downloaded.
 */
package app.ui.adapter

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.widget.Toast
import app.ui.actions.downloadBookJob
import com.norronex.reader.pdf.book.ebookreader.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class OnlineBookDownloadAction(
    private val adapter: OnlineBookAdapter2,
    private val position: Int,
    private val url: String
) : () -> Unit {
    override fun invoke() {
        val path = File(
            Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DOWNLOADS
            ).absolutePath + "/ebook/" + bookFileName(adapter.books[position].title) + ".epub"
        )
        Log.d("pathtag", "onBindViewHolder: ${path.absolutePath}")

        if (!path.exists()) {
            val fragment = adapter.fragment
            val nameOfBook = bookFileName(adapter.books[position].title)
            // This path is relative and is passed as the directory type to
            // setDestinationInExternalPublicDir, so the download resolves under external storage
            // to the same ebook folder the existence check looked in.
            val extStorageDirectory = File("${Environment.DIRECTORY_DOWNLOADS}/ebook")
            val ebookDirectory = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "ebook"
            )

            if (!ebookDirectory.exists()) {
                ebookDirectory.mkdirs()
            }

            val downloadManager = fragment.requireActivity()
                .getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val uri = Uri.parse(url)
            val request = DownloadManager.Request(uri)
            request.apply {
                setAllowedNetworkTypes(
                    DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE
                )
                    .setAllowedOverRoaming(false)
                    .setTitle("$nameOfBook.epub")
                    .setDescription("")
                    .setDestinationInExternalPublicDir(extStorageDirectory.toString(), "$nameOfBook.epub")
            }

            val enqueue = downloadManager.enqueue(request)
            // The query is filtered to this request's id, so downloadBookJob sees only this
            // download.
            val query = DownloadManager.Query().setFilterById(enqueue)

            CoroutineScope(Dispatchers.IO).launch {
                downloadBookJob(downloadManager,query,fragment)
            }.start()
        } else {
            Toast.makeText(
                adapter.fragment.requireContext(),
                adapter.fragment.getString(R.string.this_book_already_downloaded),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Trims the title and turns forward and back slashes into underscores so the name stays one
     * path segment: a title of A/B with surrounding spaces becomes A_B.
     */
    private fun bookFileName(title: String): String =
        title.trim().replace('/', '_').replace('\\', '_')
}
