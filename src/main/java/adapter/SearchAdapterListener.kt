package adapter

import app.ui.adapter.SearchFileAdapter
import com.example.ebook.data.room.BookInfo

/** The actions a file search result hands to its listener. */
const val ADD = 0
const val OPEN = 1
const val DELETE = 2

/**
 * Receives the action chosen on a file search result. The search adapter reports a tapped row,
 * which opens that book.
 */
interface SearchAdapterListener : SearchFileAdapter.SearchFileListener {
    fun handleAction(whichAction: Int, book: BookInfo)

    override fun onResults(arrayList: ArrayList<BookInfo>) {}

    override fun onItemSelected(i: Int, arrayList: ArrayList<BookInfo>) = handleAction(OPEN, arrayList[i])
}
