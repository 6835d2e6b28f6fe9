/*
 * Waits 100 ms, then moves the detail view pager to the argument position on the main thread.
 */
package app.ui.actions

import com.example.ebook.views.fragments.BookDetailFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun initBookDetail(fragment: BookDetailFragment) {
    delay(100)
    withContext(Dispatchers.Main) {
        fragment.binding.viewPager.currentItem = fragment.args.position
    }
}
