/*
 * Shows a swipeable detail pager over one book list, chosen by a navigation argument, and handles
 * reading, sharing, favouriting and deleting local books and downloading online ones through the
 * system DownloadManager. onCreate fills either books or onlineBooks on an IO coroutine and then
 * runs onCreateSetupJob on the main thread. A download is recorded as a DownloadBook row that
 * pairs a Downloads-folder path, built from the title cut to 25 characters, with the
 * DownloadManager id. DownloadCompleteReceiver reports back through onSuccess, onFailed and
 * onRunning, which match the reported id against the row for the current page and then delete it.
 * Companion functions build the dialogs, open books, close the screen after the timer, check
 * connectivity and chain startServer, getCoverLink and setupRetrofit.
 */
package com.example.ebook.views.fragments

import app.ui.adapter.BookPagerAdapter
import app.ui.adapter.DownloadedAdapter
import app.ads2.InterstitialAdManager
import app.ads2.NativeAdHelper
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.CursorIndexOutOfBoundsException
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.CompositePageTransformer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.fasterxml.jackson.databind.ObjectMapper
import com.google.gson.Gson
import app.ui.actions.BookDetailCoverCallback
import app.ui.actions.BookDownloadListener
import app.ui.actions.FavouriteToggleJob
import app.ui.actions.DeleteBookAction
import app.ui.actions.BookPasswordConfirm
import app.ui.actions.bookReadingCoroutine

import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.models.DownloadBook
import com.example.ebook.data.models.OnlineBook
import com.example.ebook.data.room.BookDb
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.activities.MainActivity
import com.google.android.material.textfield.TextInputEditText
import config.AdConfig
import app.binding2.ReaderPageBinding
import java.io.File
import java.net.ServerSocket
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiService
import network.MultiConverterFactory
import okhttp3.OkHttpClient
import app.download.DownloadCompleteReceiver
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import app.ui.actions.HiltBaseFragment
import app.ui.actions.BookDetailFragmentArgs
import app.ui.actions.CardPageTransformer
import screens.OpeningTimer
import utils.ClickTracker
import utils.ClickTracker.setDebouncedClickListener
import app.viewmodel.BookViewModel

/**
 * Receives download results as the receiver's listener; onCreateView installs each new instance
 * into the static DownloadCompleteReceiver.listener, so only the most recently created view gets
 * callbacks.
 */
@Suppress("DEPRECATION", "UNREACHABLE_CODE")
class BookDetailFragment : HiltBaseFragment(), DownloadCompleteReceiver.DownloadListener {

    /**
     * A separate, unattached instance created in onCreateView; setupRetrofit writes retrofit and
     * apiService onto it, not onto this fragment.
     */
    var detailFragment: BookDetailFragment? = null
    var retrofit: Retrofit? = null
    var apiService: ApiService? = null
    /**
     * The book on the current page; openBook, share and startServer read it, and reading it before
     * it is set throws, which is why onResume checks isInitialized.
     */
    lateinit var book: BookInfo
    /**
     * Must be assigned before onCreateView runs, because that method reads binding.nativeContainer
     * and binding.viewPager before returning binding.root.
     */
    lateinit var binding: ReaderPageBinding
    /**
     * Must be set before onCreate, whose IO coroutine reads it; the callbacks also use its context
     * when the fragment has no view.
     */
    lateinit var bookViewModel: BookViewModel
    /**
     * Replaced each time alertDialog builds a dialog, and multiDialog each time
     * showMultiDownloadsDialog runs; onPause dismisses whichever exists.
     */
    lateinit var dialog: AlertDialog
    lateinit var multiDialog: AlertDialog
    /**
     * Read only when the encrypted-book dialog is built, to pick masked or plain text for the
     * password field.
     */
    var hidePassword: Boolean = true
    lateinit var linearLayoutManager: LinearLayoutManager
    var timer: OpeningTimer? = null
    /**
     * While true, openBook skips starting the PDF reading coroutine.
     */
    var isOpening: Boolean = false
    /**
     * Both are assigned in startServer; getCoverLink dereferences pubBox with !!, so it only works
     * after startServer got that far.
     */
    var server: fn.c_2? = null
    var pubBox: dn.b_2? = null
    /**
     * Built once by getStreamerUrl and then reused, so later changes to portNumber or book do not
     * change the returned URL.
     */
    var streamerUri: Uri? = null
    val pagerAdapter by lazy { BookPagerAdapter(this) }
    val downloadedAdapter by lazy { DownloadedAdapter(this) }
    /**
     * One-shot flag shared by onViewCreated and closeAfterTimer; whichever runs first clears it
     * and starts the only timer.
     */
    var canStartTimer: Boolean = true
    var savedItems = ArrayList<Any>()
    var extraItems = ArrayList<Any>()
    /**
     * Starts at 8080 and is overwritten by startServer with the port findFreePort returns.
     */
    var portNumber: Int = 8080
    val urlFormat = "%s:%d/%s/"
    val localHost = "http://127.0.0.1"
    var bookPath: String = ""
    /**
     * Download URLs are this prefix plus the book's idnum and ".epub".
     */
    val gutenbergUrl = "https://www.gutenberg.org/ebooks/"
    /**
     * Used only to build a path that getCoverLink logs.
     */
    val cachePath = "file:///data/user/0/com.norronex.reader.pdf.book.ebookreader/cache/"
    /**
     * whichFragment selects the source list in onCreate: 0 to 3 and 7 to 9 fill books, 4 to 6 fill
     * onlineBooks, and any other value fills neither.
     */
    val args: BookDetailFragmentArgs by navArgs()
    /**
     * Both lists are filled from an IO coroutine in onCreate and read on the main thread only
     * after its withContext switch.
     */
    val onlineBooks = arrayListOf<OnlineBook>()
    val books = arrayListOf<BookInfo>()
    // Set once onCreate has filled the lists; before that an empty list does not mean nothing to show.
    private var listsFilled = false
    /**
     * Copied into downloadedAdapter each time the multi-downloads dialog opens.
     */
    var downloadedList = arrayListOf<DownloadBook>()
    /**
     * Both rects stay all zero until the posted layout callbacks in onViewCreated fill them with
     * screen positions.
     */
    var startRect = Rect(0, 0, 0, 0)
    var endRect = Rect(0, 0, 0, 0)
    /**
     * -1 means no page is selected; downloadBook stores the current page, and dismissing the
     * multi-downloads dialog resets it to -1.
     */
    var selectedIndex = -1
    /**
     * Registered lazily by downloadBook on the first download and unregistered in onDestroy.
     */
    internal var downloadReceiver: DownloadCompleteReceiver? = null

