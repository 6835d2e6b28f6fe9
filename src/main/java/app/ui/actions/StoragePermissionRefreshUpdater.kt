/*
 * Stops the download screen's pull-to-refresh spinner by clearing its refreshing flag.
 */
package app.ui.actions

import com.example.ebook.views.fragments.DownloadFragment

/**
 * Main updater: executed on Dispatchers.Main.
 */
class StoragePermissionRefreshUpdater(private val fragment: DownloadFragment)  {  fun update() {
      fragment.binding.swipeRefresh.isRefreshing = false
   }}
