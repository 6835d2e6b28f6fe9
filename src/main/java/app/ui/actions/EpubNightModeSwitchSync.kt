/*
 * Sets the epub viewer's night-mode switch from the flag the view model returns for the current
 * book path, doing the lookup on the calling dispatcher and the switch change on the main thread.
 */
package app.ui.actions

import androidx.appcompat.widget.SwitchCompat
import com.example.ebook.views.fragments.EpubViewer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EpubNightModeSwitchSync(private val viewer: EpubViewer, private val compat: SwitchCompat?) {
    suspend operator fun invoke() {
        // Any result but true, including null, unchecks the switch; a null switch makes both
        // branches do nothing.
        if (viewer.viewModel().isFinishedAsync(viewer.bookPath) == true) {
            withContext(Dispatchers.Main){
                CheckSwitch(compat).invoke()
            }
        } else {
            withContext(Dispatchers.Main){
                UncheckSwitch(compat).invoke()
            }
        }
    }

    internal class CheckSwitch(
        private val compat: SwitchCompat?
    ) {
        suspend operator fun invoke() {
            compat?.isChecked = true
        }
    }

    internal class UncheckSwitch(
        private val compat: SwitchCompat?
    ) {
        suspend operator fun invoke() {
            compat?.isChecked = false
        }
    }
}
