/*
 * Builds the home screen: three horizontal lists of recently read, featured and classic books,
 * plus search, see-all and last-read buttons that hand off to navigation action objects. Featured
 * and classic entries come from a bundled CSV catalog. getCatalogFile copies that catalog into the
 * cache once, and it is then parsed on an IO coroutine. The results are kept in companion lists,
 * so later views of the screen reuse them without parsing again. A native ad is cached in the
 * companion the same way after its first load. When the view model's sort-order value is 1, view
 * creation also starts a device file scan and catalog import through MainActivity, then resets
 * that value to 0.
 */
package com.example.ebook.views.fragments

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads2.BillingManager
import app.ads2.NativeAdHelper
import app.binding2.BookListBinding
import config.AdConfig
import app.download.FileFetcher
import app.ui.actions.HiltFragmentBase4
import app.ui.adapter.OnlineBookAdapter
import app.ui.adapter.OnlineBooksAdapter
import app.ui.adapter.RecentAdapter
import utils.ClickTracker.setDebouncedClickListener
import app.ui.actions.HomeFeatureNavigation
import app.ui.actions.HomeNavigationListener
import app.ui.actions.HomeNavigationListener2
import app.ui.actions.HomeTabSelectListener
import app.ui.actions.HomeToClassicNavigation
import app.ui.actions.HomeToRecentNavigation
import app.ui.actions.HomeToSearchLambda
import app.ui.actions.RecentFileOpenAction
import app.ui.actions.loadHomeRecentList
import app.viewmodel.BookViewModel
import com.example.ebook.data.models.OnlineBook
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.activities.MainActivity
import com.norronex.reader.pdf.book.ebookreader.R
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.csv.CSVFormat
import org.apache.commons.csv.CSVParser
import java.io.File
import java.io.FileOutputStream
import java.io.FileReader

class HomeFragment : HiltFragmentBase4() {

    lateinit var binding: BookListBinding

    lateinit var bookViewModel: BookViewModel

    /**
     * Each RecyclerView gets its own manager because a LayoutManager instance can be attached to
     * only one RecyclerView at a time; all three are created in onCreateView.
     */
    private lateinit var linearLayoutManagerRecent: LinearLayoutManager
    private lateinit var linearLayoutManagerFeature: LinearLayoutManager
    private lateinit var linearLayoutManagerClassic: LinearLayoutManager




    /**
     * Created on first access and kept for the fragment's lifetime, so recreating the view reuses
     * the same adapter and only reassigns its listener.
     */
    val recentAdapter: RecentAdapter by lazy {
        RecentAdapter(this@HomeFragment)
    }

    private val featuredAdapter: OnlineBookAdapter by lazy {
        OnlineBookAdapter(this@HomeFragment)
    }
    private val classicAdapter: OnlineBooksAdapter by lazy {
        OnlineBooksAdapter(this@HomeFragment)
    }

    private lateinit var backPressedCallback: OnBackPressedCallback

    @JvmField
    var alertDialog: AlertDialog? = null

    @JvmField
    var hidePassword = true

    val cacheUrlPrefix: String = "file:///data/user/0/com.norronex.reader.pdf.book.ebookreader/cache/"


    /**
     * Either the read or the write grant counts as enough; before API 23 it returns false, though
     * hasStorageAccess never calls it there.
     */
    private fun hasStoragePermission(): Boolean {
        return if (SDK_INT >= Build.VERSION_CODES.M) {
            val readPermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            val writePermission = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
            readPermission || writePermission
        } else {
            false
        }
    }


