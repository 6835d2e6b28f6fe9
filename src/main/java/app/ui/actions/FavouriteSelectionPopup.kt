/*
 * Builds the selection-menu popup for FavouriteFragment from the selction_menu layout and shows it
 * as a drop-down under binding.menu. The window is stored in fragment.popUp and
 * fragment.isPopupShowing is set to true. FavouritePopupDismissListener is attached before
 * showing, so outside touches and explicit dismissals both notify the fragment. The share,
 * remove-from-favourites and delete entries each get an action object built on the same fragment.
 */
package app.ui.actions

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norronex.reader.pdf.book.ebookreader.R
import utils.ClickTracker.setDebouncedClickListener
import com.example.ebook.views.fragments.FavouriteFragment

/**
 * Usable as a () -> Unit callback; every call creates a fresh PopupWindow and overwrites
 * fragment.popUp.
 */
class FavouriteSelectionPopup(val fragment: FavouriteFragment)  : ()-> Unit {
    override fun invoke() {
        // A null context fails this non-null cast, so the fragment must be attached when the
        // callback runs.
        val inflater = fragment.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupView: View = inflater.inflate(R.layout.selction_menu, null)
        // Initialize PopupWindow
        fragment.popUp = PopupWindow(fragment.requireContext())
        val blurColor =  ContextCompat.getColor(fragment.requireContext(), R.color.blur)
        // Set blur-colored background for the popup window
        val colorDrawable = ColorDrawable(blurColor)
        fragment.popUp.setBackgroundDrawable(colorDrawable)
        // Because a background drawable is set, touches outside the window close it and run the
        // dismiss listener.
        fragment.popUp.isOutsideTouchable = true
        fragment.popUp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        fragment.popUp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Set popup view
        fragment.popUp.contentView = popupView

        // Listen for dismissal of popup window
        fragment.popUp.setOnDismissListener(FavouritePopupDismissListener(fragment))

        // Show popup below the trigger view
        fragment.popUp.showAsDropDown(fragment.binding.menu,0, 0)
        // The flag is set after showAsDropDown, so it is true only once the window has been shown.
        fragment.isPopupShowing = true

        val share = popupView.findViewById<TextView>(R.id.share)
        val delete =  popupView.findViewById<TextView>(R.id.delete)
        val removeFav =  popupView.findViewById<TextView>(R.id.remove_fav)
        share.setDebouncedClickListener(fragment.requireContext(),"delete from selection menu Clicked", 0L, action = FavouriteLaunchAction(fragment))
        // The remove-from-favourites entry is handled by FavouritePopupDismissAction.
        removeFav.setDebouncedClickListener(fragment.requireContext(),"fav fragment remove from fav selection clicked", 0L, action = FavouritePopupDismissAction(fragment))
        delete.setDebouncedClickListener(fragment.requireContext(),"delete from selection menu Clicked", 0L, action = FavouriteDeleteAction(fragment))

    }
}
