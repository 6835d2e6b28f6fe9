/*
 * Drives the EPUB reader activity under Robolectric the way the main activity starts it: each test
 * writes a real EPUB or a broken file into the public downloads folder and hands it in as an
 * ACTION_VIEW intent. Robolectric only records the activities the program starts, so startedReader
 * pops that intent, checks that it targets EpubViewer and builds the activity from it. shownFile
 * turns the WebView's last loaded URL back into a file, which lets the tests tell which chapter is
 * shown and read its text. setUp runs before each test and tearDown resets the host after it.
 */
package com.example.ebook.views.fragments

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.TextView
import com.norronex.reader.pdf.book.ebookreader.R
import host.ProgramHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The EPUB reader, opened as the program opens it: a book handed in from another app, and the favourites' last-read button. */
@RunWith(RobolectricTestRunner::class)
class EpubViewerTest {
    /**
     * The application whose queue of started activities startedReader reads and whose strings the
     * error test compares against.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Runs before each launch, so every test starts past the first-run screens with storage
        // granted.
        ProgramHost.pastFirstRun()
        ProgramHost.grantStorage()
    }

    @After
    fun tearDown() {
        ProgramHost.reset()
    }

    /** A small EPUB 3 book: two chapters in its spine and a navigation document naming them. */
    private fun writeBook(file: File): File {
        // A one-paragraph XHTML template; the two chapter entries fill its %s with their sentence
        // through String.format.
        val xhtml = "<html xmlns=\"http://www.w3.org/1999/xhtml\"><body><p>%s</p></body></html>"
        // use closes the zip stream, which writes the archive's central directory; without it the
        // file would not be a readable zip.
        ZipOutputStream(file.outputStream()).use { zip ->
            fun put(name: String, text: String) {
                zip.putNextEntry(ZipEntry(name))
                zip.write(text.toByteArray())
                zip.closeEntry()
            }
            // The mimetype entry is written first, since the EPUB container format expects it to
            // lead the archive.
            put("mimetype", "application/epub+zip")
            // container.xml points to OEBPS/content.opf, the package document that holds the
            // manifest and spine.
            put("META-INF/container.xml", "<container version=\"1.0\" xmlns=\"urn:oasis:names:tc:opendocument:xmlns:container\">" +
                "<rootfiles><rootfile full-path=\"OEBPS/content.opf\" media-type=\"application/oebps-package+xml\"/></rootfiles></container>")
            // Both dc:title and the file's base name read Two Chapters; the spine orders c1 before
            // c2, so ch1.xhtml is the first chapter shown.
            put("OEBPS/content.opf", "<package xmlns=\"http://www.idpf.org/2007/opf\" version=\"3.0\">" +
                "<metadata xmlns:dc=\"http://purl.org/dc/elements/1.1/\"><dc:title>Two Chapters</dc:title></metadata><manifest>" +
                "<item id=\"nav\" href=\"nav.xhtml\" media-type=\"application/xhtml+xml\" properties=\"nav\"/>" +
                "<item id=\"c1\" href=\"text/ch1.xhtml\" media-type=\"application/xhtml+xml\"/>" +
                "<item id=\"c2\" href=\"text/ch2.xhtml\" media-type=\"application/xhtml+xml\"/></manifest>" +
                "<spine><itemref idref=\"c1\"/><itemref idref=\"c2\"/></spine></package>")
            // The toc names the chapters Night and Morning, and the second link carries a #top
            // fragment, so the test also checks that such a link still reaches ch2.xhtml.
            put("OEBPS/nav.xhtml", "<html xmlns=\"http://www.w3.org/1999/xhtml\" xmlns:epub=\"http://www.idpf.org/2007/ops\"><body>" +
                "<nav epub:type=\"toc\"><ol><li><a href=\"text/ch1.xhtml\">Night</a></li><li><a href=\"text/ch2.xhtml#top\">Morning</a></li></ol></nav></body></html>")
            put("OEBPS/text/ch1.xhtml", xhtml.format("It was a dark night."))
            put("OEBPS/text/ch2.xhtml", xhtml.format("And then it was morning."))
        }
        return file
    }

