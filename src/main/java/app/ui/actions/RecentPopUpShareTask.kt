/*
 * Shares the books selected in the recent list. Several go out in one SEND_MULTIPLE intent built
 * from FileProvider content URIs, and a single one goes through the view model's shareBook. After
 * sharing, the fragment leaves selection mode and dismisses its pop-up. Invoking the object runs
 * execute and ignores the scope.
 */
package app.ui.actions

import android.content.Intent
import android.util.Log
import androidx.core.content.FileProvider
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.fragments.RecentFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class RecentPopUpShareTask(private val fragment: RecentFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = execute()

    suspend fun execute() {
        if (fragment.selectedBooks.size > 1) {
            // Each path is turned into a content URI under the app's provider authority before the
            // switch to the main thread.
            val uris = fragment.selectedBooks.map { book ->
                FileProvider.getUriForFile(
                    fragment.requireContext(),
                    "com.norronex.reader.pdf.book.ebookreader.provider",
                    File(book.path)
                )
            }
            withContext(Dispatchers.Main) {
                val ctx = fragment.requireContext()
                try {
                    val intent = Intent().apply {
                        action = "android.intent.action.SEND_MULTIPLE"
                        type = "*/*"
                        putExtra("android.intent.extra.TEXT", "I've been using ${ctx.getString(R.string.app_name)} to read documents. Check out app at:https://play.google.com/store/apps/details?id=com.norronex.reader.pdf.book.ebookreader")
                        putParcelableArrayListExtra("android.intent.extra.STREAM", ArrayList(uris))
                    }
                    ctx.startActivity(intent)
                } catch (e: Exception) {
                    Log.i("info", " $e ")
                }
                fragment.exitSelectionMode()
                fragment.popUp.dismiss()
            }
        } else {
            withContext(Dispatchers.Main) {
                // With nothing selected nothing happens, so selection mode and the pop-up stay as
                // they are.
                if (fragment.selectedBooks.isNotEmpty()) {
                    fragment.bookViewModel.shareBook(
                        fragment.requireContext(),
                        fragment.selectedBooks[0].path
                    )
                    fragment.exitSelectionMode()
                    fragment.popUp.dismiss()
                }
            }
        }
    }
}
