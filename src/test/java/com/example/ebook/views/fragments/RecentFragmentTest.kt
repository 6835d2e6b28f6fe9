/*
 * Exercises the recent screen with books placed straight into the program's database through read,
 * each backed by a plain or encrypted PDF file in the app's files directory. openRecent launches
 * the program, goes home and follows "see all". menu switches to the list layout and picks an item
 * from a row's pop-up menu. recentPaths reads back what the database still lists as read, so each
 * removal is checked in the database and on screen, and the removal tests also confirm the files
 * stay on disk.
 */
package com.example.ebook.views.fragments

import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.ebook.data.room.BookDb
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.activities.MainActivity
import com.itextpdf.text.Document
import com.itextpdf.text.Paragraph
import com.itextpdf.text.pdf.PdfWriter
import com.norronex.reader.pdf.book.ebookreader.R
import host.ProgramHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/** The recent screen, reached from home's "see all": books read, newest first, their pop-up and selection menus. */
@RunWith(RobolectricTestRunner::class)
class RecentFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so every use asks BookDb.provider for the database again instead of holding one
     * instance across tests.
     */
    private val dao get() = BookDb.provider.getDatabase(app).bookDao()

    @Before
    fun setUp() {
        ProgramHost.grantStorage()
        // The PDF reader reads the screen's brightness, which a device always has.
        Settings.System.putInt(app.contentResolver, Settings.System.SCREEN_BRIGHTNESS, 128)
        ProgramHost.pastFirstRun()
    }

    @After
    fun tearDown() = ProgramHost.reset()

    /** A book read at readNow (the time the readers store), page reached of page count. */
    private fun read(name: String, readNow: String, page: Int = 0, pages: Int = 0): BookInfo {
        val file = File(app.filesDir, name)
        // Writes a stub only when the file is missing, so a file made beforehand, such as the
        // encrypted Locked.pdf, is kept as written.
        if (!file.exists()) file.writeText("%PDF-1.4")
        val info = BookInfo(null, file.path, name, "Author", null, "pdf", 8, page, false, false, "1700000000000", readNow, pages)
        // Inserts on the IO dispatcher and blocks until done, so the row exists before the screen
        // opens.
        runBlocking(Dispatchers.IO) { dao.insertBookAsync(info) }
        return info
    }

    /**
     * Runs the query on the IO dispatcher and blocks, which keeps database work off the main
     * thread.
     */
    private fun recentPaths() = runBlocking(Dispatchers.IO) { dao.getReadNowBooks().map { it.path } }

    private fun list(activity: MainActivity) = activity.findViewById<RecyclerView>(R.id.recent_rec)

    /**
     * Rows are read by child index, which matches the adapter position only while every row is
     * laid out from the top, as it is with the one or two rows here.
     */
    private fun title(activity: MainActivity, row: Int) =
        list(activity).getChildAt(row).findViewById<TextView>(R.id.title).text.toString()

    /** Launches the program, goes home and follows its "see all" link of the recent row. */
    private fun openRecent(): MainActivity {
        val activity = ProgramHost.launch().get()
        ProgramHost.open(activity, R.id.homeFragment, null)
        activity.findViewById<View>(R.id.see_all_rec).performClick()
        ProgramHost.run(1000)
        assertEquals(R.id.recentFragment, ProgramHost.destination(activity))
        return activity
    }

    /** Opens the row's pop-up menu (shown in the list layout) and picks an item. */
    private fun menu(activity: MainActivity, row: Int, item: Int) {
        // Switches to the list layout first, because the row's menu_icon is shown there, and each
        // call clicks list_ic again.
        activity.findViewById<View>(R.id.list_ic).performClick()
        ProgramHost.run(800)
        list(activity).getChildAt(row).findViewById<View>(R.id.menu_icon).performClick()
        ProgramHost.run(500)
        (ProgramHost.fragment(activity) as RecentFragment).popupMenu.menu.performIdentifierAction(item, 0)
        ProgramHost.run(800)
    }

    @Test
    fun twoBooksReadShowNewestFirstAndRemovingOneLeavesTheOtherAndKeepsTheFile() {
        val emma = read("Emma.pdf", "1700000000000", page = 5, pages = 10)
        // Ivanhoe's readNow of 1700000005000 is 5000 above Emma's, so Ivanhoe is newer and comes
        // first.
        val ivanhoe = read("Ivanhoe.pdf", "1700000005000")
        val activity = openRecent()
        assertEquals(2, list(activity).adapter!!.itemCount)
        assertEquals(listOf("Ivanhoe.pdf", "Emma.pdf"), listOf(title(activity, 0), title(activity, 1)))
        val progress = list(activity).getChildAt(1).findViewById<TextView>(R.id.text_per)
        // The text is polled with runUntil for up to 3_000 instead of being read once; 5 of 10
        // pages gives 50%.
        assertTrue("page 5 of 10 shows as 50%", ProgramHost.runUntil({ progress.text.toString() == "50%" }, 3_000))
        val ring = list(activity).getChildAt(1).findViewById<ProgressBar>(R.id.circularProgressbar)
        assertEquals("the ring fills half", listOf(50, 100), listOf(ring.progress, ring.max))

        // A tap opens the book in the detail pager, on the recent list at its position.
        list(activity).getChildAt(0).performClick()
        ProgramHost.run(1500)
        assertEquals(R.id.bookDetailFragment, ProgramHost.destination(activity))
        assertEquals(ivanhoe.path, (ProgramHost.fragment(activity) as BookDetailFragment).bookPath)
        activity.onBackPressedDispatcher.onBackPressed()
        ProgramHost.run(1000)

        // R.id.recent on row 0 takes Ivanhoe off the recent list, and runUntil then waits until
        // the database lists Emma alone.
        menu(activity, 0, R.id.recent)
        assertTrue(ProgramHost.runUntil({ recentPaths() == listOf(emma.path) }, 5_000))
        assertEquals(1, list(activity).adapter!!.itemCount)
        assertEquals("Emma.pdf", title(activity, 0))
        // The book leaves the list, but its file stays on disk.
        assertTrue(File(ivanhoe.path).exists())
    }

    @Test
    fun booksSelectedTogetherAreRemovedFromRecentAndKept() {
        val emma = read("Emma.pdf", "1700000000000")
        val ivanhoe = read("Ivanhoe.pdf", "1700000005000")
        val activity = openRecent()
        // A long click starts a selection with row 0, and a plain click then adds row 1.
        list(activity).getChildAt(0).performLongClick()
        list(activity).getChildAt(1).performClick()
        ProgramHost.run(300)
        activity.findViewById<View>(R.id.menu).performClick()
        ProgramHost.run(300)
        (ProgramHost.fragment(activity) as RecentFragment).popUp.contentView.findViewById<View>(R.id.remove_recent).performClick()
        assertTrue(ProgramHost.runUntil({ recentPaths().isEmpty() }, 5_000))
        ProgramHost.run(300)
        assertEquals(0, list(activity).adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_recent_layout).visibility)
        // Emptying the list shows no_recent_layout, and both files are still on disk.
        assertTrue(File(emma.path).exists() && File(ivanhoe.path).exists())
    }

    @Test
    fun encryptedPdfOpensInTheReaderOnlyWithItsPassword() {
        val file = File(app.filesDir, "Locked.pdf")
        Document().apply {
            // iText writes a PDF locked with user password "secret" and owner password "owner",
            // using 128-bit standard encryption with printing allowed.
            PdfWriter.getInstance(this, FileOutputStream(file))
                .setEncryption("secret".toByteArray(), "owner".toByteArray(), PdfWriter.ALLOW_PRINTING, PdfWriter.STANDARD_ENCRYPTION_128)
            open()
            add(Paragraph("Locked"))
            close()
        }
        // read finds the file already there and keeps it, so the row points at the encrypted PDF.
        read("Locked.pdf", "1700000000000")
        val activity = openRecent()
        menu(activity, 0, R.id.read)
        // Choosing read on a locked PDF shows a password dialog instead of opening the reader.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)

        dialog.findViewById<EditText>(R.id.edit_text).setText("wrong")
        dialog.findViewById<View>(R.id.open).performClick()
        ProgramHost.run(700)
        // A wrong password gives a toast and leaves the screen on the recent list, and the same
        // dialog is used for the second try.
        assertEquals(app.getString(R.string.please_enter_valid_password), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.recentFragment, ProgramHost.destination(activity))

        dialog.findViewById<EditText>(R.id.edit_text).setText("secret")
        dialog.findViewById<View>(R.id.open).performClick()
        ProgramHost.run(1000)
        assertEquals(R.id.pdfReader, ProgramHost.destination(activity))
        val args = ProgramHost.nav(activity).currentBackStackEntry!!.arguments!!
        // The reader receives the password under key2 and the book under key, and the book's path
        // is the locked file.
        assertEquals("secret", args.getString("key2"))
        assertEquals(file.path, args.getParcelable<BookInfo>("key")!!.path)
    }
}
