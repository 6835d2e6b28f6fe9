/*
 * Passes the first selected book's path to the view model's shareBook, then clears the selection
 * and closes the popup; it does nothing when nothing is selected.
 */
package app.ui.actions

import com.example.ebook.views.fragments.FavouriteFragment

class WindowPopUpOpenAction(  private val fragment: FavouriteFragment   ) {  fun open() {  if(!fragment.selectedBooks.isEmpty()) {
         fragment.bookViewModel.shareBook(fragment.requireContext(),  fragment.selectedBooks[0].path  )
          fragment.resetSelection()
          fragment.popUp.dismiss()
      }  }   }
