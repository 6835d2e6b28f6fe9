/*
 * Drops the current page's book from the view model's books and recentBooks lists and from the
 * fragment's books list, then, on the main thread, updates the pager or leaves the screen; no file
 * on disk is touched.
 */
package app.ui.actions

import android.util.Log
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.fragments.BookDetailFragment

suspend fun BookDetailFragment.DeleteFileCoroutine() {

    if (bookViewModel.books.contains(books[binding.viewPager.currentItem])) {
        bookViewModel.books.remove(books[binding.viewPager.currentItem])
        Log.i("AppSleep", "onResume 7: " + bookViewModel.books.size)

    }
    if (bookViewModel.recentBooks.contains(books[binding.viewPager.currentItem])) {
        bookViewModel.recentBooks.remove(books[binding.viewPager.currentItem])
    }
    // A second pass removes at most one more entry per list, the first whose path equals
    // book.path, and stops there because removeAt shifts the later indices.
    for (i in 0 until bookViewModel.books.size) {
        val favorite = bookViewModel.books[i]
        if (favorite.path == book.path) {
            bookViewModel.books.removeAt(i)
            Log.i("AppSleep", "onResume:10 " + bookViewModel.books.size)

            break
        }
    }

    for (i in 0 until bookViewModel.recentBooks.size) {
        val recent = bookViewModel.recentBooks[i]
        if (recent.path == book.path) {
            bookViewModel.recentBooks.removeAt(i)
            break
        }
    }

    // Example: books [A, B, C] on page 1 becomes [A, C], and the adapter is told that item 1 left.
    books.remove(books[binding.viewPager.currentItem])
    withContext(Dispatchers.Main) {
        if (books.isEmpty()) {
            // With no books left there is no page to show, so the screen is popped.
            findNavController().popBackStack()
        } else {
            pagerAdapter.updateBooks("", books)
            pagerAdapter.notifyItemRemoved(binding.viewPager.currentItem)
        }
        Toast.makeText(
            requireContext(),
            getString(R.string.deleted_successfully),
            Toast.LENGTH_SHORT
        ).show()

    }

}
