/*
 * Fills the favourites screen: it keeps only favourites whose files still exist and adds them to
 * the shared FavouriteFragment.favourites list, then on the main thread shows either an
 * empty-state panel or the list with ads. On MainActivity the ad containers are hidden when the
 * list is empty or has fewer than three books, and are shown only when ads have not been removed
 * and there are three or more.
 */
package app.ui.actions

import android.view.View
import app.ads2.BillingManager
import com.example.ebook.views.activities.MainActivity
import com.example.ebook.views.fragments.FavouriteFragment
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadFavouritesTask(
    private val fragment: FavouriteFragment
) : suspend (CoroutineScope) -> Unit {
    /**
     * Lets the task serve as a suspend (CoroutineScope) -> Unit block; the scope argument is
     * unused.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val favouriteList = fragment.bookViewModel.getFavourites()
        for (i in favouriteList.indices) {
            // Only books whose file still exists on disk are listed
            if (File(fragment.bookViewModel.getFavourites()[i].path).exists()) {
                FavouriteFragment.favourites.add(fragment.bookViewModel.getFavourites()[i])
            }
        }

        withContext(Dispatchers.Main) {
            // This is the same shared list, not a filtered copy.
            val filteredList = FavouriteFragment.favourites

            if (FavouriteFragment.favourites.isEmpty()) {
                fragment.activity?.let {
                    if (it is MainActivity) {
                        it.binding.adContainer.visibility = View.GONE
                        it.binding.adContainer.visibility = View.GONE

                        fragment.binding.favNavigationNative.admobNativeContainerMain.visibility = View.GONE
                    }
                }
                fragment.binding.panel.visibility = View.VISIBLE
            } else {
                fragment.activity?.let {
                    if (it is MainActivity) {
                        if (!BillingManager.hasRemovedAds) {

                            // For example, two favourites keep both ad containers hidden, while
                            // three show them.
                            if (FavouriteFragment.favourites.size < 3) {
                                it.binding.adContainer.visibility = View.GONE
                                it.binding.adContainer.visibility = View.GONE
                                fragment.binding.favNavigationNative.admobNativeContainerMain.visibility = View.GONE
                            } else {
                                it.binding.adContainer.visibility = View.VISIBLE
                                fragment.binding.favNavigationNative.admobNativeContainerMain.visibility = View.VISIBLE
                            }

                        }
                    }
                }
                fragment.binding.panel.visibility = View.GONE
                fragment.adapter.updateBooks("", filteredList)
            }
        }
    }
}