    /**
     * The public Downloads directory, created if absent, so the book has a real path on shared
     * storage.
     */
    private fun downloads() = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).apply { mkdirs() }

    /**
     * An ACTION_VIEW intent with a file URI and the EPUB MIME type, as another app's open-with
     * sends it.
     */
    private fun handedIn(file: File) = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/epub+zip")

    /** The reader the program started last, run as the system runs it; its WebView reports each page as loaded. */
    private fun startedReader(): ActivityController<EpubViewer> {
        // nextStartedActivity pops the next intent that the application started.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(EpubViewer::class.java.name, started.component!!.className)
        val reader = Robolectric.buildActivity(EpubViewer::class.java, started).setup()
        shadowOf(reader.get().binding.webView).performSuccessfulPageLoadClientCallbacks()
        return reader
    }

    /**
     * Null until the WebView has loaded a URL; the URL's path is forced non-null, so a URL without
     * a path throws here.
     */
    private fun shownFile(reader: EpubViewer): File? =
        shadowOf(reader.binding.webView).lastLoadedUrl?.let { File(Uri.parse(it).path!!) }

    @Test
    fun aBookHandedInOpensAtItsFirstChapterJumpsByItsContentsAndReopensWhereItWasLeft() {
        // The stored path extra is compared with book.path further down.
        val book = writeBook(File(downloads(), "Two Chapters.epub"))
        // The main activity is launched with the book intent and starts the reader instead of
        // showing the book itself.
        val main = ProgramHost.launch(handedIn(book))
        var reader = startedReader()
        // The main activity is paused and stopped, as the system does once the reader covers it.
        main.pause().stop()
        // The reader gets the file's path and title as string extras, not the URI.
        assertEquals(book.path, reader.get().intent.getStringExtra("path"))
        assertEquals("Two Chapters", reader.get().intent.getStringExtra("title"))
        // Chapters load asynchronously; the first spine item has to show within 5000 ms.
        assertTrue("the first chapter loads", ProgramHost.runUntil({ shownFile(reader.get())?.name == "ch1.xhtml" }, 5000))
        assertTrue(shownFile(reader.get())!!.readText().contains("It was a dark night."))

        // The table of contents lists both chapters; tapping the second shows it.
        reader.get().binding.toolbar.menu.performIdentifierAction(R.id.t_c, 0)
        // Gives the list time to lay out, so childCount covers both rows.
        ProgramHost.run(300)
        val contents = reader.get().binding.chapterRecyclerView
        assertEquals(listOf("Night", "Morning"), (0 until contents.childCount).map {
            contents.getChildAt(it).findViewById<TextView>(R.id.chapter_title).text.toString()
        })
        contents.getChildAt(1).performClick()
        assertTrue("the second chapter loads", ProgramHost.runUntil({ shownFile(reader.get())?.name == "ch2.xhtml" }, 5000))
        assertTrue(shownFile(reader.get())!!.readText().contains("And then it was morning."))
        // Leaves time for the chapter reached to be recorded before the reader is closed; the
        // last-read check at the end depends on it.
        ProgramHost.run(500)

        // Back from the reader returns to the program, which does not open the book handed in once more.
        reader.get().onBackPressedDispatcher.onBackPressed()
        // Takes the reader through the rest of the lifecycle the system runs after back.
        reader.pause().stop().destroy()
        // Brings the main activity back to the front and passes it, as its new intent, whatever
        // the application started next.
        main.restart().start().newIntent(shadowOf(app).nextStartedActivity).resume()
        ProgramHost.run(500)
        assertNull(shadowOf(app).nextStartedActivity)

        // Opened again from the favourites tab's last-read button, the book returns to the second chapter.
        ProgramHost.open(main.get(), R.id.favouriteFragment, null)
        val lastRead = main.get().findViewById<View>(R.id.last_read)
        // Waits until the last-read button is shown, which happens once the tab has loaded the
        // book.
        assertTrue(ProgramHost.runUntil({ lastRead.isShown }, 5000))
        lastRead.performClick()
        // A fresh reader from the last-read tap, checked in the same way as the first.
        reader = startedReader()
        assertTrue("the book reopens at the second chapter", ProgramHost.runUntil({ shownFile(reader.get())?.name == "ch2.xhtml" }, 5000))
    }

    @Test
    fun aFileThatIsNotAnEpubHandedInWhileTheProgramRunsGetsTheUnableToOpenPath() {
        // The main activity is already running on the home tab here, so the file arrives through
        // newIntent rather than as the launch intent.
        val main = ProgramHost.launch()
        ProgramHost.open(main.get(), R.id.homeFragment, null)
        // Broken.epub holds plain text: it has the EPUB name and MIME type but is not a zip.
        main.newIntent(handedIn(File(downloads(), "Broken.epub").apply { writeText("not a zip") }))
        ProgramHost.run(500)
        val reader = startedReader()
        ProgramHost.run(300)
        // The reader finishes itself and shows the unable_to_open toast instead of a page.
        assertTrue(reader.get().isFinishing)
        assertEquals(app.getString(R.string.unable_to_open), ShadowToast.getTextOfLatestToast())
    }
}
