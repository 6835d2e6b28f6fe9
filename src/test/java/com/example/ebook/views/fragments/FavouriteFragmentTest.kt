/*
 * Tests the favourites tab against a real Room database: rows are seeded through the DAO before
 * the main activity starts, and the tests then move through the program by taps, as a user does.
 * book writes a small file under filesDir and inserts a BookInfo whose favourite flag and
 * last-read value the test chooses. favouritePaths reads the favourite rows back, so a test can
 * wait for writes made by the UI. tap clicks a view and then runs the program for 800 ms, which
 * the tests rely on to let navigation and list updates settle.
 */
package com.example.ebook.views.fragments

import android.view.View
import android.widget.TextView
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** The favourites tab: books marked favourite elsewhere show there, open in the detail pager and are removed there. */
@RunWith(RobolectricTestRunner::class)
class FavouriteFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each use asks the provider for the database again instead of keeping one across
     * tests.
     */
    private val dao get() = BookDb.provider.getDatabase(app).bookDao()

    @Before
    fun setUp() {
        ProgramHost.grantStorage()
        ProgramHost.pastFirstRun()
    }

    @After
    fun tearDown() = ProgramHost.reset()

    private fun book(name: String, readNow: String?, fav: Boolean): BookInfo {
        // The file holds only a PDF header line; the tests check that it still exists, not its
        // pages.
        val file = File(app.filesDir, name).apply { writeText("%PDF-1.4") }
        // The caller's readNow and fav fill their places among values that are the same for every
        // book.
        val info = BookInfo(null, file.path, name, "Author", null, "pdf", 8, 0, fav, false, "1700000000000", readNow, 0)
        // The insert runs to completion on the IO dispatcher, so the row exists before the
        // activity is launched.
        runBlocking(Dispatchers.IO) { dao.insertBookAsync(info) }
        return info
    }

    private fun rows(activity: MainActivity, id: Int) = activity.findViewById<RecyclerView>(id)

    private fun tap(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        ProgramHost.run(800)
    }

    /**
     * Queries on the IO dispatcher at each call, so runUntil sees writes made by the UI's own
     * coroutines.
     */
    private fun favouritePaths() = runBlocking(Dispatchers.IO) { dao.getFavBooks().map { it.path } }

    @Test
    fun bookMarkedFavouriteInRecentShowsInFavouritesOpensThereAndIsGoneAfterRemovingIt() {
        // Neither book starts as a favourite; only the menu action below can make Emma one.
        val emma = book("Emma.pdf", "1700000000000", false)
        book("Ivanhoe.pdf", "1700000005000", false)
        val activity = ProgramHost.launch().get()
        ProgramHost.open(activity, R.id.homeFragment, null)

        // Emma (read first, so second on the recent list) is marked favourite from its row's pop-up menu,
        // which the list layout shows.
        tap(activity, R.id.see_all_rec)
        assertEquals(R.id.recentFragment, ProgramHost.destination(activity))
        tap(activity, R.id.list_ic)
        // Row 1 is Emma; its menu icon opens the pop-up that RecentFragment keeps in popupMenu.
        rows(activity, R.id.recent_rec).getChildAt(1).findViewById<View>(R.id.menu_icon).performClick()
        ProgramHost.run(500)
        val recent = ProgramHost.fragment(activity) as RecentFragment
        // The fav item is fired on the pop-up's menu directly, without touching the pop-up's
        // views.
        recent.popupMenu.menu.performIdentifierAction(R.id.fav, 0)
        // Waits until Emma's path is the only favourite path.
        assertTrue(ProgramHost.runUntil({ favouritePaths() == listOf(emma.path) }, 5_000))
        // Back returns home, where the favourites tab is tapped next.
        activity.onBackPressedDispatcher.onBackPressed()
        ProgramHost.run(800)

        tap(activity, R.id.favouriteFragment)
        assertEquals(R.id.favouriteFragment, ProgramHost.destination(activity))
        val list = rows(activity, R.id.fav_rec)
        // One item, because Ivanhoe was never marked.
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("Emma.pdf", list.getChildAt(0).findViewById<TextView>(R.id.title).text.toString())

        // A tap opens the book in the detail pager, on the favourites list at its position.
        list.getChildAt(0).performClick()
        // A longer run than tap gives, so the detail destination and its pager can come up.
        ProgramHost.run(1500)
        assertEquals(R.id.bookDetailFragment, ProgramHost.destination(activity))
        // bookPath is the book the pager shows, which has to be the row that was tapped.
        assertEquals(emma.path, (ProgramHost.fragment(activity) as BookDetailFragment).bookPath)
        activity.onBackPressedDispatcher.onBackPressed()
        ProgramHost.run(1000)
        assertEquals(R.id.favouriteFragment, ProgramHost.destination(activity))

        // Long press selects it; the selection menu's "remove from favourites" asks, and "apply" removes it.
        rows(activity, R.id.fav_rec).getChildAt(0).performLongClick()
        tap(activity, R.id.menu)
        val favourites = ProgramHost.fragment(activity) as FavouriteFragment
        favourites.popUp.contentView.findViewById<View>(R.id.remove_fav).performClick()
        ProgramHost.run(500)
        // apply is the confirming button of the most recent dialog.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.apply).performClick()
        assertTrue(ProgramHost.runUntil({ favouritePaths().isEmpty() }, 5_000))
        // The adapter has to drop the row as well as the database, and the empty-state layout has
        // to show.
        assertEquals(0, rows(activity, R.id.fav_rec).adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_fav_layout).visibility)
        // The book stays on the device and on the recent list.
        assertTrue(File(emma.path).exists())
        assertTrue(emma.path in runBlocking(Dispatchers.IO) { dao.getReadNowBooks().map { it.path } })
    }

    @Test
    fun selectAllRemovesEveryFavouriteAtOnce() {
        // Both books are favourites from the start and neither has a last-read value.
        book("Emma.pdf", null, true)
        book("Ivanhoe.pdf", null, true)
        val activity = ProgramHost.launch().get()
        ProgramHost.open(activity, R.id.homeFragment, null)
        tap(activity, R.id.favouriteFragment)
        assertEquals(2, rows(activity, R.id.fav_rec).adapter!!.itemCount)

        rows(activity, R.id.fav_rec).getChildAt(0).performLongClick()
        // Tapped in selection mode, selected selects every row, so selectedBooks holds both books.
        tap(activity, R.id.selected)
        val favourites = ProgramHost.fragment(activity) as FavouriteFragment
        assertEquals(2, favourites.selectedBooks.size)
        tap(activity, R.id.menu)
        favourites.popUp.contentView.findViewById<View>(R.id.remove_fav).performClick()
        ProgramHost.run(500)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.apply).performClick()
        assertTrue(ProgramHost.runUntil({ favouritePaths().isEmpty() }, 5_000))
        // An extra run so the list redraws after the database change.
        ProgramHost.run(500)
        assertEquals(0, rows(activity, R.id.fav_rec).adapter!!.itemCount)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.no_fav_layout).visibility)
    }
}