    /**
     * Picks the check by API level: from 30, all-files access via isExternalStorageManager; from
     * 23 to 29, the runtime read/write grants; below 23, true because storage permissions are
     * granted at install. For example, on API 29 with only READ granted the result is true.
     */
    fun hasStorageAccess(): Boolean {
        return when {
            SDK_INT >= Build.VERSION_CODES.R -> { // Android 11+ (API 30+)
                Environment.isExternalStorageManager()
            }
            SDK_INT >= Build.VERSION_CODES.M -> { // Android 6 to 10 (API < 30)
                if (hasStoragePermission()) {
                    true
                } else {
                    hasStoragePermission()

                    false
                }
            }
            else -> {
                true
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        //  Load native ad only if ads not removed
        if(activity is MainActivity &&  !BillingManager.hasRemovedAds)
        {
            if (AdConfig.showAds) {
                // A companion nativeAd left by an earlier instance is redrawn with populateAdView
                // instead of being requested again; otherwise showNativeAd requests one, and
                // NativeAdCallback stores the result for later instances.
                if (nativeAd == null)
                {
                    NativeAdHelper(requireContext()).showNativeAd(binding.libraryNavigationNative.nativeContainerMain,binding.libraryNavigationNative.admobNativeContainerMain,95,getString(R.string.native_inner),NativeAdCallback,BooleanCallback)
                }
                else
                {
                    NativeAdHelper(requireContext()).populateAdView(nativeAd!!, binding.libraryNavigationNative.nativeContainerMain,binding.libraryNavigationNative.admobNativeContainerMain,95)
                }
            } else {
                //  Hide native ad container if native ads are disabled
                binding.libraryNavigationNative.nativeContainerMain.visibility = View.GONE
            }
        }


    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        Log.d("MyTestingTag", "onCreateView: HomeFragment()")

        // Shows the activity's bottom navigation each time this view is created, and its ad
        // container too unless ads were removed.
        if(activity!=null && activity is MainActivity) {
            if(!BillingManager.hasRemovedAds) {
                (requireActivity() as MainActivity).binding.adContainer.visibility = View.VISIBLE
            }
            (requireActivity() as MainActivity).binding.bottomNavigation.visibility = View.VISIBLE
        }

        // Each button uses a debounced listener with its own event name string; the navigation
        // itself lives in action objects that receive this fragment.
        binding.searchIcon.setDebouncedClickListener(requireContext(), "main_search_opened", 0L) {
            HomeToSearchLambda(this@HomeFragment).invoke()
        }
        binding.seeAllRec.setDebouncedClickListener(requireContext(), "recent_books_open", 0L) {
            HomeToRecentNavigation(this@HomeFragment).invoke()
        }

        binding.seeAllFec.setDebouncedClickListener(requireContext(), "featured_books_open", 0L) {
            HomeFeatureNavigation(this@HomeFragment).invoke()
        }
        binding.seeAllClassic.setDebouncedClickListener(requireContext(), "classic_books_open", 0L) {
            HomeToClassicNavigation(this@HomeFragment).invoke()
        }
        binding.lastRead.setDebouncedClickListener(requireContext(), "last read clicked", 0L) {
            // The recent list is newest first, so its first entry is the last read book.
            RecentFileOpenAction(this@HomeFragment).invoke()
        }

        // Listeners are set before the adapters are attached and before any data arrives, so the
        // first bound item already has a handler.
        recentAdapter.listener = HomeNavigationListener(this)

        featuredAdapter.listener = HomeTabSelectListener(this)

        classicAdapter.listener = HomeNavigationListener2(this)


        linearLayoutManagerRecent = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        linearLayoutManagerFeature = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        linearLayoutManagerClassic = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

        binding.recyclerList.layoutManager = linearLayoutManagerRecent
        binding.recyclerMain.layoutManager = linearLayoutManagerFeature
        binding.recyclerTop.layoutManager = linearLayoutManagerClassic


        binding.recyclerList.adapter= recentAdapter
        binding.recyclerMain.adapter = featuredAdapter
        binding.recyclerTop.adapter = classicAdapter




        // The companion lists double as a cache: the catalog is parsed only while featuredBooks is
        // empty, so within one process the CSV is normally read once and later views pass the
        // cached lists straight to the adapters.
        if (featuredBooks.isEmpty()) {
            CoroutineScope(Dispatchers.IO).launch {
                val filePath = getCatalogFile(requireContext().applicationContext).absolutePath
                val reader = FileReader(filePath)
                // The first record is used as the header and not returned as data, so index 0 is
                // the first book row; fields are trimmed and then read by position.
                val format = CSVFormat.DEFAULT
                    .withFirstRecordAsHeader()
                    .withIgnoreHeaderCase()
                    .withTrim()
                    .withDelimiter(',')
                    .withQuote('"')
                    .withRecordSeparator("\r\n")

                // Rows collect into local lists on the IO thread and are merged into the shared
                // companion lists only on the main thread.
                val parsedFeatured = arrayListOf<OnlineBook>()
                val parsedClassic = arrayListOf<OnlineBook>()
                reader.use { CSVParser(reader, format).use { parser ->
                for ((index, record) in parser.withIndex()) {
                    if (index > 20) break // stop after 21st row (index 0 to 20)
                    // Each record must have at least nine fields; record[i] throws for a shorter
                    // row, which ends this coroutine before the shared lists are filled.
                    Log.d("CSV", "importCSV: ${record[0]}")
                    Log.d("CSV", "importCSV: ${record[1]}")
                    Log.d("CSV", "importCSV: ${record[2]}")
                    Log.d("CSV", "importCSV: ${record[3]}")
                    Log.d("CSV", "importCSV: ${record[4]}")
                    Log.d("CSV", "importCSV: ${record[5]}")
                    Log.d("CSV", "importCSV: ${record[6]}")
                    Log.d("CSV", "importCSV: ${record[7]}")
                    Log.d("CSV", "importCSV: ${record[8]}")


                    // Only rows 0 to 19 are split between the two lists
                    if (index >= 20) continue


                    // Index 0 goes to classic and index 1 to featured, alternating, so the 20 kept
                    // rows give 10 books to each list.
                    if ((index + 1) % 2 == 0) {
                        // Odd rows
                        parsedFeatured.add(
                            OnlineBook(
                                null,
                                record[0],
                                record[1],
                                record[2],
                                record[3],
                                record[4],
                                record[5],
                                record[6],
                                record[7],
                                record[8],

                            )
                        )
                    } else {
                        // Even rows
                        parsedClassic.add(
                            OnlineBook(
                                null,
                                record[0],
                                record[1],
                                record[2],
                                record[3],
                                record[4],
                                record[5],
                                record[6],
                                record[7],
                                record[8],
                            )
                        )
                    }
                }
                } }
                Log.d("CSV", "importCSV: files imported successfully")

                // Emptiness is checked again because another view creation may have launched its
                // own parse meanwhile; the first to finish fills the lists and later results are
                // dropped, avoiding duplicates. Adapters are refreshed either way.
                withContext(Dispatchers.Main) {
                    if (featuredBooks.isEmpty()) {
                        featuredBooks.addAll(parsedFeatured)
                        classicBooks.addAll(parsedClassic)
                    }
                    featuredAdapter.updateItem(featuredBooks)
                    classicAdapter.updateItem(classicBooks)
                }
            }
        } else {
            featuredAdapter.updateItem(featuredBooks)
            classicAdapter.updateItem(classicBooks)
        }

        // Load fresh data into recentBookInfos
        CoroutineScope(Dispatchers.IO).launch {
           // Runs on every view creation, so the recent list is reloaded whenever the user comes
           // back to this screen.
           loadHomeRecentList(this@HomeFragment)
        }


        // Enabled from the start, so back on this screen opens MainActivity's exit dialog instead
        // of the default back action; outside MainActivity the press is still consumed and nothing
        // happens.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if(activity!= null && activity is MainActivity){
                    (requireActivity() as MainActivity).showExitDialog()
                }
            }

        }
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed, so
        // each recreated view holds just one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)



