package com.example.ebook.views.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads2.BillingManager
import app.binding2.LibraryBinding
import app.download.FileFetcher
import app.ui.actions.ActionDocumentToBookDetail
import app.ui.actions.ChapterSelectAction
import app.ui.actions.DocumentToDownloadNavAction
import app.ui.actions.DocumentToSearchNavAction
import app.ui.actions.HiltDocumentFragment
import app.ui.actions.NavigateToAllFilesAction
import app.ui.actions.OpenDocumentAction
import app.ui.actions.RecentListLoader
import app.ui.actions.StoragePermissionAction
import app.ui.adapter.DocumentAdapter
import app.ui.adapter.DocumentAdapter2
import app.viewmodel.BookViewModel
import androidx.navigation.fragment.findNavController
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.activities.MainActivity
import com.norronex.reader.pdf.book.ebookreader.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * The files tab: the storage-permission card, the PDF and EPUB files found on the device, those in
 * Downloads, and a button that opens the last book read.
 */
class DocumentFragment : HiltDocumentFragment() {
    lateinit var binding: LibraryBinding
    lateinit var bookViewModel: BookViewModel
    lateinit var dialog: Dialog

    /** True shows the password masked in the password dialog. */
    @JvmField var hidePassword = true

    /** Recent books whose files still exist, newest first; the last-read button opens the first. */
    @JvmField val recentFiles = ArrayList<BookInfo>()

    val cachePath = "file:///data/user/0/com.norronex.reader.pdf.book.ebookreader/cache/"

    val fileAdapter by lazy { DocumentAdapter(this) }
    val downloadAdapter by lazy { DocumentAdapter2(this) }

    private val loadJobs = SupervisorJob()
    private val loadLock = Mutex()

    companion object {
        /** The files in Downloads shown here; the book detail pager reads it as list 8. */
        @JvmField var pdfList = ArrayList<BookInfo>()

        /** The device files shown here; the book detail pager reads it as list 9. */
        @JvmField var epubList = ArrayList<BookInfo>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // As on the other tabs: the bottom navigation, and the ad container unless ads are removed,
        // come back when this view is made again (after a detail or list that hid them).
        val activity = activity
        if (activity is MainActivity) {
            if (!BillingManager.hasRemovedAds) activity.binding.adContainer.visibility = View.VISIBLE
            activity.binding.bottomNavigation.visibility = View.VISIBLE
        }
        binding.secondList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.secondList.adapter = fileAdapter
        binding.list.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.list.adapter = downloadAdapter
        fileAdapter.listener = DocumentAdapter.DocumentItemListener { position ->
            if (findNavController().currentDestination?.id == R.id.documentFragment) {
                findNavController().navigate(ActionDocumentToBookDetail(position, 9))
            }
        }
        downloadAdapter.listener = ChapterSelectAction(this)
        binding.card.setOnClickListener { StoragePermissionAction(this).invoke() }
        binding.caption.setOnClickListener { NavigateToAllFilesAction(this).invoke() }
        binding.label.setOnClickListener { DocumentToDownloadNavAction(this).invoke() }
        binding.icon.setOnClickListener { DocumentToSearchNavAction(this).invoke() }
        binding.fab.setOnClickListener { OpenDocumentAction(this).invoke() }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        loadFiles()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden && view != null) loadFiles()
    }

    override fun onDestroyView() {
        loadJobs.cancelChildren()
        super.onDestroyView()
    }

    fun hasStoragePermission(): Boolean = FileFetcher(requireContext()).checkStoragePermission()

    /**
     * Shows the permission card while storage access is missing; otherwise scans the device and
     * Downloads for PDF and EPUB files and lists them. The recent books are read in both cases.
     */
    fun loadFiles() {
        val granted = hasStoragePermission()
        binding.panelBottom.visibility = if (granted) View.GONE else View.VISIBLE
        val fetcher = FileFetcher(requireContext())
        CoroutineScope(Dispatchers.IO + loadJobs).launch {
            loadLock.withLock {
                recentFiles.clear()
                RecentListLoader(this@DocumentFragment).load()
                if (granted) {
                    bookViewModel.books.clear()
                    FileFetcher.fetchPdfAndEpub(fetcher, bookViewModel) { }
                    bookViewModel.searchResults.clear()
                    FileFetcher.fetchDownloadPdfAndEpub(fetcher, bookViewModel) { }
                }
                withContext(Dispatchers.Main) { showFiles() }
            }
        }
    }

    private fun showFiles() {
        epubList = ArrayList(bookViewModel.books)
        pdfList = ArrayList(bookViewModel.searchResults)
        fileAdapter.items = epubList
        fileAdapter.notifyDataSetChanged()
        downloadAdapter.documents = pdfList
        downloadAdapter.notifyDataSetChanged()
        binding.panel.visibility = if (epubList.isEmpty() && pdfList.isEmpty()) View.VISIBLE else View.GONE
    }
}
