/*
 * Shares the books selected in the all-files fragment. With more than one selection it builds
 * content URIs through FileProvider and sends them in one multiple-item send intent; otherwise it
 * hands the first selected path to the view model's single-book share. UI work switches to the
 * main thread, and after a share is started the selection is cleared and the popup dismissed.
 */
package app.ui.actions

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.content.FileProvider
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.fragments.AllFilesFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class AllFilesShareFiles(private val fragment: AllFilesFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = invoke()
    suspend operator fun invoke() {
        // A size of 0 or 1 goes to OpenSingleFile, which does nothing at all, not even dismissing
        // the popup, when the selection is empty.
        if (fragment.selectedBooks.size > 1) {
            val uris = ArrayList<Uri>()
            for (info in fragment.selectedBooks) {
                // Each path becomes a content URI under this fixed authority, which has to match
                // the one declared for the app's FileProvider.
                val uri = FileProvider.getUriForFile(
                    fragment.requireContext(),
                    "com.norronex.reader.pdf.book.ebookreader.provider",
                    File(info.path)
                )
                uris.add(uri)
            }
            withContext(Dispatchers.Main) {
                ShareFilesIntent(fragment, uris).invoke()
            }
        } else {
            withContext(Dispatchers.Main) {
                OpenSingleFile(fragment).invoke()
            }
        }
    }

    internal class ShareFilesIntent(
        private val fragment: AllFilesFragment,
        private val uris: ArrayList<Uri>
    ) {
        suspend operator fun invoke() {
            val context = fragment.requireContext()
            try {
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND_MULTIPLE
                // The wildcard type lets selections of mixed file formats go out in one intent.
                shareIntent.type = "*/*"
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    "I've been using "+fragment.getString(R.string.app_name)+" to read documents. Check out app at:" +
                            "https://play.google.com/store/apps/details?id=com.norronex.reader.pdf.book.ebookreader"
                )
                shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                context.startActivity(shareIntent)
            } catch (e: Exception) {
                // A failed start, such as no app handling the intent, is only logged; the reset
                // and dismissal below still run.
                Log.i("info", " $e ")
            }
            fragment.resetSelection()
            fragment.popUp.dismiss()
        }
    }

    internal class OpenSingleFile(
        private val fragment: AllFilesFragment
    ) {
        suspend operator fun invoke() {
            if (fragment.selectedBooks.isNotEmpty()) {
                fragment.bookViewModel
                    .shareBook(fragment.requireContext(), fragment.selectedBooks[0].path)
                fragment.resetSelection()
                fragment.popUp.dismiss()
            }
        }
    }
}
