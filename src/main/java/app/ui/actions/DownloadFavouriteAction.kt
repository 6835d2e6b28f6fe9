/*
 * Marks the first selected book of DownloadFragment as a favourite from a coroutine. A record is
 * added through the view model when the DAO reports false, and after a short pause a flag is read
 * back for the same path. Depending on that flag, the favourite flag is set or the book is
 * reported as already added. Both branches then show a toast, reset the fragment's views and
 * dismiss fragment.popUp on the main thread.
 */
package app.ui.actions

import android.widget.Toast
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookDb
import com.example.ebook.views.fragments.DownloadFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class DownloadFavouriteAction(val fragment: DownloadFragment) {
   suspend fun perform(){
       // Only index 0 of selectedBooks is used, so the list must not be empty. Only an explicit
       // false from getFavAsync triggers the insert; true or null skips it.
       if( BookDb.provider.getDatabase(fragment.requireContext()).bookDao().getFavAsync(fragment.selectedBooks[0].path)==false){
           fragment.bookViewModel.addFavorite(fragment.selectedBooks[0])
       }
       // This is a 50 ms pause between the insert above and the read-back below.
       delay(50)
       val isFavorite =  fragment.bookViewModel.isFinishedAsync(fragment.selectedBooks[0].path)
       // Only an explicit false sets the flag; both true and null take the already-added branch.
       if(isFavorite==false) {
           fragment.bookViewModel.updateFavorite(fragment.selectedBooks[0].path, true)
           // The toast, view reset and dismissal touch views, so they run on Dispatchers.Main.
           withContext(Dispatchers.Main) {
               Toast.makeText(
                   fragment.requireContext(),
                   fragment.getString(R.string.add_to_favourite),
                   Toast.LENGTH_SHORT
               ).show()
               // Reset UI
               fragment.resetViews()
               fragment.popUp.dismiss()

           }
       }else{
           withContext(Dispatchers.Main) {
               Toast.makeText(
                   fragment.requireContext(),
                   fragment.getString(R.string.already_added_to_favourite),
                   Toast.LENGTH_SHORT
               ).show()
               // Reset UI
               fragment.resetViews()
               fragment.popUp.dismiss()
           }
       }

    }
}
