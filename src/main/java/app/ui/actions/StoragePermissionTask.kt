/*
 * Checks storage access for the download screen and stops its refresh spinner on the main thread
 * only when access is granted; without access the spinner is left running.
 */
package app.ui.actions

import android.os.Build
import android.os.Environment
import com.example.ebook.views.fragments.DownloadFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StoragePermissionTask(private val fragment: DownloadFragment) {  suspend operator fun invoke() {
   val hasStoragePermission = checkStoragePermission()
   if (hasStoragePermission) {   withContext(Dispatchers.Main) { StoragePermissionRefreshUpdater(fragment).update() }
   }  }   private fun checkStoragePermission(): Boolean {
      val viewModel = fragment.bookViewModel
         // Below Android 6 access counts as granted, from Android 11 all-files access decides, and
         // in between the view model's permission check decides.
         return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) { Environment.isExternalStorageManager()
            } else { if (viewModel.hasStoragePermission()) true else { viewModel.hasStoragePermission(); false }
            }
        } else true
   }}
