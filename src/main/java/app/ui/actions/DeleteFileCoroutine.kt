package app.ui.actions

import android.util.Log
import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.fragments.BookDetailFragment

/**
 * Removes the current page's book by equality, then any favorite or recent whose path matches
 * book.path, then the page itself.
 */
suspend fun BookDetailFragment.DeleteFileCoroutine() {

    if (viewModel.favorites.contains(books[binding.viewPager.currentItem])) {
        viewModel.favorites.remove(books[binding.viewPager.currentItem])
        Log.i("AppSleep", "onResume 7: " + viewModel.favorites.size)

    }
    if (viewModel.recents.contains(books[binding.viewPager.currentItem])) {
        viewModel.recents.remove(books[binding.viewPager.currentItem])
    }
    // break stops after the first path match, so removeAt never shifts indices under the loop.
    for (i in 0 until viewModel.favorites.size) {
        val favorite = viewModel.favorites[i]
        if (favorite.path == book.path) {
            viewModel.favorites.removeAt(i)
            Log.i("AppSleep", "onResume:10 " + viewModel.favorites.size)

            break
        }
    }

    for (i in 0 until viewModel.recents.size) {
        val recent = viewModel.recents[i]
        if (recent.path == book.path) {
            viewModel.recents.removeAt(i)
            break
        }
    }

    // currentItem still holds the removed page's index, which notifyItemRemoved uses below.
    books.remove(books[binding.viewPager.currentItem])
    withContext(Dispatchers.Main) {
        // With no books left, the empty state replaces the adapter update.
        if (books.isEmpty()) {
            showEmptyState()
        } else {
            adapter.updateBooks("", books)
            adapter.notifyItemRemoved(binding.viewPager.currentItem)
        }
        Toast.makeText(
            requireContext(),
            getString(R.string.deleted_successfully),
            Toast.LENGTH_SHORT
        ).show()

    }

}
