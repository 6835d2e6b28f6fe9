/*
 * Turns the downloads adapter's events into actions on DownloadFragment. A tap picks a reader by
 * the file ending: a PDF is first test-opened, and an EPUB goes straight to an activity. The menu
 * icon builds a popup that is stored on the fragment and filled in by a background loader.
 * Selection events swap the toolbar icons and keep the selected count up to date.
 */
package ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import app.pdf.PdfDocument2
import app.ui.actions.DownloadMenuListener
import app.ui.actions.DownloadPopMenuLoader
import app.ui.adapter.DownloadAdapter
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.DownloadFragment
import com.example.ebook.views.fragments.EpubViewer
import com.norronex.reader.pdf.book.ebookreader.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * What the downloads list reports to its screen: a tapped book opens in its reader, the menu
 * icon opens the book's popup menu, and a long press starts selecting books.
 */
class Reporter(private val fragment: DownloadFragment) : DownloadAdapter.DownloadAdapterListener {

    /**
     * The position indexes the adapter's current books list, so it has to match the list as it is
     * drawn on screen.
     */
    override fun onItemClick(position: Int) {
        val book = fragment.adapter.books[position]
        // A recorded size of zero or below counts as a corrupt file, and no reader is tried.
        if (book.size <= 0) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.file_is_corrupt), Toast.LENGTH_SHORT).show()
        } else if (book.path.endsWith(".pdf")) {
            // A file that cannot be opened without a password gets the password dialog.
            val locked = try {
                // This opens the PDF with no password only to test it, and any exception counts as
                // locked.
                PdfDocument2(book.path, null)
                false
            } catch (e: Exception) {
                true
            }
            if (locked) {
                fragment.showBookDialog(R.layout.encypted_dialog, book)
            } else if (fragment.findNavController().currentDestination?.id == R.id.downloadFragment) {
                // These are the same arguments the PDF reader gets from the search screen: the
                // book, the string "null" for no password, and false.
                val bundle = Bundle().apply {
                    putParcelable("key", book)
                    putString("key2", "null")
                    putBoolean("key3", false)
                }
                fragment.findNavController().navigate(R.id.action_downloadFragment_to_pdfReader, bundle)
            }
        } else if (book.path.endsWith(".epub")) {
            // An EPUB opens EpubViewer as an activity through the title and path extras, not
            // through the nav graph; files with any other ending do nothing.
            val intent = Intent(fragment.context, EpubViewer::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                putExtra("title", book.name)
                putExtra("path", book.path)
            }
            // If the fragment has no activity at this point, no reader starts.
            fragment.activity?.startActivity(intent)
        }
    }

    override fun onMenuClicked(view: ImageView, book: BookInfo) {
        // The menu is kept on the fragment so that both the click listener and the loader reach
        // this same instance.
        fragment.popupMenu = PopupMenu(fragment.requireContext(), view)
        fragment.popupMenu.menuInflater.inflate(R.menu.pop_menu, fragment.popupMenu.menu)
        fragment.popupMenu.setOnMenuItemClickListener(DownloadMenuListener(book, fragment))
        // The loader sets the favourite item's title, then shows the menu.
        CoroutineScope(Dispatchers.IO).launch { DownloadPopMenuLoader(fragment, book).load() }
    }

    /**
     * A count of zero leaves selection mode; otherwise the all-selected icon shows only when every
     * book is picked, e.g. 3 of 3, and the label reads, say, "2 selected".
     */
    override fun onSelectionCountChanged(count: Int) {
        if (count == 0) {
            fragment.resetViews()
        } else {
            fragment.binding.selected.setImageResource(
                if (count == fragment.adapter.books.size) R.drawable.select_all else R.drawable.unselected_ic
            )
            fragment.binding.emptyText.text = "$count ${fragment.getString(R.string.selected)}"
        }
    }

    /**
     * The sort, search and layout icons give way to the select-all and menu icons while books are
     * being selected.
     */
    override fun onSelectionModeStarted() {
        fragment.binding.gridIc.visibility = View.GONE
        fragment.binding.listIc.visibility = View.GONE
        fragment.binding.search.visibility = View.GONE
        fragment.binding.sortIcon.visibility = View.GONE
        fragment.binding.selected.visibility = View.VISIBLE
        fragment.binding.menu.visibility = View.VISIBLE
        // Rows show their check boxes once a book is selected and they are bound again.
        fragment.adapter.notifyDataSetChanged()
    }
}
