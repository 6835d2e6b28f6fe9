package app.ui.actions

import android.view.View
import android.widget.Toast
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.fragments.RecentFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeFromRecent(fragment: RecentFragment, info: BookInfo){
    // The stored recents entry is updated before the in-memory list changes.
    fragment.viewModel.updateRecents(info.path)
    fragment.books.remove(info)
    withContext(Dispatchers.Main){
        // Both branches resubmit the shortened list. Only the empty view differs, and it shows
        // once the last book is removed.
        if(fragment.books.isEmpty()){
            fragment.binding.emptyView.visibility = View.VISIBLE
            fragment.recentAdapter.submitRecents("",fragment.books)
        } else {
            fragment.binding.emptyView.visibility = View.GONE
            fragment.recentAdapter.submitRecents("",fragment.books)
        }
        Toast.makeText(fragment.requireContext(), fragment.getString(R.string.removed_from_recent), Toast.LENGTH_SHORT).show()
    }
}
