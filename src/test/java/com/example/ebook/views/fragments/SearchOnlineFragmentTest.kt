/*
 * Checks the online search screen against the catalogue that the home screen loads into
 * bookViewModel.onlineBooks, waiting up to 10_000 for it to be non-empty before search opens.
 * Typing into search_edit and clicking the author and language chips each narrow
 * SearchResultAdapter's items. A term that matches nothing empties the list and shows
 * no_search_layout.
 */
package com.example.ebook.views.fragments

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.SearchResultAdapter
import com.norronex.reader.pdf.book.ebookreader.R
import host.ProgramHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchOnlineFragmentTest {
    @After
    fun tearDown() = ProgramHost.reset()

    @Test
    fun aTermOrAChipNarrowsTheCatalogueAndNoMatchShowsTheEmptyState() {
        ProgramHost.pastFirstRun()
        val activity = ProgramHost.launch().get()
        ProgramHost.open(activity, R.id.homeFragment, null)
        assertTrue(ProgramHost.runUntil({ activity.bookViewModel.onlineBooks.isNotEmpty() }, 10_000))
        activity.findViewById<View>(R.id.search_icon).performClick()
        ProgramHost.run(500)
        assertEquals(R.id.searchOnlineFragment, ProgramHost.destination(activity))
        val results = activity.findViewById<RecyclerView>(R.id.search_online_rec)
        val adapter = results.adapter as SearchResultAdapter
        val empty = activity.findViewById<View>(R.id.no_search_layout)
        val search = activity.findViewById<TextView>(R.id.search_edit)
        // With nothing typed, the adapter holds the whole catalogue of 22 books.
        assertEquals(22, adapter.itemCount)

        search.text = "Wilde"
        ProgramHost.run(300)
        // "Wilde" matches by author, and the results keep catalogue order.
        assertEquals(listOf("The Picture of Dorian Gray", "The Importance of Being Earnest: A Trivial Comedy for Serious People"),
            adapter.items.map { it.title })

        search.text = "zzzq"
        ProgramHost.run(300)
        assertEquals(0, adapter.itemCount)
        assertEquals(View.VISIBLE, empty.visibility)

        // The author chip (Austen) puts its name in the search box; the language chip (French) matches the language's name.
        activity.findViewById<View>(R.id.author_chip).performClick()
        ProgramHost.run(300)
        assertEquals("Austen", search.text.toString())
        assertEquals(listOf("Emma", "Persuasion"), adapter.items.map { it.title })
        assertEquals(View.GONE, empty.visibility)
        activity.findViewById<View>(R.id.language_chip).performClick()
        ProgramHost.run(300)
        // Only Candide remains, which is not an Austen book, so the language chip's filter does
        // not combine with the earlier Austen term.
        assertEquals(listOf("Candide"), adapter.items.map { it.title })
    }
}
