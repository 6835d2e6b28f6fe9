/*
 * Writes a precomputed percentage and page count into the detail view's text fields, so it must
 * run on the main thread.
 */
package app.ui.actions

import com.example.ebook.views.fragments.BookDetailFragment

class ChangeIconProgressUpdater(private val fragment: BookDetailFragment,
    private val progress: Int,private val totalPages: Int) {
  fun update() { fragment.binding.progressText.text = "$progress%"
     fragment.binding.pageCountText.text = totalPages.toString()
  }
}