    init {
        Handler()
    }

    /**
     * With a view, the path expected for the current page is rebuilt and looked up; the download
     * controls come back only if that row's id is the failed id, and the row for the failed id is
     * deleted afterwards either way. Without a view, only the row is deleted.
     */
    override fun onFailed(id: Long) {
        if (view != null) {
            // The title is cut to 25 characters, the same rule downloadBook uses for the file
            // name, so a 30-character title keeps its first 25; an out-of-range page gives an
            // empty name and a path ending in "/.epub".
            val substring = if (binding.viewPager.currentItem >= 0 && binding.viewPager.currentItem < onlineBooks.size) {
                if (onlineBooks[binding.viewPager.currentItem].title.length > 25) {
                    onlineBooks[binding.viewPager.currentItem].title.substring(0, 25)
                } else {
                    onlineBooks[binding.viewPager.currentItem].title
                }
            } else {
                ""
            }
            val file =
                File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/" + substring + ".epub")
            CoroutineScope(Dispatchers.IO).launch {
                // The == true comparison treats a null answer as no row.
                if (BookDb.provider.getDatabase(requireContext().applicationContext).downloadBookDao().existsByPath(file.path) == true) {
                    val downloadId =
                        BookDb.provider.getDatabase(requireContext().applicationContext).downloadBookDao().getIdByPath(file.path) ?: -1L
                    withContext(Dispatchers.Main) {
                        if (downloadId == id) {
                            binding.downloadLayout.visibility = View.VISIBLE
                            binding.downloadButton.visibility = View.VISIBLE
                            binding.preparingGroup.visibility = View.GONE
                        }
                        // Runs whenever a row exists for the current page's path, whether or not
                        // its id matched.
                        downloadFailedUiJob(id, downloadId, this@BookDetailFragment)
                    }
                }
                // Runs after the UI step, so the row is still there while the lookups above use
                // it.
                BookDb.provider.getDatabase(requireContext().applicationContext).downloadBookDao().deleteByIdAsync(id)
            }
        } else {
            // This branch uses the view model's context instead of requireContext and touches no
            // binding.
            GlobalScope.launch(Dispatchers.IO) {
                BookDb.provider.getDatabase(bookViewModel.context).downloadBookDao().deleteByIdAsync(id)
            }
        }
    }

