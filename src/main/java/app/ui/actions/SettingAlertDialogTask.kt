package app.ui.actions

import android.content.Intent
import com.example.ebook.views.activities.MainActivity
import com.example.ebook.views.fragments.SettingFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SettingAlertDialogTask(private val fragment: SettingFragment) {

    /** Runs execute on the IO dispatcher; for the Java callers. */
    fun start() {
        CoroutineScope(Dispatchers.IO).launch { execute() }
    }

    suspend fun execute() {
        // The data must be cleared before the process exits below.
        SettingFragment.clearData(fragment)
        delay(100)
        withContext(Dispatchers.Main) {
            fragment.dialog.dismiss()
            val activity = fragment.activity ?: return@withContext

            // Relaunch the main screen, then end the process
            if (activity is MainActivity) {
                activity.finish()
                fragment.startActivity(Intent(activity, MainActivity::class.java))
            }

            // This runs for any host activity, so the process ends even when no relaunch was
            // started.
            System.exit(0)
        }
    }
}
