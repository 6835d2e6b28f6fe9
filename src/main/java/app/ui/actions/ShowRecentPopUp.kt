/*
 * Builds a PopupWindow and shows it under the DownloadFragment menu button. It is stored in
 * fragment.popUp and flagged through fragment.popUpShowing, so other code on the fragment can find
 * and dismiss it. Each option row gets a debounced click listener with zero delay and a text
 * label. The dismiss listener PopupDismissListener2 receives the same fragment.
 */
package app.ui.actions

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.fragments.DownloadFragment
import utils.ClickTracker.setDebouncedClickListener

/**
 * Shows the selection-mode PopupWindow in DownloadFragment and wires its
 * option rows (delete, share, add-to-fav); the remove-recent row is hidden.
 */
class ShowRecentPopUp(private val fragment: DownloadFragment) : () -> Unit {
    override fun invoke() {
        val mList = DownloadFragment.bookList
        val layoutInflater = fragment.getContext()?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popUpView: View = layoutInflater.inflate(R.layout.recent_window_pop_up, null)

        // Each call makes a new PopupWindow and assigns it to fragment.popUp, so code that later
        // reaches it through the fragment sees this window.
        fragment.popUp = PopupWindow(fragment.requireContext())
        fragment.popUp.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(fragment.requireContext(), R.color.blur)
            )
        )
        fragment.popUp.setOutsideTouchable(true)
        fragment.popUp.setWidth(WRAP_CONTENT)
        fragment.popUp.setHeight(WRAP_CONTENT)
        fragment.popUp.setContentView(popUpView)
        fragment.popUp.setOnDismissListener(PopupDismissListener2(fragment))

        // Anchored to binding.menu with zero x and y offsets, so it opens directly below that
        // view.
        fragment.popUp.showAsDropDown(
            fragment.binding.menu,
            0,
            0
        )
        fragment.popUpShowing = true

        // The !! requires each id to exist in recent_window_pop_up, and a missing id throws
        // NullPointerException here.
        val removeFromRecent = popUpView.findViewById<TextView>(R.id.remove_recent)!!
        val addToFav = popUpView.findViewById<TextView>(R.id.add_to_fav)!!
        val share = popUpView.findViewById<TextView>(R.id.share)!!
        val delete = popUpView.findViewById<TextView>(R.id.delete)!!

        // The row is hidden but still gets a listener below, so it only responds if something
        // makes it visible again.
        removeFromRecent.visibility = View.GONE

        removeFromRecent.setDebouncedClickListener(fragment.requireContext(), "remove recent from selection menu Clicked", 0L,
            ConfirmDeleteBooksAction(fragment))

        addToFav.setDebouncedClickListener(fragment.requireContext(), "add fav from selection menu Clicked", 0L,
            DownloadFragmentDeleteAction(fragment))

        share.setDebouncedClickListener(fragment.requireContext(), "delete from selection menu Clicked", 0L,
            RefreshDownloadsAction(fragment))

        delete.setDebouncedClickListener(fragment.requireContext(), "delete from selection menu Clicked", 0L,
            DownloadDeleteDialogAction(fragment))
    }
}