    /**
     * Follows the same matching as onFailed, but first loads the finished row by id so the list
     * job can use it even when the current page shows a different book.
     */
    override fun onSuccess(id: Long) {
        if (view != null) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val downloadBook = BookDb.provider.getDatabase(requireContext().applicationContext).downloadBookDao().getByIdAsync(id)
                    // Same 25-character truncation as downloadBook, so the rebuilt path can equal
                    // the stored one.
                    val substring = if (binding.viewPager.currentItem >= 0 && binding.viewPager.currentItem < onlineBooks.size) {
                        if (onlineBooks[binding.viewPager.currentItem].title.length > 25) {
                            onlineBooks[binding.viewPager.currentItem].title.substring(0, 25)
                        } else {
                            onlineBooks[binding.viewPager.currentItem].title
                        }
                    } else {
                        ""
                    }
                    val file =
                        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/" + substring + ".epub")
                    if (BookDb.provider.getDatabase(requireContext().applicationContext).downloadBookDao().existsByPath(file.path) == true) {
                        val downloadId =
                            BookDb.provider.getDatabase(requireContext().applicationContext).downloadBookDao().getIdByPath(file.path) ?: -1L
                        withContext(Dispatchers.Main) {
                            // The page switches to the downloaded book only when the finished id
                            // belongs to the book on the current page.
                            if (downloadId == id) {
                                downloadReceivingFileJob(id, downloadId, this@BookDetailFragment, file)
                            }
                        }
                    }
                    // Runs for every finished id, matched or not, and may pass a null row when
                    // nothing was stored for this id.
                    withContext(Dispatchers.Main) {
                        binding.preparingGroup.visibility = View.GONE
                        downloadReceivingListJob(downloadBook, this@BookDetailFragment)
                    }
                    Log.i("downloadedCAlled", "onDownloadReceiving fragment: called delete from fragment")
                    BookDb.provider.getDatabase(requireContext().applicationContext).downloadBookDao().deleteByIdAsync(id)
                } catch (e: IndexOutOfBoundsException) {
                }
            }
        } else {
            // With no view, the finished file is added straight into the view model lists so other
            // screens can show it.
            GlobalScope.launch(Dispatchers.IO) {
                val downloadBook = BookDb.provider.getDatabase(bookViewModel.context).downloadBookDao().getByIdAsync(id)
                delay(100L)
                if (downloadBook != null && downloadBook.path != null) {
                    val file = File(downloadBook.path)
                    val info = BookInfo(
                        null,
                        file.path,
                        file.nameWithoutExtension,
                        downloadBook.author,
                        downloadBook.cover,
                        file.extension,
                        (file.length() / 1024).toInt(),
                        0,
                        false,
                        false,
                        file.lastModified().toString(),
                        null,
                        100
                    )
                    // Duplicate checking depends on BookInfo's equality, so a second report for
                    // the same id is added again unless the two objects compare equal.
                    if (!bookViewModel.allBooks.contains(info)) {
                        bookViewModel.allBooks.add(info)
                        // It is a finished download, so the downloads list shows it too.
                        bookViewModel.searchResults.add(info)
                    }
                }
                BookDb.provider.getDatabase(bookViewModel.context).downloadBookDao().deleteByIdAsync(id)
            }
        }
        Log.i("downloadedCAlled", "onDownloadReceiving fragment: called")
    }

    /**
     * Below API 23 this returns false, which is why isPermissionGranted handles those versions
     * itself; 0 is PackageManager.PERMISSION_GRANTED, and either the read or the write permission
     * is enough.
     */
    fun hasStoragePermission(): Boolean {
        return Build.VERSION.SDK_INT >= 23 &&
                (ContextCompat.checkSelfPermission(requireContext(), "android.permission.READ_EXTERNAL_STORAGE") == 0 ||
                        ContextCompat.checkSelfPermission(requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0)
    }

    /**
     * Callers pass the title already cut to 25 characters, so the DownloadManager destination
     * "Downloads/<title>.epub" matches the path stored in the row below.
     */
    @SuppressLint("Range")
    fun downloadBook(url: String, title: String) {
        context?.let {
            MainActivity.nativeAd
            // The receiver is registered once per fragment and kept until onDestroy.
            if (downloadReceiver == null) {
                downloadReceiver = DownloadCompleteReceiver()
                it.registerReceiver(downloadReceiver, IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"))
            }
        }
        // The public Downloads folder is created if missing before the request points its
        // destination there.
        val folder = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath)
        if (!folder.exists()) {
            folder.mkdirs()
        }
        val manager = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = Uri.parse(url)
        val request = DownloadManager.Request(uri)
        try {
            Log.i("count", "downloadBook: first try ")
            // Roaming is disallowed, and Wi-Fi and mobile data are both allowed.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setTitle("$title.epub")
                .setDescription("")
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$title.epub")
        } catch (e: Exception) {
            Log.i("count", "downloadBook: first catch ")
            Log.i("downloadexception", "downloadBook: $e")
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false)
                .setTitle("$title.epub")
                .setDescription("")
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "$title.epub")
        }
        try {
            Log.i("count", "downloadBook: second try ")
            val downloadId = manager.enqueue(request)
            val query = DownloadManager.Query().setFilterById(downloadId)
            Toast.makeText(requireContext(), getString(R.string.downloading_started), Toast.LENGTH_SHORT).show()
            // The completion toast shows only while the pager still shows the page the download
            // began from; the poll ends with the download or with this screen.
            selectedIndex = binding.viewPager.currentItem
            // The poll runs in lifecycleScope, so it is cancelled with the fragment's lifecycle.
            lifecycleScope.launch(Dispatchers.IO) { downloadPollJob(manager, query, this@BookDetailFragment) }
            // The download button is hidden and the preparing state shown until a callback
            // restores or replaces them.
            binding.downloadLayout.visibility = View.GONE
            binding.downloadButton.visibility = View.GONE
            binding.preparingGroup.visibility = View.VISIBLE
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // The row is written in a separate coroutine, so it may land after enqueue; a
                    // callback that arrives first finds no row for its path.
                    val substring = if (onlineBooks[binding.viewPager.currentItem].title.length > 25) {
                        onlineBooks[binding.viewPager.currentItem].title.substring(0, 25)
                    } else {
                        onlineBooks[binding.viewPager.currentItem].title
                    }
                    val file =
                        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath + "/" + substring + ".epub")
                    BookDb.provider.getDatabase(requireContext().applicationContext).downloadBookDao().insertDownload(
                        DownloadBook(
                            null,
                            file.path,
                            substring.toString(),
                            "https://www.gutenberg.org/cache/epub/" + onlineBooks[binding.viewPager.currentItem].idnum +
                                    "/pg" + onlineBooks[binding.viewPager.currentItem].idnum + ".cover.medium.jpg",
                            onlineBooks[binding.viewPager.currentItem].author.toString(),
                            downloadId
                        )
                    )
                } catch (e: Exception) {
                }
            }
            // A single status check right after enqueue: a download already marked failed is
            // reported through onFailed on the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                manager.query(query)?.use { cursor ->
                    if (cursor.moveToFirst() &&
                        cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_FAILED
                    ) {
                        withContext(Dispatchers.Main) { onFailed(downloadId) }
                    }
                }
            }.start()
        } catch (e: CursorIndexOutOfBoundsException) {
        } catch (e: SecurityException) {
            Toast.makeText(requireContext(), getString(R.string.something_went_wrong_with_this_book), Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
        }
    }

    /**
     * Without storage permission the stored book rows are cleared in the background while the
     * lists are still being filled.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!isPermissionGranted()) {
            Log.d("permission", "permission denied")
            CoroutineScope(Dispatchers.IO).launch {
                BookDb.provider.getDatabase(requireContext()).bookDao().deleteAllAsync()
            }
        }
        CoroutineScope(Dispatchers.IO).launch {
            when (args.whichFragment) {
                0 -> books.addAll(bookViewModel.repository.dao.getFavBooks())
                1 -> {
                    // For these sort keys, if neither sortAscending nor sortDescending is set,
                    // nothing is added and that source adds no books.
                    if (bookViewModel.sortByName) {
                        if (bookViewModel.sortAscending) {
                            books.addAll(bookViewModel.allBooks.sortedBy { it.name })
                        } else if (bookViewModel.sortDescending) {
                            books.addAll(bookViewModel.allBooks.sortedByDescending { it.name })
                        }
                    }
                    if (bookViewModel.sortByDate) {
                        // A NullPointerException during the date sort is swallowed, leaving books
                        // without the date-sorted entries.
                        try {
                            if (bookViewModel.sortAscending) {
                                books.addAll(bookViewModel.allBooks.sortedBy { it.date })
                            } else if (bookViewModel.sortDescending) {
                                books.addAll(bookViewModel.allBooks.sortedByDescending { it.date })
                            }
                        } catch (e: NullPointerException) {
                        }
                    } else if (bookViewModel.sortBySize) {
                        if (bookViewModel.sortAscending) {
                            books.addAll(bookViewModel.allBooks.sortedBy { it.size })
                        } else if (bookViewModel.sortDescending) {
                            books.addAll(bookViewModel.allBooks.sortedByDescending { it.size })
                        }
                    }
                }
                2 -> {
                    if (bookViewModel.sortByName) {
                        if (bookViewModel.sortAscending) {
                            books.addAll(bookViewModel.recentBooks.sortedBy { it.name })
                        } else if (bookViewModel.sortDescending) {
                            books.addAll(bookViewModel.recentBooks.sortedByDescending { it.name })
                        }
                    }
                    if (bookViewModel.sortByDate) {
                        try {
                            if (bookViewModel.sortAscending) {
                                books.addAll(bookViewModel.recentBooks.sortedBy { it.date })
                            } else if (bookViewModel.sortDescending) {
                                books.addAll(bookViewModel.recentBooks.sortedByDescending { it.date })
                            }
                        } catch (e: NullPointerException) {
                        }
                    } else if (bookViewModel.sortBySize) {
                        if (bookViewModel.sortAscending) {
                            books.addAll(bookViewModel.recentBooks.sortedBy { it.size })
                        } else if (bookViewModel.sortDescending) {
                            books.addAll(bookViewModel.recentBooks.sortedByDescending { it.size })
                        }
                    }
                }
                3 -> books.addAll(bookViewModel.repository.dao.getReadNowBooks())
                4 -> onlineBooks.addAll(bookViewModel.onlineBooks)
                5 -> onlineBooks.addAll(bookViewModel.onlineFavorites)
                6 -> onlineBooks.addAll(bookViewModel.onlineResults)
                7 -> books.addAll(bookViewModel.books)
                8 -> books.addAll(DocumentFragment.pdfList)
                9 -> books.addAll(DocumentFragment.epubList)
            }
            // If the fragment is not yet resumed, the empty-list pop is left to onResume, which
            // checks listsFilled.
            withContext(Dispatchers.Main) {
                listsFilled = true
                onCreateSetupJob(this@BookDetailFragment)
                if (isResumed && onlineBooks.isEmpty() && books.isEmpty()) findNavController().popBackStack()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inside MainActivity the bottom navigation and banner container are hidden, and the
        // native ad loads only when AdConfig.showNativeDownload is set.
        activity?.let {
            if (it is MainActivity) {
                it.binding.bottomNavigation.visibility = View.GONE
                it.binding.adContainer.visibility = View.GONE
                val nativeView = binding.nativeContainer
                if (AdConfig.showNativeDownload) {
                    NativeAdHelper(it).loadNativeAd(
                        nativeView.nativeContainerMain,
                        nativeView.admobNativeContainerMain,
                        401,
                        it.getString(R.string.native_download),
                        null
                    ) { }
                } else {
                    nativeView.nativeContainerMain.visibility = View.GONE
                }
            }
        }

        // The receiver holds one static listener, so a newer detail screen replaces this one as
        // the target of callbacks.
        DownloadCompleteReceiver.listener = this
        detailFragment = BookDetailFragment()
        // The interstitial is preloaded only when ads are enabled and the host is MainActivity.
        if (AdConfig.interstitialEnabled) activity?.let {
            if (it is MainActivity)
                InterstitialAdManager.loadInterstitial(
                    it,
                    it.getString(R.string.interstitial)
                ) { }
        }
        CopyOnWriteArrayList<Any>()
        // Turning off clipping and keeping three pages off screen lets the neighbouring cards show
        // beside the current one.
        binding.viewPager.clipToPadding = false
        binding.viewPager.clipChildren = false
        binding.viewPager.offscreenPageLimit = 3
        // Turns off the overscroll effect on the pager's first child.
        binding.viewPager.getChildAt(0).overScrollMode = View.OVER_SCROLL_NEVER
        val compositePageTransformer = CompositePageTransformer()
        // The 40-pixel margin transformer runs before CardPageTransformer for each page.
        compositePageTransformer.addTransformer(androidx.viewpager2.widget.MarginPageTransformer(40))
        compositePageTransformer.addTransformer(CardPageTransformer())
        binding.viewPager.setPageTransformer(compositePageTransformer)
        return binding.root
    }

    /**
     * The receiver is nulled after unregistering, so a later downloadBook registers a fresh one.
     */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
        downloadReceiver?.let { context?.unregisterReceiver(it) }
        downloadReceiver = null
    }

    override fun onPause() {
        super.onPause()
        // Either dialog may never have been created, and reading an unset lateinit property
        // throws, so each dialog is dismissed only once it has been created.
        try {
            if (::dialog.isInitialized) dialog.dismiss()
            if (::multiDialog.isInitialized) multiDialog.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        try {
            throw NullPointerException("dialog")
        } catch (err: Exception) {
            // Without permission the stored book rows are cleared, the same as in onCreate.
            if (!isPermissionGranted()) {
                Log.d("permission", "permission denied")
                CoroutineScope(Dispatchers.IO).launch {
                    BookDb.provider.getDatabase(requireContext()).bookDao().deleteAllAsync()
                }
            } else if (onlineBooks.isEmpty() && books.isNotEmpty() && ::book.isInitialized) {
                // book is set once the pager is set up; a resume before that has nothing to refresh.
                CoroutineScope(Dispatchers.IO).launch {
                    // The lookup runs off the main thread and only its result is set on the view.
                    val favourite = isFavourite(this@BookDetailFragment, book.path)
                    withContext(Dispatchers.Main) { binding.fav.isSelected = favourite }
                }
                CoroutineScope(Dispatchers.IO).launch {
                    withContext(Dispatchers.Main) { binding.viewPager.adapter?.notifyDataSetChanged() }
                }
            } else if (onlineBooks.isNotEmpty() && books.isEmpty()) {
                try {
                    val substring = if (onlineBooks[binding.viewPager.currentItem].title.length > 25) {
                        onlineBooks[binding.viewPager.currentItem].title.substring(0, 25)
                    } else {
                        onlineBooks[binding.viewPager.currentItem].title
                    }
                    val folder =
                        File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath}/$substring.epub")

                    if (folder.exists()) {
                        CoroutineScope(Dispatchers.IO).launch {
                            withContext(Dispatchers.Main) {
                                binding.downloadLayout.visibility = View.GONE
                                binding.downloadButton.visibility = View.GONE
                            }
                        }
                        CoroutineScope(Dispatchers.IO).launch {
                            bookPath = folder.path
                        }
                    }
                } catch (e: java.lang.NullPointerException) {
                }
            }
            Log.d("TAG", "onResume: back ")
            if (listsFilled && onlineBooks.isEmpty() && books.isEmpty()) {
                findNavController().popBackStack()
            }
            // super.onResume is called only after all the checks above.
            super.onResume()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as? MainActivity)?.apply {
            logFirebaseScreenName("book_details_open")
            logFirebaseScreenView("book_detail_frag_onviewcreated")
        }
        // Any remaining DownloadBook row means a download is still in progress, so the preparing
        // state is shown when the screen opens.
        CoroutineScope(Dispatchers.IO).launch {
            if (BookDb.provider.getDatabase(requireContext().applicationContext).downloadBookDao().getAll().isNotEmpty()) {
                withContext(Dispatchers.Main) {
                    binding.preparingGroup.visibility = View.VISIBLE
                }
            }
        }
        binding.run {
            // post defers the reads until after layout, when the views have real screen bounds.
            topLayout.post { topLayout.getGlobalVisibleRect(startRect) }
            bottomLayout.post { bottomLayout.getGlobalVisibleRect(endRect) }
            // Returning false leaves every touch to the pager's own handling.
            viewPager.setOnTouchListener { _, _ -> false }
            back.setDebouncedClickListener(requireContext(), "book_details_closed") {
                findNavController().popBackStack()
            }
            readButton.setDebouncedClickListener(requireContext(), "book_opened") {
                openBook(this@BookDetailFragment, book.path.toString())
            }
            share.setDebouncedClickListener(requireContext(), "options_share_book") {
                // Shares the book's path as plain text through the system chooser.
                Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, "Share Book\n\n${book.path}")
                }.run { startActivity(Intent.createChooser(this, null)) }
            }
        }
        // The delete listener is set only in this one-shot branch; if closeAfterTimer already
        // cleared canStartTimer, this call sets no delete listener.
        if (canStartTimer) {
            canStartTimer = false
            timer = OpeningTimer(this)
            timer!!.start()
            binding.delete.setDebouncedClickListener(requireContext(), "options_delete_book", 200L) {
                alertDialog(this, R.layout.delete_dailog, "")
            }
        }

        binding.fav.setDebouncedClickListener(requireContext(), "book_favourite") {
            // The toggle runs on an IO coroutine and updates the UI itself.
            CoroutineScope(Dispatchers.IO).launch { FavouriteToggleJob(this@BookDetailFragment).invokeSuspend() }
        }

        // The 0 ms delay means repeated taps are not throttled. The URL is the catalogue prefix
        // plus the idnum and ".epub", so idnum 1342 gives ".../ebooks/1342.epub".
        binding.downloadButton.setDebouncedClickListener(requireContext(), "download_book", 0L) {
            if (onlineBooks.isNotEmpty()) {
                // Uses the current page index directly, so the pager and onlineBooks must stay the
                // same length.
                val onlineBook = onlineBooks[binding.viewPager.currentItem]
                val substring = if (onlineBook.title.length > 25) {
                    onlineBook.title.substring(0, 25)
                } else {
                    onlineBook.title
                }
                downloadBook("$gutenbergUrl${onlineBook.idnum}.epub", substring)

            }
        }
        // Both adapters are lazy, so these assignments create them if nothing else has yet.
        downloadedAdapter.listener = BookDownloadListener(this)
        pagerAdapter.listener = BookDetailCoverCallback(this)
    }

    /**
     * Returns the requested port if it can be bound and closed; otherwise it binds port 0, lets
     * the system pick a free port and returns that, closing the socket on both paths.
     */
    fun findFreePort(port: Int): Int {
        val socket = try {
            ServerSocket(port)
        } catch (e: Exception) {
            return ServerSocket(0).use { it.localPort }
        }
        socket.close()
        return port
    }

    /**
     * Builds the URL once from urlFormat, using the port and book name current at that first call.
     */
    fun getStreamerUrl(): String {
        if (streamerUri == null) {
            streamerUri = Uri.parse(String.format(urlFormat, localHost, portNumber, book.name))
        }
        return streamerUri.toString()
    }

    /**
     * Any exception stops the chain silently and can leave pubBox, server or portNumber set while
     * the later steps never ran.
     */
    fun startServer(x1: String, y2: String) {
        try {
            val parser = dn.a_2()
            pubBox = parser.b(book.path!!)
            // The Intent is newly built with no extras, so getIntExtra returns its default 8080
            // and the range check keeps it.
            val intent = Intent()
            var port = 8080
            val intExtra = intent.getIntExtra("com.folioreader.extra.PORT_NUMBER", 8080)
            if (intExtra in 0..65535) {
                port = intExtra
            }
            portNumber = port
            // If 8080 is taken, the system-chosen port replaces it before the server and URL use
            // portNumber.
            portNumber = findFreePort(port)
            server = fn.c_2(portNumber)
            // The mount path is "/" plus the book name, the same name getStreamerUrl puts in the
            // URL's last segment.
            server!!.h(pubBox!!.a, pubBox!!.b, "/${book.name}")
            server!!.e()
            // The Retrofit base URL is the cached local streamer URL.
            setupRetrofit(getStreamerUrl())
        } catch (e: Exception) {
        }
    }

    /**
     * Does nothing if detailFragment is null or already has a client, so the first base URL stays
     * for that instance.
     */
    fun setupRetrofit(s: String) {
        if (detailFragment?.retrofit != null) {
            return
        }

        // Connect, read and write each time out after one minute.
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(1, TimeUnit.MINUTES)
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(1, TimeUnit.MINUTES)
            .build()
        detailFragment?.let {
            it.retrofit = Retrofit.Builder()
                .baseUrl(s)
                .addConverterFactory(
                    MultiConverterFactory(
                        JacksonConverterFactory.create(ObjectMapper()),
                        GsonConverterFactory.create(Gson())
                    )
                )
                .client(okHttpClient)
                .build()
        }
        detailFragment?.let {
            it.apiService = it.retrofit?.create(ApiService::class.java)
        }
    }

    /**
     * On API 30 and up only all-files access counts; on 23 to 29 read or write permission is
     * enough; below 23 the answer is always true.
     */
    fun isPermissionGranted(): Boolean {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 23) {
            if (sdk >= 30) {
                return Environment.isExternalStorageManager()
            }
            if (hasStoragePermission()) {
                return true
            }
            hasStoragePermission()
            return false
        }
        return true
    }

    /**
     * Requires pubBox set by startServer, or the !! throws. It also stores the version in the
     * companion bookVersion as a side effect, and returns the same "cover" lookup that the last
     * log lines print, which is null when nothing is found.
     */
    fun getCoverLink(): String? {
        val publication = pubBox!!.a
        val title = publication.d.c?.c ?: ""
        bookVersion = publication.c.toInt()
        Log.d("TAG", "title:$title ")
        Log.d("TAG", "cssStyle:${publication.r} ")
        Log.d("TAG", "rdfType:null ")
        Log.d("TAG", "epubType:${pubBox!!.a.d.y} ")
        Log.d("TAG", "rights:${pubBox!!.a.d.z} ")
        Log.d("TAG", "identifier:${pubBox!!.a.d.e} ")
        Log.d("TAG", "rendition:${pubBox!!.a.d.w} ")
        Log.d("TAG", "belongsTo:null ")
        Log.d("TAG", "otherMetadata:${pubBox!!.a.d.A}")
        Log.d("TAG", "source:${pubBox!!.a.d.x} ")
        Log.d("TAG", "imprints:${pubBox!!.a.d.p} ")
        Log.d("TAG", "version:${publication.c} ")
        Log.d("TAG", "publication.type:${book.extension} ")
        Log.d("TAG", "publication.coverLink:${publication.a(ym.l_2("cover"))?.c} ")
        Log.d("TAG", "glide path: $cachePath${book.name}${publication.a(ym.l_2("cover"))?.c}")
        Log.d("onBindViewHolder", "onBookInitSuccess: ${publication.a(ym.l_2("cover"))?.c}")
        return publication.a(ym.l_2("cover"))?.c
    }

    companion object {
        /**
         * Shared by every instance and written only by getCoverLink.
         */
        @JvmField
        var bookVersion: Int = 0

        /**
         * Builds a full-screen dialog with a transparent background, stores it in multiDialog so
         * onPause can dismiss it, and fills the adapter with a copy of downloadedList after
         * showing.
         */
        @JvmStatic
        fun showMultiDownloadsDialog(fragment: BookDetailFragment) {
            val i = LayoutInflater.from(fragment.requireContext())
                .inflate(R.layout.multi_downloads_dialog, null)
            fragment.multiDialog = AlertDialog.Builder(fragment.requireContext()).setView(i).create()
            fragment.multiDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            fragment.multiDialog.window
                ?.setLayout(
                    (WindowManager.LayoutParams.MATCH_PARENT),
                    (WindowManager.LayoutParams.MATCH_PARENT)
                )
            fragment.multiDialog.window?.setGravity(Gravity.CENTER)
            fragment.multiDialog.setCancelable(true)
            fragment.multiDialog.setOnCancelListener { it.dismiss() }
            // Closing the dialog in any way clears the selected index.
            fragment.multiDialog.setOnDismissListener { fragment.selectedIndex = -1 }
            fragment.multiDialog.show()
            val close = i.findViewById<ImageView>(R.id.close_multi)!!
            val multi = i.findViewById<RecyclerView>(R.id.downloaded_rec)!!
            fragment.linearLayoutManager = LinearLayoutManager(fragment.context)
            fragment.linearLayoutManager.orientation = RecyclerView.VERTICAL
            multi.layoutManager = fragment.linearLayoutManager
            multi.adapter = fragment.downloadedAdapter
            fragment.downloadedAdapter.downloadedBooks.clear()
            fragment.downloadedAdapter.downloadedBooks.addAll(fragment.downloadedList)

            fragment.downloadedAdapter.notifyDataSetChanged()
            close.setOnClickListener(
                ClickTracker.DebouncedClickListener(
                    fragment.requireContext(),
                    600L,
                    { fragment.multiDialog.dismiss() },
                    "multi downloaded dialog close clicked"
                )
            )
        }

        /**
         * Stores the new dialog in fragment.dialog without dismissing an earlier one; bookname is
         * unused for delete, is the title for download-complete, and is the image source for the
         * cover view.
         */
        @JvmStatic
        fun alertDialog(fragment: BookDetailFragment, layout: Int, bookname: String) {
            val vv = LayoutInflater.from(fragment.requireContext()).inflate(layout, null)
            val builder = AlertDialog.Builder(fragment.requireContext())
            builder.setView(vv)
            fragment.dialog = builder.create()
            fragment.dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            fragment.dialog.setCancelable(true)
            fragment.dialog.window!!.setLayout(
                (WindowManager.LayoutParams.MATCH_PARENT),
                (WindowManager.LayoutParams.MATCH_PARENT)
            )
            fragment.dialog.window!!.setGravity(Gravity.CENTER)
            fragment.dialog.show()
            when (layout) {
                R.layout.delete_dailog -> vv.apply {
                    val apply = findViewById<Button>(R.id.apply)!!
                    val cancel = findViewById<Button>(R.id.cancel)!!

                    apply.setDebouncedClickListener(fragment.requireContext(), "delete_dialogue_done") {
                        DeleteBookAction(fragment).invoke()
                        // Pops back right after the delete action runs, so the screen closes on
                        // the deleted book.
                        fragment.findNavController().popBackStack()
                    }
                    cancel.setDebouncedClickListener(fragment.requireContext(), "delete_dialogue_cancel") {
                        fragment.dialog.dismiss()
                    }
                }

                R.layout.download_complete_dialog -> vv.apply {
                    val later = findViewById<Button>(R.id.read_later)!!
                    val now = findViewById<Button>(R.id.read_now)!!
                    val bookName = findViewById<TextView>(R.id.book_name)!!

                    // Exactly 25 characters is taken as a title truncated by the 25-character rule
                    // and gets "..."; a title that is exactly 25 characters long also gets the
                    // dots.
                    if (bookname.length == 25) {
                        bookName.text = "$bookname..."
                    } else {
                        bookName.text = bookname
                    }
                    Log.i("titlename", "alertDialog: $bookname")
                    later.setDebouncedClickListener(fragment.requireContext(),
                        "read later downloading dialog clicked"
                    ) {
                        fragment.dialog.dismiss()
                    }

                    now.setDebouncedClickListener(fragment.requireContext(), "read now downloading dialog clicked") {
                        fragment.dialog.dismiss()
                        // Opens bookPath, which is set by onResume or the download jobs, not the
                        // dialog's bookname.
                        openBook(fragment, fragment.bookPath)
                    }
                }

                R.layout.encypted_dialog -> vv.apply {
                    val open = findViewById<Button>(R.id.open)!!
                    val cancel = findViewById<Button>(R.id.cancel)!!
                    val etEncrypt = findViewById<TextInputEditText>(R.id.edit_text)!!

                    cancel.setDebouncedClickListener(fragment.requireContext(), "Book Detail ed Cancel Clicked") {
                        fragment.dialog.dismiss()
                    }
                    open.setDebouncedClickListener(fragment.requireContext(),
                        "Book Detail ed open Clicked"
                    ) { BookPasswordConfirm(etEncrypt, fragment).invoke() }

                    // Chosen only when the dialog is built, so changing hidePassword later does
                    // not affect an open dialog.
                    if (fragment.hidePassword) {
                        etEncrypt.transformationMethod = PasswordTransformationMethod.getInstance()
                    } else {
                        etEncrypt.transformationMethod = HideReturnsTransformationMethod.getInstance()
                    }
                }

                R.layout.fragment_show_cover -> vv.apply {
                    val back = findViewById<ImageView>(R.id.back)!!
                    val cover = findViewById<ImageView>(R.id.cover)!!

                    // The cover is resized to 450 by 500 and cached on disk in both original and
                    // resized form.
                    Glide.with(fragment.binding.root)
                        .load(bookname)
                        .override(450, 500)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(cover)

                    back.setOnClickListener(
                        ClickTracker.DebouncedClickListener(
                            fragment.requireContext(),
                            600L,
                            { fragment.dialog.dismiss() },
                            ""
                        )
                    )
                }
            }
        }

        /**
         * Closes the screen once: if the timer was already started, it returns at once, and an
         * IllegalStateException while starting it also returns early.
         */
        @JvmStatic
        fun closeAfterTimer(fragment: BookDetailFragment) {
            try {
                if (fragment.canStartTimer) {
                    fragment.canStartTimer = false
                    fragment.timer = OpeningTimer(fragment)
                    fragment.timer!!.start()
                } else {
                    return
                }
            } catch (e: IllegalStateException) {
                return
            }
            try {
                // An unset dialog makes this read throw, and the catch skips it.
                if (fragment.dialog.isShowing) {
                    fragment.dialog.dismiss()
                }
            } catch (ex: Exception) {
            }
            try {
                val valueCurrentDestination = fragment.findNavController().currentDestination
                // Pops only while this screen is the current destination, so a screen navigated to
                // in the meantime is not popped.
                if (valueCurrentDestination != null && valueCurrentDestination.id == R.id.bookDetailFragment) {
                    fragment.findNavController().popBackStack()
                }
            } catch (e: IllegalStateException) {
            }
        }

        @JvmStatic
        suspend fun isFavourite(fragment: BookDetailFragment, name: String): Boolean {
            return fragment.bookViewModel.isFinishedAsync(name) ?: false
        }

        @JvmStatic
        fun isInternetAvailable(fragment: BookDetailFragment, context: Context): Boolean {
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 23, a network counts if it has a Wi-Fi, cellular or Ethernet transport,
            // without checking that it actually reaches the internet; older versions use
            // activeNetworkInfo.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                val nw = connectivityManager.activeNetwork ?: return false
                val actNw = connectivityManager.getNetworkCapabilities(nw) ?: return false

                return when {
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                    actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                    else -> false
                }
            } else {
                return connectivityManager.activeNetworkInfo?.isConnected ?: false
            }
        }

        @JvmStatic
        fun openBook(fragment: BookDetailFragment, name: String) {
            // A size of 0 gets the corrupt-file toast; in rows built by onSuccess that means a
            // file under 1 KB.
            if (fragment.book.size > 0) {
                if (name.endsWith(".pdf")) {
                    // The key/key2/key3 bundle goes to the reading coroutine, with key2 set to the
                    // string "null".
                    val bundle = Bundle().apply {
                        putParcelable("key", fragment.book)
                        putString("key2", "null")
                        putBoolean("key3", false)
                    }
                    if (!fragment.isPermissionGranted()) {
                        Log.d("permission", "Permission denied")
                        val valueCurrentDestination = fragment.findNavController().currentDestination
                        if (valueCurrentDestination != null && valueCurrentDestination.id == R.id.bookDetailFragment) {
                            // Without permission it returns to the bottom navigation screen, but
                            // only when this detail screen is the current destination.
                            fragment.findNavController().popBackStack(R.id.bottomNavigationFragment, false)
                        }
                    } else if (!fragment.isOpening) {
                        CoroutineScope(Dispatchers.IO).launch {
                            fragment.bookReadingCoroutine(bundle)
                        }
                    }
                } else if (name.endsWith(".epub")) {
                    // The extension is checked on name, but the viewer receives fragment.bookPath
                    // as its path; names ending in neither extension do nothing.
                    if (fragment.isPermissionGranted()) {
                        Log.d("permission", "Permission access")
                        val intent = Intent(fragment.context, EpubViewer::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            putExtra("title", fragment.book.name)
                            putExtra("path", fragment.bookPath)
                        }
                        fragment.activity?.startActivity(intent)
                    } else {
                        Log.d("permission", "Permission denied")
                        val valueCurrentDestination = fragment.findNavController().currentDestination
                        if (valueCurrentDestination != null && valueCurrentDestination.id == R.id.bookDetailFragment) {
                            fragment.findNavController().popBackStack(R.id.bottomNavigationFragment, false)
                        }
                    }
                }
            } else Toast.makeText(fragment.requireContext(), fragment.getString(R.string.file_is_corrupt), Toast.LENGTH_SHORT).show()
        }

        /**
         * Starts the server, then reads the cover link only to set bookVersion, and discards the
         * link; any failure in either step, including the !! in getCoverLink, is swallowed.
         */
        @JvmStatic
        fun initServer(fragment: BookDetailFragment, s: String, s1: String) {
            try {
                fragment.startServer(s, s1)
                fragment.getCoverLink()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Shows a toast on every running report from the receiver, using requireContext, so it expects
     * the fragment to still be attached.
     */
    override fun onRunning() {
        Toast.makeText(requireContext(), getString(R.string.running), Toast.LENGTH_SHORT).show()
    }
}
