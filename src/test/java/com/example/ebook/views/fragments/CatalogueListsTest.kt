/*
 * Robolectric tests of the featured list and the online catalogue list. The featured list's grid
 * or list choice is stored in the "setFeature" preferences under "Finished" and restored when the
 * list is opened again. The online list sorts by title or issue date, and its search box filters
 * by title. Each step goes through tap, which first moves the main looper's clock on by a second
 * so a tap is never dropped as too soon. shown finds views only in the fragment at the top of the
 * navigation graph.
 */
package com.example.ebook.views.fragments

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.OnlineBookAdapter2
import com.example.ebook.views.activities.MainActivity
import com.norronex.reader.pdf.book.ebookreader.R
import host.ProgramHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CatalogueListsTest {
    /**
     * Resets the host after each test, since each test launches its own activity.
     */
    @After
    fun tearDown() = ProgramHost.reset()

    @Test
    fun featuredListKeepsItsGridOrListChoiceAndOpensATappedBook() {
        ProgramHost.pastFirstRun()
        ProgramHost.grantStorage()
        val activity = ProgramHost.launch().get()
        ProgramHost.open(activity, R.id.homeFragment, null)
        // Waits up to 10 s for the catalogue to load before opening a list that shows it.
        assertTrue(ProgramHost.runUntil({ activity.bookViewModel.onlineBooks.isNotEmpty() }, 10_000))

        tap(activity, R.id.see_all_fec)
        assertEquals(R.id.featureFragment, ProgramHost.destination(activity))
        // The featured screen holds 22 books, against 44 in the online list.
        assertTrue(ProgramHost.runUntil({ shown<RecyclerView>(activity, R.id.feature_rec).adapter!!.itemCount == 22 }, 5_000))
        assertTrue(shown<RecyclerView>(activity, R.id.feature_rec).layoutManager is GridLayoutManager)
        tap(activity, R.id.list_ic)
        assertFalse(shown<RecyclerView>(activity, R.id.feature_rec).layoutManager is GridLayoutManager)
        // The default true is passed so that reading false proves the list choice was written, not
        // just absent.
        assertFalse(activity.getSharedPreferences("setFeature", Context.MODE_PRIVATE).getBoolean("Finished", true))

        // Opened again, the list keeps the layout chosen.
        activity.onBackPressedDispatcher.onBackPressed()
        ProgramHost.run(500)
        tap(activity, R.id.see_all_fec)
        val list = shown<RecyclerView>(activity, R.id.feature_rec)
        assertFalse(list.layoutManager is GridLayoutManager)
        // In list layout the grid icon is shown so the user can switch back.
        assertEquals(View.VISIBLE, shown<View>(activity, R.id.grid_ic).visibility)

        // The fourth featured book (the catalogue's eighth row) opens in book detail.
        list.scrollToPosition(3)
        assertTrue(ProgramHost.runUntil({ list.findViewHolderForAdapterPosition(3) != null }, 5_000))
        list.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // Gives the navigation to book detail a second to finish.
        ProgramHost.run(1000)
        assertEquals(R.id.bookDetailFragment, ProgramHost.destination(activity))
        assertTrue(ProgramHost.runUntil({ shown<TextView>(activity, R.id.name).text.toString() == "Adventures of Huckleberry Finn" }, 5_000))
    }

    @Test
    fun onlineListSortsByTitleAndDateAndItsSearchBoxFilters() {
        ProgramHost.pastFirstRun()
        val activity = ProgramHost.launch().get()
        assertTrue(ProgramHost.runUntil({ activity.bookViewModel.onlineBooks.isNotEmpty() }, 10_000))
        ProgramHost.open(activity, R.id.onlineBookFragment, null)
        val adapter = shown<RecyclerView>(activity, R.id.online_rec).adapter as OnlineBookAdapter2
        // The adapter holds the full catalogue of 44 books before any sort or filter.
        assertEquals(44, adapter.itemCount)

        tap(activity, R.id.sort_icon)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.sort_name_asc).performClick()
        ProgramHost.run(300)
        val titles = adapter.books.map { it.title.lowercase() }
        assertEquals(44, titles.size)
        // Compared lowercase because the sort is checked as case-insensitive. On failure the
        // message prints the whole title list.
        assertTrue(titles.toString(), titles.zipWithNext().all { (a, b) -> a <= b })
        assertEquals("A Christmas Carol in Prose; Being a Ghost Story of Christmas", adapter.books[0].title)

        tap(activity, R.id.sort_icon)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.file_date).performClick()
        ProgramHost.run(300)
        val dates = adapter.books.map { it.issueDate!! }
        // Date sort is newest first: each issueDate is no earlier than the next one, and every
        // book must have one.
        assertTrue(dates.toString(), dates.zipWithNext().all { (a, b) -> a >= b })
        assertEquals("The Call of the Wild", adapter.books[0].title)

        tap(activity, R.id.search_icon)
        shown<TextView>(activity, R.id.search_edit).text = "Adventures"
        ProgramHost.run(300)
        // The filter matches "Adventures" anywhere in a title, not only at its start, and ignores
        // the other 40 books.
        assertEquals(setOf("Alice's Adventures in Wonderland", "The Adventures of Sherlock Holmes",
            "The Adventures of Tom Sawyer", "Adventures of Huckleberry Finn"), adapter.books.map { it.title }.toSet())
        assertEquals(View.GONE, shown<View>(activity, R.id.no_book_icon).visibility)
        shown<TextView>(activity, R.id.search_edit).text = "zzzq"
        ProgramHost.run(300)
        // A search with no match empties the adapter and shows the no-book icon.
        assertEquals(0, adapter.itemCount)
        assertEquals(View.VISIBLE, shown<View>(activity, R.id.no_book_icon).visibility)
        shown<TextView>(activity, R.id.search_edit).text = ""
        ProgramHost.run(300)
        assertEquals("an emptied search shows the whole list again", 44, adapter.itemCount)
    }

    /** Taps a view of the screen shown now, a second after the last tap (the program ignores taps sooner than that). */
    private fun tap(activity: MainActivity, id: Int) {
        // The clock moves on 1 s before the tap, then runs 500 ms after it, so the screen the tap
        // leads to is shown before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        shown<View>(activity, id).performClick()
        ProgramHost.run(500)
    }

    /** A view of the screen shown now (the fragment on top of the graph). */
    private fun <T : View> shown(activity: MainActivity, id: Int): T {
        // primaryNavigationFragment is the nav host's current destination; !! fails the test if no
        // screen is shown.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment!!.requireView().findViewById(id)
    }
}
