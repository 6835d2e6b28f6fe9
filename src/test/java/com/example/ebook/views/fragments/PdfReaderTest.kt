/*
 * Tests the PDF reader fragment inside MainActivity, using PDFBox to write a three-page document
 * with one outline entry per page into shared storage. handIn launches with an ACTION_VIEW intent
 * for the file and waits for the reader's loading view to hide; lastRead reaches the reader
 * through the home screen's last-read button instead, and openedReader waits for the pdfReader
 * destination in both cases. tapMiddle opens the settings sheet, which carries the page number,
 * the contents entry and the brightness controls. Native graphics mode lets showsPrint draw the
 * view into a bitmap and count real pixels, and stored reads the page reached and the page count
 * back from the book's Room row.
 */
package com.example.ebook.views.fragments

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.ebook.data.room.BookDb
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.activities.MainActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norronex.reader.pdf.book.ebookreader.R
import host.ProgramHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.encryption.AccessPermission
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The PDF reader, reached as the program reaches it: a file handed in from outside, the home screen's last read book. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PdfReaderTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun tearDown() = ProgramHost.reset()

    @Test
    fun aDocumentFromOutsideShowsItsPagesAndContentsAndReopensAtThePageReached() {
        // No password, so the file opens without the password dialog.
        val file = threePages("handed-in.pdf", null)
        var (activity, reader) = handIn(file)
        // pageCount comes from the loaded document: three pages.
        assertEquals(3, reader.binding.pdfView.pageCount)
        assertTrue("the page shows its print", showsPrint(reader.binding.pdfView))

        val toc = contents(reader)
        // Row 1 is Chapter 2, whose destination is the second page, index 1.
        toc.getChildAt(1).performClick()
        assertTrue("the contents entry turns to its page", ProgramHost.runUntil({ reader.binding.pdfView.currentPage == 1 }, 5_000))
        // The row stores the page reached as 2, counted from one, beside the page count 3, while
        // the view's currentPage counts from zero and reads 1.
        assertTrue("the page reached is kept in the book's row", ProgramHost.runUntil({ stored(file) == listOf(2, 3) }, 5_000))

        // The contents again: the back key closes them and leaves the reader open; back then leaves it.
        settingsSheet(reader).findViewById<View>(R.id.chapter_layout).performClick()
        ProgramHost.run(500)
        activity.onBackPressedDispatcher.onBackPressed()
        ProgramHost.run(300)
        // overlayLayout holds the contents, so GONE shows that back closed them.
        assertEquals(View.GONE, reader.binding.overlayLayout.visibility)
        assertEquals(R.id.pdfReader, ProgramHost.destination(activity))
        // The reader's own back button, unlike the back key above, leaves the reader for home.
        reader.binding.back.performClick()
        ProgramHost.run(500)
        assertEquals(R.id.homeFragment, ProgramHost.destination(activity))
        // The home screen has to list this file first among recent books before the button is
        // tapped.
        lastRead(activity, file)
        reader = openedReader(activity)
        assertTrue("reopening returns to the page reached",
            ProgramHost.runUntil({ reader.binding.pdfView.pageCount == 3 && reader.binding.pdfView.currentPage == 1 }, 20_000))
    }

    @Test
    fun anEncryptedDocumentOpensWithItsPasswordOnly() {
        // The user password is secret and the owner password is owner, so the reader needs a
        // password to open the file.
        val file = threePages("locked.pdf", "secret")
        // Seeding a row with the current time as its read-now value makes this file the home
        // screen's last read book, which is how this test reaches it.
        runBlocking(Dispatchers.IO) {
            BookDb.provider.getDatabase(app).bookDao().insertBookAsync(
                BookInfo(null, file.path, "locked", "", null, "pdf", 1, 0, false, false, "1", System.currentTimeMillis().toString(), 0))
        }
        ProgramHost.grantStorage()
        ProgramHost.pastFirstRun()
        val activity = ProgramHost.launch().get()
        ProgramHost.open(activity, R.id.homeFragment, null)
        lastRead(activity, file)
        // Tapping the encrypted book shows a password dialog instead of opening the reader.
        val dialog = ShadowDialog.getLatestDialog()
        // A wrong password leaves the program on home and shows a toast.
        dialog.findViewById<EditText>(R.id.edit_text).setText("wrong")
        dialog.findViewById<View>(R.id.open).performClick()
        ProgramHost.run(700) // past the Open button's 600 ms between taps
        assertEquals(app.getString(R.string.please_enter_valid_password), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.homeFragment, ProgramHost.destination(activity))

        // The same dialog instance then takes the right password.
        dialog.findViewById<EditText>(R.id.edit_text).setText("secret")
        dialog.findViewById<View>(R.id.open).performClick()
        val reader = openedReader(activity)
        // demo_close is tapped here as in handIn, before the wait for the pages.
        activity.findViewById<View>(R.id.demo_close).performClick()
        assertTrue("the pages of the encrypted copy show",
            ProgramHost.runUntil({ reader.binding.loadingView.visibility == View.GONE && reader.binding.pdfView.pageCount == 3 }, 20_000))
        // Runs the same sheet and contents checks, so the outline of the decrypted document has to
        // show all three chapters.
        contents(reader)
    }

    @Test
    fun theSystemBrightnessIsFollowedOnlyACustomOneIsDraggedAndLeavingGivesItBack() {
        val (activity, reader) = handIn(threePages("bright.pdf", null))
        assertEquals("the system's 128 of 255 (the host's)", 0.5f, activity.window.attributes.screenBrightness, 0.001f)

        val sheet = settingsSheet(reader)
        val bar = sheet.findViewById<SeekBar>(R.id.Brightness_seek_bar)
        // The same down event goes to the bar's listener twice, before and after system_b is
        // tapped.
        val touch = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0)
        // Returning true consumes the touch, so the bar cannot be dragged while the system
        // brightness is followed.
        assertTrue("in system mode the bar takes no drag", shadowOf(bar).onTouchListener.onTouch(bar, touch))
        sheet.findViewById<CheckBox>(R.id.system_b).performClick()
        assertFalse("a custom brightness is dragged", shadowOf(bar).onTouchListener.onTouch(bar, touch))

        reader.binding.back.performClick()
        ProgramHost.run(500)
        assertEquals(R.id.homeFragment, ProgramHost.destination(activity))
        // A negative screenBrightness, as with the platform's BRIGHTNESS_OVERRIDE_NONE of -1,
        // hands control back to the system setting.
        assertTrue("the window follows the system again", activity.window.attributes.screenBrightness < 0)
    }

    /**
     * Opens the settings sheet with a tap in the middle of the page, checks that it shows the first page of three, and
     * opens the table of contents from there; returns its list once it shows the document's outline.
     */
    private fun contents(reader: PdfReader): RecyclerView {
        val sheet = settingsSheet(reader)
        // The page number reads current over total, counted from one, so the first page shows 1/3.
        assertEquals("1/3", sheet.findViewById<TextView>(R.id.page_num).text.toString())
        sheet.findViewById<View>(R.id.chapter_layout).performClick()
        ProgramHost.run(500)
        val toc = reader.binding.tocRecyclerView
        // texts searches nested row views, so each row's title is found wherever the layout puts
        // it.
        assertEquals(listOf("Chapter 1", "Chapter 2", "Chapter 3"), texts(toc))
        return toc
    }

    /** Opens the settings sheet with a tap in the middle of the page. */
    private fun settingsSheet(reader: PdfReader): Dialog {
        tapMiddle(reader.binding.pdfView)
        // The interstitial's loading dialog may show over it for a moment.
        val sheet = ShadowDialog.getShownDialogs().lastOrNull { it is BottomSheetDialog && it.isShowing }
        assertTrue("a tap in the middle of the page opens the settings sheet", sheet != null)
        return sheet!!
    }

    /** Hands the file in from outside, as another app's "open with" does; returns once its pages are drawn. */
    private fun handIn(file: File): Pair<MainActivity, PdfReader> {
        // Storage and first-run state are set before the launch that carries the intent.
        ProgramHost.grantStorage()
        ProgramHost.pastFirstRun()
        // The view intent goes to MainActivity, and the PDF shows in its pdfReader destination
        // rather than in another activity.
        val activity = ProgramHost.launch(Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/pdf")).get()
        val reader = openedReader(activity)
        activity.findViewById<View>(R.id.demo_close).performClick()
        assertTrue("the pages are drawn", ProgramHost.runUntil({ reader.binding.loadingView.visibility == View.GONE }, 20_000))
        return activity to reader
    }

    /** A three-page document with an outline entry for each page, made with PDFBox. */
    private fun threePages(name: String, password: String?): File {
        // Download under shared storage, so the file has a path outside the program's own folders,
        // as a handed-in file would.
        val file = File(ProgramHost.sharedStorage(), "Download/$name").apply { parentFile!!.mkdirs() }
        // use closes the document after it is saved.
        PDDocument().use { doc ->
            val outline = PDDocumentOutline()
            for (i in 1..3) {
                val page = PDPage()
                doc.addPage(page)
                PDPageContentStream(doc, page).use {
                    it.beginText()
                    // 96-point bold Helvetica placed at (72, 400) from the bottom-left corner,
                    // large enough for dark pixels to show in showsPrint.
                    it.setFont(PDType1Font.HELVETICA_BOLD, 96f)
                    it.newLineAtOffset(72f, 400f)
                    it.showText("Page $i")
                    it.endText()
                }
                // Each outline item points at its own page with a fit destination, so Chapter i
                // leads to page i.
                outline.addLast(PDOutlineItem().apply { title = "Chapter $i"; destination = PDPageFitDestination().apply { setPage(page) } })
            }
            // The outline is attached to the catalog before protect and save.
            doc.documentCatalog.documentOutline = outline
            if (password != null) {
                // Owner password owner, user password as given, default permissions and a 128-bit
                // key; PDFBox encrypts when the document is saved.
                doc.protect(StandardProtectionPolicy("owner", password, AccessPermission()).apply { encryptionKeyLength = 128 })
            }
            doc.save(file)
        }
        return file
    }

    /** Taps the home screen's last read book once the home screen has loaded it. */
    private fun lastRead(activity: MainActivity, file: File) {
        // recentBookInfos is a shared field on HomeFragment; waiting for it ensures the button
        // opens this file.
        assertTrue(ProgramHost.runUntil({ HomeFragment.recentBookInfos.firstOrNull()?.path == file.path }, 5_000))
        activity.findViewById<View>(R.id.last_read).performClick()
        ProgramHost.run(300)
    }

    private fun openedReader(activity: MainActivity): PdfReader {
        assertTrue("the reader opens", ProgramHost.runUntil({ ProgramHost.destination(activity) == R.id.pdfReader }, 5_000))
        // A short run so the fragment's view exists before its binding is used.
        ProgramHost.run(300)
        return ProgramHost.fragment(activity) as PdfReader
    }

    /** The page reached and the page count in the book's row. */
    private fun stored(file: File): List<Int> = runBlocking(Dispatchers.IO) {
        val dao = BookDb.provider.getDatabase(app).bookDao()
        // getPercentage gives the page reached and getMax the page count, the order that listOf(2,
        // 3) above expects.
        listOf(dao.getPercentage(file.path), dao.getMax(file.path))
    }

    /** A tap in the middle of the view, as the user's finger gives it; the viewer takes it once no second tap follows. */
    private fun tapMiddle(view: View) {
        val x = view.width / 2f
        val y = view.height / 2f
        // Both events share one down time, and the up comes 50 ms later, which makes a short tap.
        val time = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // 600 ms of run time lets the wait for a second tap run out.
        ProgramHost.run(600)
    }

    /** Whether the view, as drawn, shows a white page with dark print on it. */
    private fun showsPrint(view: View): Boolean {
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // One int per pixel, row by row, with a stride equal to the width.
        val pixels = IntArray(view.width * view.height)
        bitmap.getPixels(pixels, 0, view.width, 0, 0, view.width, view.height)
        // A pixel counts as dark when every channel is below 64 of 255, which the black print
        // meets.
        val dark = pixels.count { Color.red(it) < 64 && Color.green(it) < 64 && Color.blue(it) < 64 }
        // More than half the pixels have to be exactly white and at least one dark; for example, a
        // 1080x1920 view needs over 1,036,800 white pixels.
        return pixels.count { it == Color.WHITE } > pixels.size / 2 && dark > 0
    }

    /**
     * Depth-first: a TextView's own text counts, and any other ViewGroup is searched in child
     * order.
     */
    private fun texts(group: ViewGroup): List<String> = (0 until group.childCount).flatMap { i ->
        val child = group.getChildAt(i)
        when (child) {
            is TextView -> listOf(child.text.toString())
            is ViewGroup -> texts(child)
            else -> emptyList()
        }
    }
}
