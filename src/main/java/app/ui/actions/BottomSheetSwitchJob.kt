/*
 * Toggles the favourite state of the book open in PdfReader and mirrors the new state on the
 * bottom-sheet switch.
 */
package app.ui.actions

import androidx.appcompat.widget.SwitchCompat
import com.example.ebook.views.fragments.PdfReader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun bottomSheetSwitchJob(fragment: PdfReader, bookSwitch: SwitchCompat?) {
    val path = fragment.args.path
    val isFinished: Boolean? = fragment.viewModel.isFinishedAsync(path)
    // Only true flips to false, while false or null sets true. The update is launched in its own
    // IO coroutine and not awaited, so the switch is set on Main without waiting for it.
    if (isFinished == true) {
        CoroutineScope(Dispatchers.IO).launch {
            fragment.updateFav(fragment.args.path, false)
        }
        withContext(Dispatchers.Main) {
            bookSwitch?.isChecked = false
        }
    } else {
        CoroutineScope(Dispatchers.IO).launch {
            fragment.updateFav(fragment.args.path, true)
        }
        withContext(Dispatchers.Main) {
            bookSwitch?.isChecked = true
        }
    }
}
