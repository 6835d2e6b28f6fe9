/*
 * Robolectric tests that take a catalogue book from its detail page through a download to the
 * reader and the downloads list, and open a password-locked PDF from the files tab. setUp prepares
 * the host state, then launches MainActivity. tearDown stops the detail page's local server,
 * destroys the activity and resets the host. No real download runs. tapDownload waits for the app
 * to record a row in the Room download table. complete then sets that request's status on the
 * shadow DownloadManager and sends the completion broadcast the app listens for. rows() reads the
 * table to follow each download.
 */
package com.example.ebook.views.fragments

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.ebook.data.models.DownloadBook
import com.example.ebook.data.room.BookDb
import com.example.ebook.views.activities.MainActivity
import com.google.android.material.textfield.TextInputEditText
import com.norronex.reader.pdf.book.ebookreader.R
import host.ProgramHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** Book detail, its download through the host's DownloadManager, and the downloads list. */
@RunWith(RobolectricTestRunner::class)
class BookDownloadTest {
    /**
     * A new controller is made in each setUp, so activity and downloads are getters rather than
     * stored values, and always reach the current activity.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private val activity get() = controller.get()
    /**
     * Shadow of the activity's DownloadManager. Requests the app enqueues can be read back here by
     * id, with their URI, destination and status.
     */
    private val downloads get() = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)

    @Before
    fun setUp() {
        // Host state is set before launch so the activity finds it as it starts.
        ProgramHost.pastFirstRun()
        ProgramHost.grantStorage()
        controller = ProgramHost.launch()
    }

    @After
    fun tearDown() {
        (ProgramHost.fragment(activity) as? BookDetailFragment)?.server?.stop()
        // Ends the detail screen, and with it its download poll.
        controller.pause().stop().destroy()
        // Resets the host only after the activity is destroyed, so nothing still running sees a
        // half-reset host.
        ProgramHost.reset()
    }

    /**
     * Runs the query on the IO dispatcher and blocks until it returns, because Room by default
     * refuses queries on the main thread. An empty table gives an empty list.
     */
    private fun rows(): List<DownloadBook> =
        runBlocking(Dispatchers.IO) { BookDb.provider.getDatabase(activity).downloadBookDao().getAll() }

    private fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** Opens the home screen and taps its first featured catalogue book. */
    private fun openFirstFeaturedBook(): BookDetailFragment {
        // Navigates with the splash screen's action to home, where the featured list loads from
        // the catalogue.
        ProgramHost.open(activity, R.id.action_splashFragment_to_homeFragment, null)
        val featured = activity.findViewById<RecyclerView>(R.id.feature_rec)
        // Waits up to 10 s for the first featured row to be bound before tapping it.
        assertTrue(ProgramHost.runUntil({ featured.childCount > 0 }, 10_000))
        featured.getChildAt(0).performClick()
        // The first featured row is taken to be onlineBooks[0]. The next wait checks this by
        // requiring the detail page to show that book's title.
        val book = activity.bookViewModel.onlineBooks[0]
        assertTrue(ProgramHost.runUntil({ ProgramHost.destination(activity) == R.id.bookDetailFragment && text(R.id.name) == book.title }, 5_000))
        // The page reads its download state in the background before it offers the download
        ProgramHost.run(500)
        return ProgramHost.fragment(activity) as BookDetailFragment
    }

    /** Taps Download on the page shown; returns the download's id once it is recorded. */
    private fun tapDownload(): Long {
        // Counts the rows first, so the wait below looks for exactly one new row. In the
        // two-download test the second tap waits for 2 rows, not 1.
        val before = rows().size
        // The Download button on the detail page has the id scanning_progressBar.
        activity.findViewById<View>(R.id.scanning_progressBar).performClick()
        assertTrue("the download is recorded", ProgramHost.runUntil({ rows().size == before + 1 }, 5_000))
        // The last row of getAll is taken as the one just added. Its downloadId is the id the
        // DownloadManager gave the request.
        return rows().last().downloadId
    }

    private fun complete(id: Long, status: Int) {
        // Sets the status the shadow DownloadManager reports for this id, then broadcasts
        // completion with the id as its extra, as the system does when a download ends.
        shadowOf(downloads.getRequest(id)).status = status
        activity.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
    }

    @Test
    fun aDownloadedCatalogueBookOpensAndStaysInDownloadsUntilDeletedThere() {
        // The file name is the title cut to its first 25 characters plus ".epub" in the public
        // Downloads folder. A 40-character title keeps only its first 25.
        openFirstFeaturedBook()
        val id = tapDownload()
        val book = activity.bookViewModel.onlineBooks[0]
        val name = book.title.take(25)
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "$name.epub")

        // One request for the book's address, to the file the row names
        assertEquals(1, downloads.requestCount)
        val request = shadowOf(downloads.getRequest(id))
        // The request address is built from the book's idnum, and its destination is the same file
        // path the Room row stores.
        assertEquals("https://www.gutenberg.org/ebooks/${book.idnum}.epub", request.uri.toString())
        assertEquals(file.path, request.destination.path)
        assertEquals(file.path, rows().single().path)

        // The host finishes it: the file is there and the completion broadcast names the id
        file.writeBytes(ByteArray(4096))
        complete(id, DownloadManager.STATUS_SUCCESSFUL)
        // A lambda, because the dialog does not exist yet when this line runs; each call reads the
        // latest one.
        val dialog = { ShadowAlertDialog.getLatestAlertDialog() }
        assertTrue(ProgramHost.runUntil({ dialog()?.isShowing == true }, 5_000))
        // Compared with startsWith because the dialog may show more after the 25-character name.
        assertTrue(dialog().findViewById<TextView>(R.id.book_name).text.startsWith(name))
        assertTrue(ProgramHost.runUntil({ ShadowToast.getTextOfLatestToast() == activity.getString(R.string.downloaded_successfully) }, 5_000))
        // The row lives only while the download is pending; completion removes it.
        assertTrue("the row goes once the download is done", ProgramHost.runUntil({ rows().isEmpty() }, 5_000))

        // Read now opens the EPUB viewer on the downloaded file
        dialog().findViewById<View>(R.id.read_now).performClick()
        // nextStartedActivity removes the intent it returns, so a later check sees only newer
        // starts.
        val reader = shadowOf(activity).nextStartedActivity
        assertEquals(EpubViewer::class.java.name, reader.component!!.className)
        assertEquals(file.path, reader.getStringExtra("path"))
        assertEquals(name, reader.getStringExtra("title"))

        // The downloads list shows it
        ProgramHost.open(activity, R.id.downloadFragment, null)
        val screen = ProgramHost.fragment(activity) as DownloadFragment
        val list = screen.binding.list
        // Exactly one entry: the file downloaded above.
        assertTrue(ProgramHost.runUntil({ list.childCount == 1 }, 5_000))
        assertEquals(name, list.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())

        // Selecting it and deleting it from the selection menu removes the file and its row
        list.getChildAt(0).performLongClick()
        activity.findViewById<View>(R.id.menu).performClick()
        // Gives the selection menu's popup time to show before its delete item is tapped.
        ProgramHost.run(300)
        screen.popUp.contentView.findViewById<View>(R.id.delete).performClick()
        ProgramHost.run(300)
        // Confirms the deletion in the dialog that delete opens; nothing is removed until apply.
        dialog().findViewById<View>(R.id.apply).performClick()
        assertTrue(ProgramHost.runUntil({ list.childCount == 0 }, 5_000))
        assertFalse(file.exists())
        // With its only entry gone, the list shows its empty layout.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_downloads_layout).visibility)
    }

    /** A small EPUB: container, package document, NCX and one chapter. */
    private fun writeEpub(file: File, title: String) {
        // Entries go in with mimetype first. The container points to OEBPS/content.opf, whose
        // spine has the one chapter c1.xhtml. The title goes into dc:title and dc:identifier, and
        // the chapter repeats "Chapter one." 100 times so the local server test can find that
        // text.
        ZipOutputStream(file.outputStream()).use { zip ->
            fun put(name: String, text: String) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
                zip.closeEntry()
            }
            put("mimetype", "application/epub+zip")
            put("META-INF/container.xml", """<?xml version="1.0"?><container version="1.0" xmlns="urn:oasis:names:tc:opendocument:xmlns:container">""" +
                """<rootfiles><rootfile full-path="OEBPS/content.opf" media-type="application/oebps-package+xml"/></rootfiles></container>""")
            put("OEBPS/content.opf", """<?xml version="1.0"?><package xmlns="http://www.idpf.org/2007/opf" version="2.0" unique-identifier="id">""" +
                """<metadata xmlns:dc="http://purl.org/dc/elements/1.1/"><dc:title>$title</dc:title><dc:identifier id="id">$title</dc:identifier></metadata>""" +
                """<manifest><item id="c1" href="c1.xhtml" media-type="application/xhtml+xml"/><item id="ncx" href="toc.ncx" media-type="application/x-dtbncx+xml"/></manifest>""" +
                """<spine toc="ncx"><itemref idref="c1"/></spine></package>""")
            put("OEBPS/toc.ncx", """<?xml version="1.0"?><ncx xmlns="http://www.daisy.org/z3986/2005/ncx/" version="2005-1"><navMap>""" +
                """<navPoint id="n1" playOrder="1"><navLabel><text>One</text></navLabel><content src="c1.xhtml"/></navPoint></navMap></ncx>""")
            put("OEBPS/c1.xhtml", """<html xmlns="http://www.w3.org/1999/xhtml"><body><p>${"Chapter one. ".repeat(100)}</p></body></html>""")
        }
    }

    @Test
    fun twoFinishedDownloadsAreListedTogetherAndOneIsReadThroughTheLocalServer() {
        val detail = openFirstFeaturedBook()
        tapDownload()
        // Moves the detail page's pager to item 1 and lets it settle, so the second tap downloads
        // a different book.
        detail.binding.viewPager.currentItem = 1
        ProgramHost.run(500)
        tapDownload()
        val downloaded = rows()
        for (row in downloaded) {
            // Each row's path must be non-null; the EPUB is written to the very path the app asked
            // the DownloadManager for.
            writeEpub(File(row.path!!), row.title)
            complete(row.downloadId, DownloadManager.STATUS_SUCCESSFUL)
            // Waits for each row to go before completing the next, so the two completions are
            // handled one at a time.
            assertTrue(ProgramHost.runUntil({ rows().none { it.downloadId == row.downloadId } }, 5_000))
        }
        // The completion dialog lists finished downloads in downloaded_rec; after both, it must
        // show two entries.
        val list = ShadowAlertDialog.getLatestAlertDialog().findViewById<RecyclerView>(R.id.downloaded_rec)
        assertTrue(ProgramHost.runUntil({ list.childCount == 2 }, 5_000))

        // The second list entry is matched to downloaded[1], so the list is expected in the same
        // order as the rows.
        list.getChildAt(1).findViewById<View>(R.id.read_now).performClick()
        assertTrue(ProgramHost.runUntil({ shadowOf(activity).peekNextStartedActivity() != null }, 5_000))
        val reader = shadowOf(activity).nextStartedActivity
        assertEquals(EpubViewer::class.java.name, reader.component!!.className)
        assertEquals(downloaded[1].path, reader.getStringExtra("path"))
        // The book is served from this machine while it is read
        val address = detail.getStreamerUrl()
        assertTrue(address, address.startsWith("http://127.0.0.1:"))
        assertTrue(URL(address.replace(" ", "%20") + "OEBPS/c1.xhtml").readText().contains("Chapter one."))
    }

    @Test
    fun aFailedDownloadOffersTheDownloadAgainAndDropsItsRow() {
        openFirstFeaturedBook()
        val id = tapDownload()
        val button = activity.findViewById<View>(R.id.scanning_progressBar)
        // While a download is pending the Download button is hidden.
        assertEquals(View.GONE, button.visibility)
        complete(id, DownloadManager.STATUS_FAILED)
        // A failed status both drops the row and shows the Download button again, so the user can
        // retry.
        assertTrue(ProgramHost.runUntil({ rows().isEmpty() && button.visibility == View.VISIBLE }, 5_000))
    }

    /** A PDF in Downloads that opens with the password "secret" only. */
    private fun lockedPdf(): File {
        // Named Locked.pdf so the detail page shows "Locked" as its name, as the test later
        // checks.
        val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Locked.pdf")
        file.parentFile!!.mkdirs()
        PDDocument().use { doc ->
            doc.addPage(PDPage())
            doc.documentInformation.subject = "x".repeat(2048)
            // Owner password "owner", user password "secret", default permissions. The 128-bit key
            // with AES not preferred gives RC4 encryption, applied when the document is saved.
            doc.protect(StandardProtectionPolicy("owner", "secret", AccessPermission()).apply {
                encryptionKeyLength = 128
                isPreferAES = false
            })
            doc.save(file)
        }
        return file
    }

    /** Types a wrong password into the prompt shown: the prompt stays, says so, and nothing opens. */
    private fun refuseWrongPassword(screen: Int) {
        // The prompt opens in response to the tap just made, so this waits for it to be showing.
        assertTrue(ProgramHost.runUntil({ ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }, 5_000))
        val prompt = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue("the password is masked",
            prompt.findViewById<TextInputEditText>(R.id.edit_text).transformationMethod is PasswordTransformationMethod)
        prompt.findViewById<TextInputEditText>(R.id.edit_text).setText("wrong")
        prompt.findViewById<View>(R.id.open).performClick()
        ProgramHost.run(300)
        assertEquals(activity.getString(R.string.please_enter_valid_password), ShadowToast.getTextOfLatestToast())
        assertTrue(prompt.isShowing)
        // Still on the same destination proves the wrong password opened nothing.
        assertEquals(screen, ProgramHost.destination(activity))
        // Dismissed so a later prompt is again the latest dialog and this one cannot be mistaken
        // for it.
        prompt.dismiss()
    }

    @Test
    fun aPasswordProtectedPdfAsksForItsPasswordInItsDetailAndInDownloads() {
        lockedPdf()
        ProgramHost.open(activity, R.id.action_splashFragment_to_homeFragment, null)
        // The files tab lists it under My Files and under Downloads
        activity.findViewById<View>(R.id.documentFragment).performClick()
        // Locked.pdf is the only file in Downloads, so the Downloads list shows exactly one entry.
        assertTrue(ProgramHost.runUntil({ activity.findViewById<RecyclerView>(R.id.download_rec)?.childCount == 1 }, 5_000))

        // The only book on the device here is Locked.pdf, so the first My Files entry is that
        // file.
        activity.findViewById<RecyclerView>(R.id.my_file_rec).getChildAt(0).performClick()
        assertTrue(ProgramHost.runUntil({ ProgramHost.destination(activity) == R.id.bookDetailFragment && text(R.id.name) == "Locked" }, 5_000))
        activity.findViewById<View>(R.id.reading_now).performClick()
        refuseWrongPassword(R.id.bookDetailFragment)

        activity.findViewById<View>(R.id.back).performClick()
        // Back on the files tab, waits for its Downloads list to be filled again before tapping
        // See all.
        assertTrue(ProgramHost.runUntil({ activity.findViewById<RecyclerView>(R.id.download_rec)?.childCount == 1 }, 5_000))
        activity.findViewById<View>(R.id.see_all_downloads).performClick()
        assertTrue(ProgramHost.runUntil({ ProgramHost.fragment(activity) is DownloadFragment }, 5_000))
        val list = (ProgramHost.fragment(activity) as DownloadFragment).binding.list
        assertTrue(ProgramHost.runUntil({ list.childCount == 1 }, 5_000))
        list.getChildAt(0).performClick()
        refuseWrongPassword(R.id.downloadFragment)
    }
}
