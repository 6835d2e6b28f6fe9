/*
 * Hides the last-read section when the recent list is empty and shows it otherwise; run it on the
 * main thread.
 */
package app.ui.actions

import android.view.View
import com.example.ebook.views.fragments.FavouriteFragment

class RecentListVisibilityUpdater(private val fragment: FavouriteFragment) {   fun update() {   if (fragment.recentBooks.isEmpty()) fragment.binding.lastRead.visibility = View.GONE else fragment.binding.lastRead.visibility = View.VISIBLE
   } }
