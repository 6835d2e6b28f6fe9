/*
 * Handles the favourites popup action: with several books selected it builds a content URI for
 * each and starts a multi-file share, and otherwise it hands off to the single-book action,
 * switching to the main thread for UI work.
 */
package app.ui.actions

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import com.example.ebook.views.fragments.FavouriteFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WindowPopUpLoader (private val fragment: FavouriteFragment) : suspend (CoroutineScope) -> Unit {
   override suspend fun invoke(scope: CoroutineScope) = invoke()
   suspend operator fun invoke() {
      // Zero or one selected book takes the else branch, where the open action checks for an empty
      // selection.
      if (fragment.selectedBooks.size > 1) {
         val uriList = ArrayList<Uri>()
         for (bookInfo in fragment.selectedBooks) {
            val context: Context = fragment.requireContext()
            // A content URI lets the receiving app read the file; getUriForFile throws if the path
            // lies outside the provider's configured roots.
            val path =FileProvider.getUriForFile(
               context,   "com.norronex.reader.pdf.book.ebookreader.provider", File(bookInfo.path) )
            uriList.add(path)
         }; withContext(Dispatchers.Main) {  WindowPopUpShareAction(fragment, uriList).share()
         }
      } else {
         withContext(Dispatchers.Main) {WindowPopUpOpenAction(fragment).open()
         }
   }  }  }
