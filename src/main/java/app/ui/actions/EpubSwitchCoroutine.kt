/*
 * Toggles a book's finished state from the EPUB viewer. It reads the flag for the viewer's path,
 * then writes the opposite through updateFav on a separate IO coroutine that is not awaited. It
 * also sets the switch to match on the main thread.
 */
package app.ui.actions

import androidx.appcompat.widget.SwitchCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.example.ebook.views.fragments.EpubViewer

/** Runs epubSwitchCoroutine on the IO dispatcher; EpubViewerInitLambda starts it this way. */
fun EpubViewer.launchEpubSwitch(switchCompat: SwitchCompat?) = CoroutineScope(Dispatchers.IO).launch { epubSwitchCoroutine(switchCompat) }

suspend fun EpubViewer.epubSwitchCoroutine(switchCompat: SwitchCompat?) {
    val viewModel2 = viewModel
    val path = this.path

    // A null result counts as not finished, so the else branch sets the flag and checks the
    // switch.
    if ((viewModel2.isFinishedAsync(path) == true)) {
        CoroutineScope(Dispatchers.IO).launch {
            updateFav(false, path)
        }
        withContext(Dispatchers.Main) {
            switchCompat?.isChecked = false
        }
    } else {
        CoroutineScope(Dispatchers.IO).launch {
            updateFav(true, path)
        }
        withContext(Dispatchers.Main) {
            switchCompat?.isChecked = true
        }
    }
}
