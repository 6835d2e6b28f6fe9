/*
 * Shows a short toast saying the chosen book is already gone from the recent list; call it from
 * the main thread.
 */
package app.ui.actions

import android.widget.Toast
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.fragments.AllFilesFragment

class PopMenuAlreadyRemovedToast(private val fragment: AllFilesFragment)  {
   fun show() {
      Toast.makeText(fragment.requireContext(), fragment.getString(R.string.already_removed_from_recent), Toast.LENGTH_SHORT).show()
   }
}
