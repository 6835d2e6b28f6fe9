/*
 * Builds the selection-menu popup for AllFilesFragment and shows it as a drop-down under the
 * fragment's menu view. The new window is stored in fragment.popUp, and fragment.popUpShowing is
 * raised so the fragment can tell that one is open. PopupDismissListener is attached before the
 * window is shown, so closing it reaches the fragment. Each menu entry gets an action object built
 * on the same fragment. The remove-recent entry is hidden but still gets its listener.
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
import com.example.ebook.views.fragments.AllFilesFragment

/**
 * Implements () -> Unit so an instance can be passed as a plain callback; each call replaces
 * whatever window fragment.popUp held before.
 */
class AllFilesSelectionPopup(val fragment: AllFilesFragment): ()-> Unit {
    override fun invoke() {
        val selectionMenu = fragment.binding.menu
        // The cast is to a non-null LayoutInflater, so a fragment whose context is null makes this
        // line throw rather than continue.
        val inflater = fragment.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The view is inflated with a null parent, so the width and height set on the window below
        // decide its size.
        val popupView: View = inflater.inflate(R.layout.recent_window_pop_up, null)
        // Initialize PopupWindow
        fragment.popUp = PopupWindow(fragment.requireContext())
        val blurColor =  ContextCompat.getColor(fragment.requireContext(), R.color.blur)

        // Set blur-colored background for the popup window
        val colorDrawable = ColorDrawable(blurColor)
        fragment.popUp.setBackgroundDrawable(colorDrawable)
        // With a background drawable set, a touch outside the window dismisses it, which then runs
        // the dismiss listener attached below.
        fragment.popUp.isOutsideTouchable = true
        fragment.popUp.width = ViewGroup.LayoutParams.WRAP_CONTENT
        fragment.popUp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Set popup view
        fragment.popUp.contentView = popupView
        // Listen for dismissal of popup window
        fragment.popUp.setOnDismissListener(PopupDismissListener(fragment))
        // Show popup below the trigger view
        fragment.popUp.showAsDropDown(selectionMenu,0, 0)
        fragment.popUpShowing = true

        val removeRecent = popupView.findViewById<TextView>(R.id.remove_recent)
        val addToFav = popupView.findViewById<TextView>(R.id.add_to_fav)
        val share = popupView.findViewById<TextView>(R.id.share)
        val delete =  popupView.findViewById<TextView>(R.id.delete)
        // The entry is hidden, so its listener only matters if something makes the view visible
        // again.
        removeRecent.visibility = View.GONE
        removeRecent.setDebouncedClickListener(fragment.requireContext(),"remove recent from selection menu Clicked", 0L, action = DeleteSelectedAction(fragment))
        addToFav.setDebouncedClickListener(fragment.requireContext(),"add fav from selection menu Clicked", 0L,   action = ProcessSelectedFilesAction(fragment))
        share.setDebouncedClickListener(fragment.requireContext(),"delete from selection menu Clicked", 0L,   action = AllFilesFragmentAction(fragment))
        delete.setDebouncedClickListener(fragment.requireContext(),"delete from selection menu Clicked", 0L, action = DeleteDialogAction(fragment))
    }
}
