package ui

import android.content.Context
import com.example.ebook.views.fragments.RecentFragment

/**
 * Grid icon of the recent screen: keeps grid as the chosen layout ("setRecent", "Finished" true)
 * and lays the list out again.
 */
class RecentGridAction(private val fragment: RecentFragment) : () -> Unit {
    override fun invoke() {
        fragment.requireContext().getSharedPreferences("setRecent", Context.MODE_PRIVATE).edit()
            .putBoolean("Finished", true).apply()
        fragment.setupLayoutManager()
    }
}
