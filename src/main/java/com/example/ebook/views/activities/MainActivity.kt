package com.example.ebook.views.activities

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.OpenableColumns
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import app.ads2.BillingManager
import app.ads2.NativeAdHelper
import app.binding2.MainActivityBinding
import app.download.AppPreferences
import app.download.LocaleContextWrapper
import app.ui.AdResultHandler
import app.ui.ExitClickListener
import app.ui.InjectableActivity
import app.ui.NativeAdListener
import app.ui.NavDestinationListener
import app.ui.NoOpLongClickListener
import app.viewmodel.BookViewModel
import com.example.ebook.data.models.OnlineBook
import com.example.ebook.data.room.BookInfo
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.norronex.reader.pdf.book.ebookreader.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.apache.commons.csv.CSVFormat
import org.apache.commons.csv.CSVParser
import java.io.File
import java.io.FileReader
import java.util.Locale

/**
 * The app's one activity. It hosts the navigation graph (from the splash screen on), the bottom
 * navigation and banner of the top-level pages and the exit dialog, and keeps what the screens
 * share: the BookViewModel, the book handed in from outside and the exit ad.
 */
class MainActivity : InjectableActivity() {

    lateinit var binding: MainActivityBinding
    lateinit var bookViewModel: BookViewModel
    lateinit var navController: NavController
    @JvmField
    var adView: AdView? = null

    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(wrapContextWithLocale(newBase, appLanguage(newBase)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        readOpenedBook(intent)

        val navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navController = navHost.navController
        binding.bottomNavigation.setupWithNavController(navController)
        for (item in listOf(R.id.homeFragment, R.id.documentFragment, R.id.favouriteFragment, R.id.settingFragment)) {
            binding.bottomNavigation.findViewById<View>(item)?.setOnLongClickListener(NoOpLongClickListener())
        }
        navController.addOnDestinationChangedListener(NavDestinationListener(this))

        loadExitAd()
        val updateManager = AppUpdateManagerFactory.create(this)
        updateManager.appUpdateInfo.addOnSuccessListener { AdResultHandler(updateManager, this).invoke(it) }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        readOpenedBook(intent)
        // A book handed in while the program runs is opened by the splash, as at the start.
        if (pendingBookInfo != null && navController.currentDestination?.id != R.id.splashFragment) {
            navController.navigate(R.id.splashFragment)
        }
    }

    /**
     * A PDF or EPUB handed in by a VIEW intent becomes pendingBookInfo, read from a file the
     * reader can open: the file itself, or a copy in the cache for a content uri. A start
     * without one clears it, so the splash opens a handed-in book on that start only.
     */
    private fun readOpenedBook(intent: Intent?) {
        // An intent that hands in no book (the return from a reader) leaves none pending, so the
        // splash does not open the last one again.
        pendingBookInfo = null
        val uri = intent?.data ?: return
        if (intent.action != Intent.ACTION_VIEW) return
        try {
            val file = if (uri.scheme == "file") File(uri.path!!) else copyToCache(uri)
            val type = intent.type ?: contentResolver.getType(uri)
            val extension = when {
                file.extension.isNotEmpty() -> file.extension.lowercase(Locale.ROOT)
                type == "application/epub+zip" -> "epub"
                else -> "pdf"
            }
            pendingBookInfo = BookInfo(
                null, file.path, file.nameWithoutExtension, "", null, extension,
                (file.length() / 1024).toInt(), 0, false, false, file.lastModified().toString(), null, 100
            )
        } catch (e: Exception) {
            Log.e("MainActivity", "cannot open $uri", e)
        }
    }

    private fun copyToCache(uri: Uri): File {
        var name = uri.lastPathSegment ?: "book"
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) name = it.getString(0)
        }
        val dir = File(cacheDir, "opened").apply { mkdirs() }
        val file = File(dir, File(name).name)
        contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file
    }

    /** Asks whether to leave the app, showing the exit ad when one is loaded. */
    fun showExitDialog() {
        val sheet = BottomSheetDialog(this)
        sheet.setContentView(R.layout.exit_dialog)
        sheet.findViewById<View>(R.id.exit)?.setOnClickListener(ExitClickListener(sheet, this))
        sheet.findViewById<View>(R.id.cancel)?.setOnClickListener { sheet.dismiss() }
        val adSlot = sheet.findViewById<ConstraintLayout>(R.id.native_container_main)
        val adFrame = sheet.findViewById<FrameLayout>(R.id.admob_native_container_main)
        if (adSlot != null && adFrame != null) {
            NativeAdHelper(this).populateAdView(exitNativeAd, adSlot, adFrame, 351)
        }
        sheet.show()
    }

    /** Back on a screen that has no handler of its own: up the graph, or the exit dialog at its start. */
    fun handleBackPress() {
        if (!navController.popBackStack()) showExitDialog()
    }

    fun hasStoragePermission(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) Environment.isExternalStorageManager()
        else bookViewModel.hasStoragePermission()

    /** Loads a banner into the slot under the top-level pages; the slot is hidden while none shows. */
    fun loadBannerAd() {
        if (BillingManager.hasRemovedAds) {
            binding.adContainer.visibility = View.GONE
            return
        }
        val banner = AdView(this)
        banner.setAdSize(AdSize.BANNER)
        banner.adUnitId = getString(R.string.banner)
        banner.adListener = object : AdListener() {
            override fun onAdLoaded() {
                binding.adContainer.visibility = View.VISIBLE
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                Log.i("banner_ad_log", "Failed; code: ${error.code}, message: ${error.message}")
                binding.adContainer.removeView(banner)
                binding.adContainer.visibility = View.GONE
                if (adView === banner) adView = null
            }
        }
        binding.adContainer.removeAllViews()
        binding.adContainer.addView(banner)
        adView = banner
        banner.loadAd(AdRequest.Builder().build())
    }

    private fun loadExitAd() {
        if (BillingManager.hasRemovedAds || exitNativeAd != null) return
        AdLoader.Builder(applicationContext, getString(R.string.native_exit))
            .forNativeAd { nativeAd = it }
            .withAdListener(NativeAdListener(NativeAdCallback()))
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    /**
     * Reads the catalogue (pg_catalog.csv) once, split as the home screen splits its first rows:
     * odd rows are the featured books (bookViewModel.onlineBooks), even rows the classics
     * (bookViewModel.onlineFavorites).
     */
    fun importCsv(path: String) {
        if (bookViewModel.onlineBooks.isNotEmpty()) return
        val featured = ArrayList<OnlineBook>()
        val classics = ArrayList<OnlineBook>()
        FileReader(path).use { reader ->
            val format = CSVFormat.DEFAULT.builder().setHeader().setSkipHeaderRecord(true)
                .setIgnoreHeaderCase(true).setTrim(true).build()
            for ((index, record) in CSVParser(reader, format).withIndex()) {
                if (record.size() < 9) continue
                val book = OnlineBook(null, record[0], record[1], record[2], record[3], record[4], record[5], record[6], record[7], record[8])
                if ((index + 1) % 2 == 0) featured.add(book) else classics.add(book)
            }
        }
        lifecycleScope.launch {
            if (bookViewModel.onlineBooks.isEmpty()) {
                bookViewModel.onlineBooks.addAll(featured)
                bookViewModel.onlineFavorites.addAll(classics)
            }
            Log.d("CSV", "importCSV: ${featured.size + classics.size} books imported")
        }
    }

    /** Draws the first page of each listed PDF without a cover into a cover image. */
    fun coverPagesOfAllFiles() {
        makeCovers(bookViewModel.books)
    }

    /** Same as coverPagesOfAllFiles for the downloaded books. */
    fun coverPagesOfDownloads() {
        makeCovers(bookViewModel.searchResults)
    }

    private fun makeCovers(list: List<BookInfo>) {
        val books = ArrayList(list).filter { it.cover == null && it.extension.equals("pdf", true) }
        if (books.isEmpty()) return
        val dir = File(cacheDir, "covers").apply { mkdirs() }
        lifecycleScope.launch(Dispatchers.IO) {
            for (book in books) {
                val cover = File(dir, "${book.path.hashCode()}.png")
                try {
                    if (!cover.exists()) {
                        ParcelFileDescriptor.open(File(book.path), ParcelFileDescriptor.MODE_READ_ONLY).use { fd ->
                            PdfRenderer(fd).use { renderer ->
                                renderer.openPage(0).use { page ->
                                    val bitmap = Bitmap.createBitmap(page.width / 2, page.height / 2, Bitmap.Config.ARGB_8888)
                                    bitmap.eraseColor(Color.WHITE)
                                    page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                                    cover.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 90, it) }
                                }
                            }
                        }
                    }
                    withContext(Dispatchers.Main) { book.cover = cover.path }
                } catch (e: Exception) {
                    Log.i("MainActivity", "no cover for ${book.path}: $e")
                }
            }
        }
    }

    fun logFirebaseScreenName(name: String) {
        Log.i("screen_name", name)
    }

    fun logFirebaseScreenView(name: String) {
        Log.i("screen_view", name)
    }

    /** Keeps the exit dialog's ad once its load finishes; null when none loaded. */
    class NativeAdCallback : (NativeAd?) -> Unit {
        override fun invoke(ad: NativeAd?) {
            exitNativeAd = ad
        }
    }

    companion object {
        /** The ad of the exit ad's load in progress. */
        @JvmField
        var nativeAd: NativeAd? = null

        /** The ad the exit dialog shows. */
        @JvmField
        var exitNativeAd: NativeAd? = null

        /** A book handed in from outside the app, opened by the splash screen. */
        @JvmField
        var pendingBookInfo: BookInfo? = null

        /** Set while a book handed in from outside is open, so its reader returns to a fresh start. */
        @JvmField
        var openedFromExternal = false

        /** Languages the app is translated into; "df" in the preferences means the device's, if listed here. */
        @JvmField
        val supportedLanguages = listOf(
            "ar", "bn", "de", "en", "es", "fa", "fr", "hi", "in", "ga", "it", "ja",
            "ko", "ms", "nl", "ur", "pl", "pt", "ro", "ru", "ta", "th", "tr", "zh"
        )

        /** Applies the language to the context's configuration and returns the context to use. */
        @JvmStatic
        fun wrapContextWithLocale(context: Context, language: String): ContextWrapper =
            LocaleContextWrapper.Builder.wrap(context, Locale(language))

        /** The saved language, with "df" resolved to the device's language, or English when it is not listed. */
        private fun appLanguage(context: Context): String {
            val saved = AppPreferences.Holder.getInstance(context)?.language ?: "df"
            if (saved != "df") return saved
            val device = Resources.getSystem().configuration.locales[0].language
            return if (device in supportedLanguages) device else "en"
        }
    }
}
