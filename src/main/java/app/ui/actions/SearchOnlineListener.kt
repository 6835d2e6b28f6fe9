/*
 * Builds the results listener for the online search screen. It hides the native ad slot when
 * results are empty. On a tap, it copies the result list into the view model and opens the book
 * detail screen for the tapped position.
 */
package app.ui.actions

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import app.ads2.BillingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.adapter.SearchResultAdapter
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.models.OnlineBook
import com.example.ebook.views.fragments.SearchOnlineFragment

/**
 * The getter builds a new listener object on every access.
 */
val SearchOnlineFragment.searchOnlineListener: SearchResultAdapter.SearchResultListener
    get() = object : SearchResultAdapter.SearchResultListener {
    override fun onBooksUpdated(bookList: ArrayList<OnlineBook>) {
        // Empty hides the ad slot; non-empty shows it only while ads are on, and otherwise
        // leaves it as it was.
        if (bookList.isEmpty()) {
            binding.onlineSearchNative.nativeContainerMain.visibility = View.GONE
        } else if (bookList.isNotEmpty() && !BillingManager.hasRemovedAds) {
            binding.onlineSearchNative.nativeContainerMain.visibility = View.VISIBLE
        }
    }

    override fun onItemSelected(position: Int, list: ArrayList<OnlineBook>) {
        // Each tap starts a fresh IO scope; the list copy runs there, and navigation switches to
        // Main.
        val goMain = CoroutineScope(Dispatchers.IO)
        goMain.launch {
            // Clearing before addAll leaves onlineResults holding exactly the tapped list, not the
            // tapped list appended onto older results.
            bookViewModel.onlineResults.clear()
            bookViewModel.onlineResults.addAll(list)
            withContext(Dispatchers.Main) {

                try {
                    val navController =
                        this@searchOnlineListener.findNavController()
                    val arg = Bundle()
                    arg.putInt("position", position)
                    arg.putInt("whichfragment", 6)
                    // navigate throws IllegalArgumentException when this action is not available
                    // from the current destination, as on a second tap after the screen has
                    // already changed; that case is ignored.
                    navController.navigate(
                        R.id.action_searchOnlineFragment_to_bookDetailFragment, arg, null
                    )
                } catch (_: IllegalArgumentException) {
                }
            }
        }
    }


}
