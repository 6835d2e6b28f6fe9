/*
 * Sends several files through a multi-send intent with a promotional message, then resets the
 * favourites selection and dismisses the popup.
 */
package app.ui.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.fragments.FavouriteFragment

class WindowPopUpShareAction( private val fragment: FavouriteFragment,  private val list: ArrayList<Uri>  ) {   fun share() {
     val context: Context = fragment.requireContext()
      try {
         val intent = Intent()
         intent.action = Intent.ACTION_SEND_MULTIPLE
         intent.type = "*/*" // Accept all file types
         intent.putExtra( Intent.EXTRA_TEXT, "I've been using " + fragment.getString(R.string.app_name) + " to read documents. Check out app at:https://play.google.com/store/apps/details?id=com.norronex.reader.pdf.book.ebookreader" )
          // EXTRA_STREAM carries the content URIs built by the loader.
          intent.putParcelableArrayListExtra(
            Intent.EXTRA_STREAM,list
               )
         context.startActivity(intent)
      } catch (e: Exception) {
          // Failures such as no app handling the send are only logged, and the selection reset
          // below runs either way.
          Log.i("info", " $e ")
      }
      fragment.resetSelection()
      fragment.popUp.dismiss()  }      }