        // A value of 1 triggers a one-time scan; it is set back to 0 right after the coroutine is
        // launched, not when the work finishes, so a quick view recreation does not start a second
        // scan.
        val isFileAdded = bookViewModel._sortOrder.value
        if (isFileAdded != null && isFileAdded == 1) {
            GlobalScope.launch  {
                if (activity is MainActivity) {
                    val fileFetcher = FileFetcher(requireContext())
                    FileFetcher.fetchPdfAndEpub(fileFetcher, bookViewModel) {
                            // activity is checked again inside each completion callback because
                            // the fragment may be detached by the time a fetch finishes.
                            if (activity is MainActivity) {
                                (requireActivity() as MainActivity).coverPagesOfAllFiles()
                            }

                        }
                    // Shares the same FileFetcher as the scan above; its callback asks
                    // MainActivity to build cover pages for downloads rather than for all files.
                    FileFetcher.fetchDownloadPdfAndEpub(fileFetcher, bookViewModel) {
                            if (activity is MainActivity) {
                                (requireActivity() as MainActivity).coverPagesOfDownloads()
                            }

                        }

                    // The path comes from getCatalogFile, which copies the catalog from assets
                    // first if the cached copy is missing.
                    val filePath = getCatalogFile(requireContext().applicationContext).absolutePath
                    (requireActivity() as MainActivity).importCsv(filePath)
                }
            }

            bookViewModel._sortOrder.value = 0
        }


        return binding.root





    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Screen logging to Firebase happens only when hosted by MainActivity.
        if(activity != null) {
            if(activity is MainActivity) {
                (requireActivity() as MainActivity).logFirebaseScreenName("home_frag_onviewcreated")
                (requireActivity() as MainActivity).logFirebaseScreenView("home_frag_onviewcreated")

            }
        }



    }


    /**
     * Adds nothing beyond the base behavior; lists are refreshed in onCreateView, not here.
     */
    override fun onResume() {
        super.onResume()

    }


    companion object{
        // Copies the bundled catalog from assets into the cache directory on first use
        fun getCatalogFile(context: Context): File {
            // Copies into a fresh temp file first and renames it into place, so a partly copied
            // catalog never appears under the final name. If the rename fails, the temp file is
            // deleted and outFile is returned anyway; if outFile already exists, nothing is
            // copied.
            val outFile = File(context.cacheDir, "pg_catalog.csv")
            if (!outFile.exists()) {
                val tmpFile = File.createTempFile("pg_catalog", ".tmp", context.cacheDir)
                FileOutputStream(tmpFile).use { output ->
                    context.assets.open("pg_catalog.csv").use { input ->
                        input.copyTo(output)
                    }
                }
                if (!tmpFile.renameTo(outFile)) tmpFile.delete()
            }
            return outFile
        }

        @JvmField
        var nativeAd: NativeAd? = null

        /**
         * Stores whatever the helper delivers, null included, so the next onCreate chooses between
         * reuse and a new request.
         */
        private val NativeAdCallback = { ad: NativeAd? ->

            nativeAd = ad
        }

        // The boolean result of the native ad request is not used here
        private val BooleanCallback = { _: Boolean ->

        }

        /**
         * Shared recent-books list; nothing in this file writes it directly.
         */
        @JvmField
        var recentBookInfos = arrayListOf<BookInfo>()

        /**
         * Filled once from the catalog on the main thread; while it is non-empty, onCreateView
         * skips parsing and reuses it together with classicBooks.
         */
        @JvmField
        var featuredBooks = arrayListOf<OnlineBook>()
        @JvmField
        var classicBooks = arrayListOf<  OnlineBook>()

    }







}
