/*
 * Checks the home screen when one book is stored as read-now and the catalogue rows have been
 * filled. The test seeds a Walden row in the Room database, launches past the first run and waits
 * until the recent, featured and classic lists all have items. title scrolls a list and reads the
 * title at a position, and shownText reads a TextView of the fragment on top of the navigation
 * host. With these, the test follows a featured book into book detail and the last-read button
 * into the EPUB reader.
 */
package com.example.ebook.views.fragments

import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.example.ebook.data.room.BookDb
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.activities.MainActivity
import com.norronex.reader.pdf.book.ebookreader.R
import host.ProgramHost
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @After
    fun tearDown() = ProgramHost.reset()

    @Test
    fun homeShowsTheCatalogueRowsAndTheBookReadNowAndOpensThem() {
        ProgramHost.pastFirstRun()
        ProgramHost.grantStorage()
        val app = RuntimeEnvironment.getApplication()
        // A 4096-byte file; it only has to exist at the stored path, because the reader is checked
        // only through the intent that starts it.
        val walden = File(app.filesDir, "Walden.epub").apply { writeBytes(ByteArray(4096)) }
        runBlocking(Dispatchers.IO) {
            // The twelfth argument is the read-now value, as in the other tests' rows; because it
            // is set, Walden goes on the recent list.
            BookDb.provider.getDatabase(app).bookDao().insertBookAsync(BookInfo(null, walden.path, "Walden",
                "Henry David Thoreau", null, "epub", 4, 0, false, false, "2026-01-01", "2026-03-01 10:00", 0))
        }
        val activity = ProgramHost.launch().get()
        ProgramHost.open(activity, R.id.homeFragment, null)
        val recent = activity.findViewById<RecyclerView>(R.id.recent_rec)
        val featured = activity.findViewById<RecyclerView>(R.id.feature_rec)
        val classic = activity.findViewById<RecyclerView>(R.id.classic_rec)
        // The three lists fill asynchronously, so the test waits until every adapter has items.
        assertTrue(ProgramHost.runUntil({ count(recent) > 0 && count(featured) > 0 && count(classic) > 0 }, 10_000))

        // The CSV's first twenty rows, split in turn: its second row starts the featured books, its first the classics.
        assertEquals(10, count(featured))
        assertEquals(10, count(classic))
        assertEquals("Frankenstein; Or, The Modern Prometheus", title(featured, 0))
        assertEquals("Pride and Prejudice", title(classic, 0))
        // reading_now shows because a read-now book exists.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.reading_now).visibility)
        assertEquals("Walden", title(recent, 0))

        // A featured book opens book detail on that book.
        featured.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        ProgramHost.run(1000)
        assertEquals(R.id.bookDetailFragment, ProgramHost.destination(activity))
        // The arguments come from the current back stack entry, which holds the ones the detail
        // destination was opened with.
        val args = ProgramHost.nav(activity).currentBackStackEntry!!.arguments!!
        assertEquals(1, args.getInt("position"))
        assertEquals(4, args.getInt("whichfragment"))
        // The detail pager opens at position 1, so the name shown has to be the second featured
        // title.
        assertTrue(ProgramHost.runUntil({ shownText(activity, R.id.name) == "The Adventures of Sherlock Holmes" }, 5_000))

        // Back home, the last-read button opens the book read last in the EPUB reader.
        activity.onBackPressedDispatcher.onBackPressed()
        ProgramHost.run(1000)
        assertEquals(R.id.homeFragment, ProgramHost.destination(activity))
        activity.findViewById<View>(R.id.last_read).performClick()
        ProgramHost.run(500)
        // The reader is only recorded as started; its path extra names the Walden file.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(EpubViewer::class.java.name, started.component!!.className)
        assertEquals(walden.path, started.getStringExtra("path"))
    }

    /**
     * The adapter's count, which includes items not yet laid out.
     */
    private fun count(list: RecyclerView) = list.adapter!!.itemCount

    private fun title(list: RecyclerView, position: Int): String {
        // Scrolls first, because findViewHolderForAdapterPosition returns null for items that are
        // not laid out.
        list.scrollToPosition(position)
        ProgramHost.run(100)
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.title).text.toString()
    }

    /** The text of a view of the screen shown now (the fragment on top of the graph). */
    private fun shownText(activity: MainActivity, id: Int): String? {
        // The NavHostFragment keeps the shown destination as its primary navigation fragment.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // Null while there is no fragment, view or TextView with that id, so runUntil can poll it
        // before the screen is ready.
        return host.childFragmentManager.primaryNavigationFragment?.view?.findViewById<TextView>(id)?.text?.toString()
    }
}
