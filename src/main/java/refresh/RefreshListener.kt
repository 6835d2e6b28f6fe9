package refresh

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.actions.StoragePermissionTask
import com.example.ebook.views.fragments.DownloadFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Pull to refresh on the downloads list: the list is built again from the downloads the view
 * model holds, and the spinner stops once storage access is confirmed.
 */
class RefreshListener(private val fragment: DownloadFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.updateList()
        CoroutineScope(Dispatchers.IO).launch { StoragePermissionTask(fragment)() }
    }
}
