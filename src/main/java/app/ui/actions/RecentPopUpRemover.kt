package app.ui.actions

import com.example.ebook.views.fragments.RecentFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun removeRecentPopUp(fragment: RecentFragment){
    // Only the first selected book is removed, both from storage and from recentBooks. The views
    // refresh afterwards.
    fragment.bookViewModel.deleteBook(fragment.selectedBooks[0].path)
    fragment.recentBooks.remove(fragment.selectedBooks[0])
    withContext(Dispatchers.Main){
        fragment.updateViews()
        fragment.popUp.dismiss()
    }
}
