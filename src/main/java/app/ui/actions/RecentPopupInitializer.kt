/*
 * Builds the recent fragment's option popup and shows it under the menu button. It inflates a
 * layout into a new PopupWindow, which it stores in fragment.popUp. It marks the popup as showing,
 * then attaches a debounced click listener to each of four text items. Each listener runs its own
 * action object, built around the same fragment. Because the class is a () -> Unit, it can be
 * passed wherever a plain callback is expected.
 */
package app.ui.actions

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.fragments.RecentFragment
import utils.ClickTracker.setDebouncedClickListener

class RecentPopupInitializer(private val fragment: RecentFragment) : () -> Unit {

    override operator fun invoke() {
        // The fragment must be attached here. With a null context, the cast to the non-null
        // LayoutInflater type throws, and requireContext throws as well.
        val inflater = fragment.context?.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE
        ) as LayoutInflater
        val popUpView = inflater.inflate(R.layout.recent_window_pop_up, null)

        // A fresh PopupWindow replaces any earlier one held in fragment.popUp on every call.
        fragment.popUp = PopupWindow(fragment.requireContext())
        fragment.popUp.apply {
            setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(fragment.requireContext(), R.color.blur)
                )
            )
            isOutsideTouchable = true
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            contentView = popUpView
            setOnDismissListener(RecentDismissListener(fragment))
            // The flag is set before showAsDropDown. The dismiss listener registered just above
            // receives the same fragment.
            fragment.popUpShowing = true
            // The popup is anchored under binding.menu with zero x and y offsets.
            showAsDropDown(fragment.binding.menu, 0, 0)
        }

        val removeRecent = popUpView.findViewById<TextView>(R.id.remove_recent)
        val addToFav = popUpView.findViewById<TextView>(R.id.add_to_fav)
        val share = popUpView.findViewById<TextView>(R.id.share)
        val delete = popUpView.findViewById<TextView>(R.id.delete)

        // The listeners are attached after the popup is already visible. Each passes interval 0L
        // and a label string to setDebouncedClickListener.
        removeRecent.setDebouncedClickListener(
            context = fragment.requireContext(),
            label = "remove recent from selection menu Clicked",
            interval = 0L,
            action = RecentFragmentDeleteAction(fragment)
        )

        // The add_to_fav item is wired to RecentDismissAction.
        addToFav.setDebouncedClickListener(
            context = fragment.requireContext(),
            label = "add fav from selection menu Clicked",
            interval = 0L,
            action = RecentDismissAction(fragment)
        )

        // The share item is wired to RecentFragmentLaunchAction.
        share.setDebouncedClickListener(
            context = fragment.requireContext(),
            label = "share from selection menu Clicked",
            interval = 0L,
            action = RecentFragmentLaunchAction(fragment)
        )

        // The delete item runs RecentDeleteDialogAction. Remove-from-recent uses the separate
        // RecentFragmentDeleteAction.
        delete.setDebouncedClickListener(
            context = fragment.requireContext(),
            label = "delete from selection menu Clicked",
            interval = 0L,
            action = RecentDeleteDialogAction(fragment)
        )
    }
}
