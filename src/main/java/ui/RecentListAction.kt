package ui

import android.content.Context
import com.example.ebook.views.fragments.RecentFragment

/**
 * List icon of the recent screen: keeps list as the chosen layout ("setRecent", "Finished" false)
 * and lays the list out again.
 */
class RecentListAction(private val fragment: RecentFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireContext().getSharedPreferences("setRecent", Context.MODE_PRIVATE).edit()
            .putBoolean("Finished", false).apply()
        fragment.setupLayoutManager()
    }
}
