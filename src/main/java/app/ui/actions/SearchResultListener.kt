/*
 * Handles the search adapter's callbacks. A result count shows or hides the ad banner. Tapping a
 * result copies the whole result list into the view model's recent books, refreshes the list and
 * opens the detail screen with the tapped position.
 */
package app.ui.actions

import android.view.View
import app.ui.adapter.SearchFileAdapter
import app.ads2.BillingManager
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.SearchFileFragment
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SearchResultListener(searchFileFragment: SearchFileFragment) : SearchFileAdapter.SearchFileListener {
    private val searchFileFragment = searchFileFragment
    override fun onResults(bookList: ArrayList<BookInfo>) {
        // Empty results always hide the banner. Non-empty results show it only when ads have not
        // been removed; otherwise visibility stays as it was.
        if (bookList.isEmpty()){
            searchFileFragment.binding.adLayout.adContainer.visibility = View.GONE

        } else if (bookList.isNotEmpty() && !BillingManager.hasRemovedAds){
            searchFileFragment.binding.adLayout.adContainer.visibility = View.VISIBLE
        }
    }

    override fun onItemSelected(position: Int, list: ArrayList<BookInfo>) {
        // The clear and addAll run on IO before the switch to Main, so the copy is complete before
        // the refresh and navigation happen.
        CoroutineScope(Dispatchers.IO).launch { searchFileFragment.bookViewModel.recentBooks.clear()
            searchFileFragment.bookViewModel.recentBooks.addAll(list)
            withContext(Dispatchers.Main){searchFileFragment.refreshList()
                val navController = searchFileFragment.findNavController()
                val bundle = bundleOf("position" to position, "whichfragment" to 7)
                // Navigation happens only if the current destination defines this action, so a tap
                // after leaving the search screen does nothing instead of making navigate throw.
                if (navController.currentDestination?.getAction(R.id.action_searchFileFragment_to_bookDetailFragment) != null) {
                    navController.navigate(R.id.action_searchFileFragment_to_bookDetailFragment, bundle)
                }
            }
        }
    }
}
