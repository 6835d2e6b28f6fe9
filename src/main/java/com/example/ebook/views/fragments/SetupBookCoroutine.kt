/*
 * Initializes an EPUB viewer: opens and prepares the book, restores the saved page and scroll when
 * the where_i_left preference allows, starts page loading on an IO coroutine, then fills the
 * chapter drawer, wires the quote share and delete buttons and refreshes the page. Any exception
 * from opening or preparing finishes the viewer with a toast and stops setup.
 */
package com.example.ebook.views.fragments

import android.util.Log
import android.widget.Toast
import com.norronex.reader.pdf.book.ebookreader.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.actions.ActionClickListener
import app.ui.actions.ClearQuotesClickListener
import app.ui.actions.EpubChapterMenuListener
import app.ui.actions.loadEpubPage

class SetupBookCoroutine(private val viewer: EpubViewer) {
    operator fun invoke() {
        Log.v("i", "-> setupBook")

        // finish() does not return from this method, so setup returns explicitly after a failure.
        try {
            viewer.openBook()
            viewer.prepareContent()
        } catch (e: Exception) {
            Log.e("i", "-> Failed to initialize book", e)
            viewer.finish()
            Toast.makeText(viewer.viewerContext, viewer.getString(R.string.unable_to_open), Toast.LENGTH_LONG).show()
            return
        }

        if (viewer.pages.isNotEmpty()) {
            // Without the preference, currentPage and currentScroll keep their existing values;
            // with it on, a missing page extra resets the page to 0 and a missing scroll extra
            // leaves the scroll as it was.
            if (viewer.preferences != null && viewer.preferences!!.getBoolean("where_i_left", false)) {

                viewer.currentPage =
                    if (viewer.intent.getStringExtra("currentPage") != null) Integer.parseInt(
                        viewer.intent.getStringExtra("currentPage")!!
                    ) else 0
                if (viewer.intent.getStringExtra("currentScroll") != null) {
                    viewer.currentScroll =Integer.parseInt(
                        viewer.intent.getStringExtra("currentScroll")!!
                    )
                }
            }
            // Loading runs in the background while the rest of setup continues on the calling
            // thread without waiting for it.
            CoroutineScope(Dispatchers.IO).launch {
                viewer.loadEpubPage()
            }
        } else {
            viewer.finish()
            Toast.makeText(viewer.viewerContext, viewer.getString(R.string.unable_to_open), Toast.LENGTH_LONG).show()
        }

        viewer.navigationView = viewer.binding.navView
        for (i in viewer.pages.indices) {
            // The chapter title is the file name up to its first dot, e.g. OEBPS/Text/ch01.xhtml
            // gives ch01; getItem(i) finds the item just added only while the menu starts empty.
            val ar = viewer.pages[i].split("/".toRegex()).toTypedArray()
            val chapterName = ar[ar.size - 1].split("\\.".toRegex()).toTypedArray()
            viewer.navigationView!!.menu.add(chapterName[0])
            viewer.navigationView!!.menu.getItem(i).isCheckable = true
            viewer.navigationView!!.menu.getItem(i)
                .setOnMenuItemClickListener(EpubChapterMenuListener(viewer))
        }

        viewer.binding
        viewer.shareQuotesButton = viewer.binding.navViewQuote.getHeaderView(0).findViewById(R.id.sharequotes)!!
        viewer.deleteQuotesButton = viewer.binding.navViewQuote.getHeaderView(0).findViewById(R.id.deletequotes)!!
        viewer.shareQuotesButton.setOnClickListener(ActionClickListener(viewer, 0))
        viewer.deleteQuotesButton.setOnClickListener(ClearQuotesClickListener(viewer))
        viewer.setupNavigation()
        viewer.refreshPage()
    }
}
