/*
 * Opens the web view at the page matching the saved reading percentage for path.
 */
package app.ui.actions

import com.example.ebook.views.fragments.EpubViewer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EpubViewer.loadEpubPage() {

    percentage = viewModel.getPageReached(path) ?: 0
    val web_i = (pages.size.toFloat() * percentage) / 100
    withContext(Dispatchers.Main) {
        // With 10 pages at 35%, web_i is 3.5 and pages[3] loads; 0 or an out-of-range value resets
        // the percentage and loads the first page.
        if (web_i > 0 && pages.size > web_i){
            binding.webView.loadUrl("file://" + pages[web_i.toInt()])
        }else{
            viewModel.updatePercentage(0, path)
            binding.webView.loadUrl("file://" + pages[0])
        }
    }


}
