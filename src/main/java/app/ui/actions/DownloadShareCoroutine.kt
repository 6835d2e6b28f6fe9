/*
 * Shares the books selected in the download list through the system share chooser. With more than
 * one selection it builds a content URI for each file and sends them all in one multi-item intent.
 * With exactly one selection it passes the path to the view model's shareBook. In both cases the
 * fragment's views are then reset and its popup dismissed on the main thread.
 */
package app.ui.actions

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.widget.Toast
import androidx.core.content.FileProvider
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.fragments.DownloadFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

suspend fun shareSelectedBooks(fragment: DownloadFragment){
    if(fragment.selectedBooks.size>1){
        val uris:ArrayList<Uri> = arrayListOf()
        fragment.selectedBooks.forEach {
            // These URIs are built before the switch to Main, so this runs on the caller's
            // dispatcher. The authority string must match a FileProvider the app declares for
            // these files.
            val uri = FileProvider.getUriForFile(fragment.requireContext(),
                "com.norronex.reader.pdf.book.ebookreader.provider",
                File(it.path))
            uris.add(uri)
        }
        withContext(Dispatchers.Main){
            fragment.apply {
                val context = requireContext()
                try {
                    val intent = Intent()
                    intent.apply {
                        action = Intent.ACTION_SEND_MULTIPLE
                        // A wildcard MIME type lets files of different types go out in one intent.
                        type = "*/*"
                        putExtra(
                            Intent.EXTRA_TEXT,
                            "I've been using "+getString(R.string.app_name)+" to read documents. Check out app at:https://play.google.com/store/apps/details?id=com.norronex.reader.pdf.book.ebookreader"
                        )
                        putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris)
                    }
                    context.startActivity(intent)
                } catch (e: Exception) {
                    Log.i("info", " $e ")
                    Toast.makeText(context, "Unable to share the selected books", Toast.LENGTH_SHORT).show()
                }
                // Runs whether or not startActivity threw, so the selection is cleared even after
                // the failure toast.
                resetViews()
                popUp.dismiss()
            }
        }
    } else {
        withContext(Dispatchers.Main){
            // With nothing selected nothing happens, and the views and popup are left unchanged.
            if(fragment.selectedBooks.isNotEmpty()){
                val filePath = fragment.selectedBooks[0].path
                fragment.bookViewModel.shareBook(fragment.requireContext(), filePath)
                fragment.resetViews()
                fragment.popUp.dismiss()
            }
        }
    }
}
