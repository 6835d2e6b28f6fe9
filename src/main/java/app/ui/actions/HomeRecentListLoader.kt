/*
 * Builds the home screen's reading-now section from the DAO's read-now query. Book files that
 * still exist are gathered, at most ten of them. The shared list and the section's views are then
 * updated on the main thread.
 */
package app.ui.actions

import android.util.Log
import android.view.View
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.HomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Fills the shared HomeFragment.recentBookInfos with every stored book whose file still exists, in
 * recent-rows order. The books are collected off the main thread; the shared list is replaced on it.
 */
suspend fun loadHomeRecentList(fragment: HomeFragment) {
    val books = ArrayList<BookInfo>()
    try {
        // The DAO is queried again in each round for the check and the add, while the loop's range
        // comes from the first call.
        for (i in fragment.bookViewModel.repository.dao.getReadNowBooks().indices) {
            if (File(fragment.bookViewModel.repository.dao.getReadNowBooks()[i].path).exists()) {
                books.add(fragment.bookViewModel.repository.dao.getReadNowBooks()[i])
            }
            // Keep at most 10 recent books
            if (books.size == 10) {
                break
            }
            Log.i("TAG", "recentList: ${books.size}")
        }
    } catch (e: IllegalStateException) {
        Log.i("TAG", "recentList: ", e)
    } catch (e: Exception) {
        // Other exceptions are ignored
    }

    withContext(Dispatchers.Main) {
        // Clearing and refilling keeps the same list object, and that object is what the adapter
        // gets as items.
        HomeFragment.recentBookInfos.clear()
        HomeFragment.recentBookInfos.addAll(books)
        // With no books, the heading, the see-all link and the list are all hidden.
        if (HomeFragment.recentBookInfos.isEmpty()) {
            fragment.binding.readingNow.visibility = View.GONE
            fragment.binding.seeAllRec.visibility = View.GONE
            fragment.binding.recyclerList.visibility = View.GONE
            fragment.binding.readingNow.visibility = View.GONE
        } else {
            fragment.binding.readingNow.visibility = View.VISIBLE
            fragment.binding.readingNow.visibility = View.VISIBLE
            fragment.binding.seeAllRec.visibility = View.VISIBLE
            fragment.binding.recyclerList.visibility = View.VISIBLE
            val adapter = fragment.recentAdapter
            adapter.items = HomeFragment.recentBookInfos
            if (HomeFragment.recentBookInfos.isNotEmpty()) {
                adapter.notifyDataSetChanged()
            }
        }
    }
}
