package app.ui.actions

import android.content.Intent
import com.example.ebook.views.activities.MainActivity
import com.example.ebook.views.fragments.SettingFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class SettingAlertDialogTask(private val fragment: SettingFragment) {

    suspend fun execute() {
        // Settings must be saved before the process exits below.
        fragment.awaitSettings()
        delay(100)
        withContext(Dispatchers.Main) {
            fragment.alertDialog.dismiss()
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
