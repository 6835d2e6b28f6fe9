/*
 * Switches the document fragment between its empty and populated layouts based on the view model's
 * two lists. The list is treated as empty only when both the full list and the filtered list are
 * empty. Both layout changes run on the main thread, and each touches the hosting activity's ad
 * views only when that activity is a MainActivity.
 */
package app.ui.actions

import android.view.View
import com.example.ebook.views.activities.MainActivity
import com.example.ebook.views.fragments.DocumentFragment
import app.ads2.BillingManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DocumentListEmptyCheck(private val fragment: DocumentFragment) {
    suspend operator fun invoke() {
        if (fragment.viewModel().fileList.isEmpty() && fragment.viewModel().filteredList.isEmpty()) {
            withContext(Dispatchers.Main){
                ShowEmptyListState(fragment).invoke()
            }
        } else {
            withContext(Dispatchers.Main){
                ShowNonEmptyListState(fragment).invoke()
            }
        }
    }

    internal class ShowEmptyListState(private val fragment: DocumentFragment) {
        suspend operator fun invoke() {
            // The empty state hides the ad views of both fragment and activity but leaves the
            // sort, view-type, list and header views as they were.
            fragment.binding.emptyLayout.visibility = View.VISIBLE
            fragment.binding.adLayout.adContainer.visibility = View.GONE

            (fragment.activity as? MainActivity)?.let { activity ->
                activity.binding.adFrame.visibility = View.GONE
                activity.binding.adPlaceholder.visibility = View.GONE
            }
        }
    }

    internal class ShowNonEmptyListState(private val fragment: DocumentFragment) {
        suspend operator fun invoke() {
            // Ad views are only shown again while ads have not been removed
            if (!BillingManager.hasRemovedAds) {
                fragment.binding.adLayout.adContainer.visibility = View.VISIBLE
                val activity = fragment.activity
                if (activity != null && activity is MainActivity) {
                    if (!BillingManager.hasRemovedAds) {
                        activity.binding.adFrame.visibility = View.VISIBLE
                    }
                }
            }

            // These views are shown whether or not ads were removed; the activity's ad placeholder
            // hidden by the empty state is not shown again here.
            fragment.binding.emptyLayout.visibility = View.GONE
            fragment.binding.sortButton.visibility = View.VISIBLE
            fragment.binding.viewTypeButton.visibility = View.VISIBLE
            fragment.binding.recyclerView.visibility = View.VISIBLE
            fragment.binding.headerLayout.visibility = View.VISIBLE
        }
    }
}
