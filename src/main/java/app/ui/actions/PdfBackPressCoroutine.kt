/*
 * On back press, clears the later flag when the reached page is 1 and the document has exactly one
 * page, using an unawaited IO coroutine.
 */
package app.ui.actions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.example.ebook.views.fragments.PdfReader

suspend fun PdfReader.pdfBackPressCoroutine(){
    val path = args.path
    if (viewModel.getPageReached(path) == 1) {
        val pageCount = viewModel.getPageCount(path)
        if (pageCount == 1) {
            CoroutineScope(Dispatchers.IO).launch {
                updateLater(false, path)
            }
        }
    }
}
