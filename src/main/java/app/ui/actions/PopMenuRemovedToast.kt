/*
 * Shows a short toast confirming that a book was removed from the recent list; the fragment must
 * be attached to a context.
 */
package app.ui.actions

import android.widget.Toast
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.fragments.AllFilesFragment

class PopMenuRemovedToast( private val fragment: AllFilesFragment) { fun show() {  Toast.makeText(fragment.requireContext(),fragment.getString(R.string.removed_from_recent), Toast.LENGTH_SHORT).show()
   } }
