/*
 * Reads the "path" and "title" extras and the shared style preferences, then sets up a WebView
 * that runs JavaScript and reads local files. openBook fills publication, and prepareContent then
 * unpacks it and fills pages, tocItems and tableOfContents, returning early while publication is
 * still null. setupNavigation builds the toolbar menu from tableOfContents, and refreshBookmarks
 * drops any bookmark outside pages, so both want prepareContent to have run. Every finished page
 * load goes through onDocumentLoaded, which applies the stored style with a script, restores a
 * pending scroll offset, updates currentChapter and saves the place reached.
 */
package com.example.ebook.views.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.GestureDetector
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.addCallback
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.EpubViewerBinding
import app.ui.actions.ApplyLineHeightAction
import app.ui.actions.ClickHandler
import app.ui.actions.ConsumeTouchListener
import app.ui.actions.EpubBookmarkManager
import app.ui.actions.EpubMenuItemClickListener
import app.ui.actions.EpubMenuItemClickListener2
import app.ui.actions.EpubNightModeSwitchSync
import app.ui.actions.EpubPageChangeListener
import app.ui.actions.EpubSearchCloseListener
import app.ui.actions.EpubSeekBarListener
import app.ui.actions.EpubStyleReloadAction
import app.ui.actions.EpubThemeAction
import app.ui.actions.EpubThemeDarkAction
import app.ui.actions.EpubThemeLightAction
import app.ui.actions.EpubViewerHideUiAction
import app.ui.actions.EpubViewerInitLambda
import app.ui.actions.EpubViewerReloadAction
import app.ui.actions.EpubViewerTouchListener
import app.ui.actions.EpubViewerUpdateFavTask
import app.ui.actions.FontSizeSeekListener
import app.ui.actions.HiltBaseActivity
import app.ui.actions.PageSeekListener2
import app.ui.actions.ScrollHelper
import app.ui.actions.ScrollRestoreRunnable
import app.ui.actions.SetupEpubChaptersAction
import app.ui.actions.ShareFileLambda
import app.ui.actions.ThemeViewsReset
import app.ui.actions.ViewClickRouter
import app.ui.adapter.EpubTocAdapter
import app.viewmodel.BookViewModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.navigation.NavigationView
import com.norronex.reader.pdf.book.ebookreader.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.IOException
import kotlin.math.ceil

/**
 * The EPUB reader. It unpacks the book into the cache, shows the documents of its spine one at a
 * time in a WebView, and keeps the place reached (in the book's row), the style (theme, font size,
 * line height), the brightness, the quotes and the bookmarks. Started with the extras "path" and
 * "title".
 */
class EpubViewer : HiltBaseActivity() {
    /**
     * These values live for the whole process, so they carry from one opened reader to the next
     * until onCreate reloads the brightness from the preferences.
     */
    companion object {
        /** The custom screen brightness, 0 to 100, that the brightness bars of both readers keep. */
        @JvmField
        var savedProgress = 50

        /** savedProgress under the name the PDF reader uses. */
        var brightness: Int
            get() = savedProgress
            set(value) {
                // The getter and setter both go through savedProgress, so the two names can never
                // disagree.
                savedProgress = value
            }

        @JvmField
        var lineHeight = 1.6f

        /** Set once the exit has asked for an in-app review. */
        @JvmField
        var reviewRequested = false

        // Companion values that the decompiled listeners read and then drop.
        const val requestCode = 0
        /**
         * All of these are compile-time zeros, so their readers get the value inlined; changing
         * one means rebuilding those readers.
         */
        const val viewerFlag = 0
        const val sharedState = 0
        const val ID = 0
        const val viewerState = 0
        const val companionFlag = 0
    }

    /**
     * Set in onCreate before setContentView; any use before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: EpubViewerBinding
    /**
     * Built on first use, which is the getBrightness call in onCreate, and scoped to this activity
     * through ViewModelProvider.
     */
    val viewModel: BookViewModel by lazy { ViewModelProvider(this)[BookViewModel::class.java] }
    fun viewModel(): BookViewModel = viewModel
    val bookViewModel: BookViewModel get() = viewModel
    /**
     * Set in onCreate. Most methods use it with !!, so calling them before then throws;
     * applyProgress uses ?. and skips the save instead.
     */
    @JvmField var preferences: SharedPreferences? = null
    /**
     * The field and the property below both give the activity itself; the field is a stored
     * reference, the property a getter.
     */
    @JvmField val context: Context = this
    val viewerContext: Context get() = this

    /** The book's file, from the "path" extra; the same path goes by these names in the helpers. */
    @JvmField var bookPath = ""
    /**
     * A copy taken in onCreate; a later change to bookPath does not reach filePath, while path
     * below always follows bookPath.
     */
    @JvmField var filePath = ""
    val path: String get() = bookPath
    /**
     * Also names the toolbar and the quote file, so two books with the same title share one quote
     * file.
     */
    @JvmField var title = ""
    @JvmField var bookTitle = ""
    lateinit var epubFile: File
    /**
     * Created at once. openBook uses it with !!, so clearing it to null makes the next openBook
     * throw.
     */
    @JvmField var epubReader: dn.a_2? = dn.a_2()
    /**
     * Null until openBook succeeds. onDestroy closes its b.
     */
    private var publication: dn.b_2? = null

    /** Folder of the unpacked book under the cache folder. */
    @JvmField var bookDir = ""

    /** Paths of the unpacked spine documents, in reading order; the helpers name the list four ways. */
    @JvmField val pages = ArrayList<String>()
    /**
     * These are the same list object as pages, not copies, so the clear and add in prepareContent
     * show through every name.
     */
    @JvmField val chapterPaths: ArrayList<String> = pages
    @JvmField val pagePaths: ArrayList<String> = pages
    @JvmField val pageFiles: ArrayList<String> = pages

    /** Entries of the book's table of contents. */
    @JvmField val tocItems = ArrayList<ym.e_2>()
    /**
     * The same list object as tocItems.
     */
    @JvmField val chapters: ArrayList<ym.e_2> = tocItems

    /** The table of contents as [title, href, page index, scroll offset] lists, for the drawer's menu. */
    @JvmField val tableOfContents = ArrayList<List<Any>>()

    /** Index in pages of the document shown. */
    @JvmField var currentChapter = 0
    /**
     * Reads and writes currentChapter; there is no separate storage.
     */
    var currentPage: Int
        get() = currentChapter
        set(value) {
            currentChapter = value
        }

    /** Scroll offset to restore once the next document has loaded. */
    @JvmField var scrollPosition = 0
    /**
     * Reads and writes scrollPosition.
     */
    var currentScroll: Int
        get() = scrollPosition
        set(value) {
            scrollPosition = value
        }
    var percentage = 0

    /**
     * onDocumentLoaded ticks the menu item at currentChapter only when this is set, which assumes
     * the menu's items are in spine order.
     */
    var navigationView: NavigationView? = null
    lateinit var shareQuotesButton: View
    lateinit var deleteQuotesButton: View
    /**
     * The toolbar's menu, set in setupNavigation; refreshBookmarks does nothing while it is null.
     */
    @JvmField var menu: Menu? = null

    /** The style sheet (theme, font size, line height, brightness); the helpers close it by these names. */
    @JvmField var themeDialog: AppCompatDialog? = null
    /**
     * After setupNavigation these four names and themeDialog all point to optionsPopup.
     */
    @JvmField var styleDialog: AppCompatDialog? = null
    @JvmField var popupDialog: AppCompatDialog? = null
    @JvmField var dialog: AppCompatDialog? = null
    @JvmField var loadingDialog: AppCompatDialog? = null
    /**
     * Set in setupNavigation; showStyleSheet before that throws.
     */
    lateinit var optionsPopup: BottomSheetDialog

    /**
     * The quote file's contents held in memory: loadQuotes rebuilds it from the file, and addQuote
     * appends to both.
     */
    @JvmField val quotes = ArrayList<String>()
    /**
     * addQuote reads this after its selection script has run and ignores it when it is blank after
     * trimming.
     */
    var consoleMessage = ""
    @JvmField var bookmarkManager: EpubBookmarkManager? = null
    @JvmField var scrollHelper: ScrollHelper? = null
    /**
     * It runs refreshPage on every scroll. onDocumentLoaded detaches it from scrollHelper before
     * restoring an offset.
     */
    @JvmField var scrollListener: View.OnScrollChangeListener? = null
    /**
     * Set true by onDocumentLoaded when it schedules a scroll restore.
     */
    @JvmField var restoringScroll = false
    @JvmField var seeking = false
    @JvmField var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Built on first use, with its page-change listener attached at that point; setupNavigation is
     * the first user here.
     */
    val chapterAdapter: EpubTocAdapter by lazy {
        EpubTocAdapter(this).also { it.listener = EpubPageChangeListener(this) }
    }

    /**
     * JavaScript is needed both for the style script in onDocumentLoaded and for reading the
     * selection in addQuote.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be inflated and set before any binding view is touched below.
        binding = EpubViewerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // One preferences file shared by every book, so theme, font size, line height and
        // brightness apply to all books.
        preferences = getSharedPreferences("EpubViewer", MODE_PRIVATE)
        // A missing extra gives an empty path, so epubFile and bookDir are built from an empty
        // string.
        bookPath = intent.getStringExtra("path") ?: ""
        filePath = bookPath
        epubFile = File(bookPath)
        // For "/sdcard/Books/Moby.epub" with no title extra, this gives "Moby".
        title = intent.getStringExtra("title") ?: epubFile.nameWithoutExtension
        bookTitle = title
        // The same base name names the cache folder, so that book unpacks under cacheDir/Moby.
        bookDir = epubFile.nameWithoutExtension
        bookmarkManager = EpubBookmarkManager(this)
        // The current static value is the default, so the first run starts at 50.
        savedProgress = preferences!!.getInt("brightness", savedProgress)
        // getBrightness true means the system brightness is followed (the style sheet's checkbox
        // shows it), so the stored level is applied only when it is false.
        if (!viewModel.getBrightness()) applyProgress(savedProgress)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.allowFileAccess = true
        binding.webView.webChromeClient = ConsoleLogChromeClient(this)
        // Bookmark jumps and chapter changes also end here, so each one gets restyled and saved.
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                onDocumentLoaded(url)
            }
        }
        // refreshPage reads only currentChapter, so scrolling inside one document redraws the same
        // counter.
        scrollListener = View.OnScrollChangeListener { _, _, _, _, _ -> refreshPage() }
        scrollHelper = ScrollHelper(binding.webView)
        scrollHelper!!.setListener(scrollListener)
        binding.webView.setGestureDetector(GestureDetector(this, object : GestureDetector.SimpleOnGestureListener() {
            // Fires only on a confirmed single tap, not on the first tap of a double tap, and
            // returning true consumes it.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                enterFullscreen()
                return true
            }
        }))
        // fullscreenView is shown by enterFullscreen; a tap on it hands control to the action that
        // brings the bars back.
        binding.fullscreenView.setOnClickListener { EpubViewerHideUiAction(this).invoke() }
        onBackPressedDispatcher.addCallback(this) {
            // With the table of contents open, back only closes it and restores the page and the
            // bottom bar; otherwise it acts as a tap on the toolbar's navigation.
            if (binding.tocLayout.visibility == View.VISIBLE) {
                binding.tocLayout.visibility = View.GONE
                binding.webView.visibility = View.VISIBLE
                binding.bottomBar.visibility = View.VISIBLE
            } else {
                ViewClickRouter(this@EpubViewer, 0).onClick(binding.toolbar)
            }
        }
        // The two are launched in this order, one after the other.
        SetupBookCoroutine(this).invoke()
        ShowDialogCoroutine(this).invoke()
    }

    override fun onPause() {
        super.onPause()
        // Saving here records the place reached even when the user leaves without another page
        // load.
        saveProgress()
    }

    override fun onDestroy() {
        // Only IOException is caught, so a close failure of that kind still lets super.onDestroy
        // run.
        try {
            publication?.b?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        super.onDestroy()
    }

    /** Writes the book's favourite flag. */
    fun updateFav(status: Boolean, path: String) {
        // A new IO scope, not tied to this activity, so the write can still run after the activity
        // has finished.
        CoroutineScope(Dispatchers.IO).launch(block = EpubViewerUpdateFavTask(this, status, path, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Reads the book's container and package document; throws when the file is no readable EPUB. */
    fun openBook() {
        // If open throws, publication keeps its earlier value.
        publication = epubReader!!.open(epubFile)
    }

    /** Unpacks the book under the cache folder and lists its documents and table of contents. */
    fun prepareContent() {
        val box = publication ?: return
        val dir = File(cacheDir, bookDir)
        for (entry in box.b.entries()) {
            val target = File(dir, entry.name)
            // Entries whose resolved path falls outside dir are skipped; an entry named "../x" is
            // dropped, and the trailing separator keeps a folder such as cacheDir/Moby2 from
            // matching dir cacheDir/Moby.
            if (!target.canonicalPath.startsWith(dir.canonicalPath + File.separator)) continue
            if (entry.isDirectory) {
                target.mkdirs()
                continue
            }
            // An archive may list files without their folder entries, so each file's parent
            // folders are made here.
            target.parentFile?.mkdirs()
            // Each open writes the files again over any earlier copy, and use closes both streams
            // even on failure.
            box.b.getInputStream(entry).use { input -> target.outputStream().use { input.copyTo(it) } }
        }
        pages.clear()
        // No separator is added between dir.path and c, and everything from the first '#' on is
        // dropped, so documents split into several anchors map to one page.
        for (link in box.a.readingOrder) pages.add(dir.path + link.c.substringBefore('#'))
        tocItems.clear()
        tocItems.addAll(box.a.tableOfContents)
        tableOfContents.clear()
        for (item in tocItems) {
            // A contents entry whose document is not in the spine gets -1 from indexOf, which is
            // clamped to 0, so it opens the first document; its offset always starts at 0.
            tableOfContents.add(listOf(item.f ?: "", item.c, pages.indexOf(dir.path + item.c.substringBefore('#')).coerceAtLeast(0), 0))
        }
    }

    /** Wires the toolbar, its menu, the drawers and the style sheet. */
    fun setupNavigation() {
        binding.toolbar.title = title
        binding.toolbar.setNavigationOnClickListener(ViewClickRouter(this, 0))
        binding.toolbar.inflateMenu(R.menu.epub_viewer_menu)
        menu = binding.toolbar.menu
        // A non-null local copy that shadows the field for the lines below.
        val menu = menu!!
        menu.findItem(R.id.t_c).setOnMenuItemClickListener { SetupEpubChaptersAction(this).invoke(); true }
        // findNext only steps through the matches from the last findAllAsync; true moves forward.
        menu.findItem(R.id.find_next).setOnMenuItemClickListener { binding.webView.findNext(true); true }
        val searchView = menu.findItem(R.id.search).actionView as SearchView
        searchView.setOnSearchClickListener(ClickHandler(this, 0))
        searchView.setOnCloseListener(EpubSearchCloseListener(this)::onClose)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                binding.webView.findAllAsync(query)
                return true
            }

            // Returning false leaves typing to the SearchView's default handling; the search runs
            // only on submit.
            override fun onQueryTextChange(newText: String) = false
        })
        menu.findItem(R.id.add_bookmark).setOnMenuItemClickListener(EpubMenuItemClickListener(this))
        menu.findItem(R.id.add_quote).setOnMenuItemClickListener { addQuote(); true }
        menu.findItem(R.id.quotes).setOnMenuItemClickListener { binding.rootView.openDrawer(GravityCompat.END); true }
        menu.findItem(R.id.chapters).setOnMenuItemClickListener { binding.rootView.openDrawer(GravityCompat.START); true }
        menu.findItem(R.id.style).setOnMenuItemClickListener { showStyleSheet(); true }
        menu.findItem(R.id.share).setOnMenuItemClickListener { ShareFileLambda(this).invoke(); true }
        // The submenu is added only when there are contents, and each item gets its own listener
        // instance.
        if (tableOfContents.isNotEmpty()) {
            val contents = binding.navView.menu.addSubMenu(R.string.g3_table_of_contents)
            for (entry in tableOfContents) {
                contents.add(entry[0].toString()).setOnMenuItemClickListener(EpubMenuItemClickListener2(this))
            }
        }
        binding.chapterRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.chapterRecyclerView.adapter = chapterAdapter
        optionsPopup = BottomSheetDialog(this)
        optionsPopup.setContentView(R.layout.bottom_sheet_dailog)
        optionsPopup.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Every dialog name now shares the one sheet, so closing any of them closes the style
        // sheet.
        themeDialog = optionsPopup
        styleDialog = optionsPopup
        popupDialog = optionsPopup
        dialog = optionsPopup
        // The sheet is wired before the quotes and bookmarks load, and the bookmarks rely on menu
        // being set just above.
        setupStyleSheet(optionsPopup)
        loadQuotes()
        refreshBookmarks()
    }

    private fun setupStyleSheet(sheet: BottomSheetDialog) {
        val defaultDot = sheet.findViewById<ImageView>(R.id.default_bt)
        val whiteDot = sheet.findViewById<ImageView>(R.id.white_bt)
        val grayDot = sheet.findViewById<ImageView>(R.id.gray_bt)
        val bisqueDot = sheet.findViewById<ImageView>(R.id.bisque_bt)
        sheet.findViewById<Button>(R.id.default_theme)?.setOnClickListener {
            ThemeViewsReset(whiteDot, grayDot, bisqueDot, defaultDot, this).invoke()
        }
        sheet.findViewById<Button>(R.id.white)?.setOnClickListener {
            EpubThemeLightAction(whiteDot, grayDot, bisqueDot, defaultDot, this).invoke()
        }
        sheet.findViewById<Button>(R.id.gray)?.setOnClickListener {
            EpubThemeDarkAction(whiteDot, grayDot, bisqueDot, defaultDot, this).invoke()
        }
        sheet.findViewById<Button>(R.id.bisque)?.setOnClickListener {
            EpubThemeAction(whiteDot, grayDot, defaultDot, bisqueDot, this).invoke()
        }
        // "null" is the stored marker for the default theme, not a missing value.
        val back = preferences!!.getString("themeback", "null")
        // Only the dot whose colour matches the stored background is shown; the stored "null"
        // shows defaultDot.
        for ((dot, colour) in listOf(whiteDot to "GhostWhite", grayDot to "DarkSlateGray", bisqueDot to "Bisque", defaultDot to "null")) {
            dot?.visibility = if (colour == back) View.VISIBLE else View.GONE
        }
        val fontSize = sheet.findViewById<SeekBar>(R.id.text_change_seak_bar)
        fontSize?.max = 4
        // The stored size maps to a step 0 to 4, so "105%" gives 3; an unknown value gives -1,
        // which becomes 0, that is 90%.
        fontSize?.progress = listOf("90%", "95%", "100%", "105%", "110%").indexOf(preferences!!.getString("font-size", "100%")).coerceAtLeast(0)
        fontSize?.setOnSeekBarChangeListener(FontSizeSeekListener(this))
        // SeekBar clamps progress to 0..max, so decreasing at 0 or increasing at 4 changes
        // nothing.
        sheet.findViewById<TextView>(R.id.text_dec)?.setOnClickListener { fontSize?.let { it.progress = it.progress - 1 } }
        sheet.findViewById<TextView>(R.id.text_inc)?.setOnClickListener { fontSize?.let { it.progress = it.progress + 1 } }
        sheet.findViewById<ImageView>(R.id.height_1_2)?.setOnClickListener { ApplyLineHeightAction(this).invoke() }
        sheet.findViewById<ImageView>(R.id.height_1_8)?.setOnClickListener { EpubStyleReloadAction(this).invoke() }
        sheet.findViewById<ImageView>(R.id.height_2)?.setOnClickListener { EpubViewerReloadAction(this).invoke() }
        val brightnessBar = sheet.findViewById<SeekBar>(R.id.Brightness_seek_bar)
        val systemBrightness = sheet.findViewById<CheckBox>(R.id.system_b)
        brightnessBar?.max = 100
        // The bar shows savedProgress, which uses the same 0 to 100 scale as applyProgress.
        brightnessBar?.progress = savedProgress
        brightnessBar?.setOnSeekBarChangeListener(EpubSeekBarListener(this))
        systemBrightness?.isChecked = viewModel.getBrightness()
        // The touch listener follows the current mode: with system brightness on,
        // ConsumeTouchListener is used.
        brightnessBar?.setOnTouchListener(if (viewModel.getBrightness()) ConsumeTouchListener() else EpubViewerTouchListener())
        systemBrightness?.setOnCheckedChangeListener { _, checked ->
            viewModel.setBrightness(checked)
            if (checked) {
                brightnessBar?.setOnTouchListener(ConsumeTouchListener())
                // BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system; the attributes
                // must be assigned back for the window to take the change.
                window.attributes = window.attributes.also { it.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE }
            } else {
                brightnessBar?.setOnTouchListener(EpubViewerTouchListener())
                // Turning system brightness off brings back the stored custom level.
                applyProgress(savedProgress)
            }
        }
        val progress = sheet.findViewById<SeekBar>(R.id.progress)
        progress?.max = 100
        // Its max of 100 matches the percentage that showStyleSheet writes into page_num.
        progress?.setOnSeekBarChangeListener(PageSeekListener2(sheet.findViewById(R.id.page_num), this, progress))
        sheet.findViewById<View>(R.id.night_mode_layout)?.visibility = View.GONE
        val favToggle = sheet.findViewById<SwitchCompat>(R.id.fav_toggle)
        favToggle?.setOnClickListener { EpubViewerInitLambda(this, favToggle).invoke() }
        // A tap anywhere on the row goes through the switch's own click handler.
        sheet.findViewById<View>(R.id.fav_layout)?.setOnClickListener { favToggle?.performClick() }
        sheet.findViewById<View>(R.id.chapter_layout)?.setOnClickListener {
            // The sheet is hidden first so the table of contents is not covered by it.
            sheet.hide()
            SetupEpubChaptersAction(this).invoke()
        }
    }

    private fun showStyleSheet() {
        val favToggle = optionsPopup.findViewById<SwitchCompat>(R.id.fav_toggle)
        // The favourite switch is synced on the IO dispatcher while the sheet opens.
        CoroutineScope(Dispatchers.IO).launch { EpubNightModeSwitchSync(this@EpubViewer, favToggle).invoke() }
        // The same rounded percentage that saveProgress stores.
        optionsPopup.findViewById<TextView>(R.id.page_num)?.text = "${bookPercentage()}%"
        optionsPopup.show()
    }

    /** Shows the place reached: the document's number of the spine's count, and a bar. */
    fun refreshPage() {
        // With 12 documents and currentChapter 0 this shows "1/12"; with no documents it is blank.
        binding.pageCounter.text = if (pages.isEmpty()) "" else "${currentChapter + 1}/${pages.size}"
        binding.progressBar.max = pages.size
        // The count is 1-based, so the bar is full on the last document.
        binding.progressBar.progress = currentChapter + 1
    }

    /** Stores one style value (theme colours, font size, line height); it shows from the next load of the page. */
    fun setStyle(key: String, value: String) {
        // apply writes in the background; the page shows the new value only when onDocumentLoaded
        // next runs its script.
        preferences!!.edit().putString(key, value).apply()
    }

    /**
     * These three names all store through setStyle.
     */
    fun savePreference(key: String, value: String) = setStyle(key, value)
    fun applyStyle(key: String, value: String) = setStyle(key, value)
    fun setStyleProperty(key: String, value: String) = setStyle(key, value)

    /** Sets the window's brightness to progress percent and keeps it. */
    fun applyProgress(progress: Int) {
        // Progress 50 gives 0.5 and 0 gives the darkest level; the attributes must be assigned
        // back for the window to apply them.
        window.attributes = window.attributes.also { it.screenBrightness = progress / 100f }
        // Skipped while preferences is still null.
        preferences?.edit()?.putInt("brightness", progress)?.apply()
    }

    private fun enterFullscreen() {
        binding.topBar.visibility = View.GONE
        binding.bottomBar.visibility = View.GONE
        binding.fullscreenView.visibility = View.VISIBLE
        // Hides both bars and shows the fullscreenView overlay that brings them back when tapped.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /** A spine document has loaded: style it, restore a pending scroll offset and keep the place. */
    private fun onDocumentLoaded(url: String) {
        // The WebView reports the url escaped ("Two%20Chapters"); its path is the file's own.
        val index = pages.indexOf(Uri.parse(url).path ?: url)
        // A loaded url that is not a spine document leaves currentChapter unchanged.
        if (index >= 0) currentChapter = index
        val prefs = preferences!!
        // A stored "null" becomes an empty string, which clears the inline colour and leaves the
        // book's own.
        val back = prefs.getString("themeback", "null").takeUnless { it == "null" } ?: ""
        val front = prefs.getString("themefront", "null").takeUnless { it == "null" } ?: ""
        // The stored values go straight into the script text; an unset size or line height gives
        // '' and clears that style.
        binding.webView.evaluateJavascript(
            "document.body.style.backgroundColor='$back';document.body.style.color='$front';" +
                "document.body.style.fontSize='${prefs.getString("font-size", "")}';" +
                "document.body.style.lineHeight='${prefs.getString("line-height", "")}';", null
        )
        // The offset is used once and then reset to 0, so later loads start at the top. The scroll
        // listener is detached first, so the restore's scroll events do not reach refreshPage.
        if (scrollPosition > 0) {
            restoringScroll = true
            scrollHelper?.setListener(null)
            binding.webView.postDelayed(ScrollRestoreRunnable(this, scrollPosition), 300)
            scrollPosition = 0
        }
        // The size check keeps a shorter menu from being indexed past its end.
        navigationView?.menu?.let { if (currentChapter < it.size()) it.getItem(currentChapter).isChecked = true }
        refreshPage()
        saveProgress()
    }

    /** The place reached as a percentage of the spine, rounded up so that it maps back to the same document. */
    private fun bookPercentage() = if (pages.isEmpty()) 0 else ceil(currentChapter * 100.0 / pages.size).toInt()

    private fun saveProgress() {
        if (pages.isEmpty()) return
        // With 7 documents and currentChapter 2, ceil(200 / 7) gives 29, stored against a total of
        // 100 with the current time in milliseconds.
        viewModel.updateReadNow(bookPercentage(), 100, System.currentTimeMillis().toString(), bookPath)
    }

    /** Lists this book's bookmarks under the menu's bookmarks item; each opens its document at its offset. */
    fun refreshBookmarks() {
        // Before setupNavigation, or with no bookmarks submenu, there is nothing to fill.
        val list = menu?.findItem(R.id.bookmarks)?.subMenu ?: return
        list.clear()
        val bookmarks = try {
            bookmarkManager!!.getBookmarks(bookPath)
        } catch (e: IOException) {
            emptyList()
        }
        for ((chapter, offset) in bookmarks) {
            // Bookmarks whose document index is not in this unpacking are left out.
            if (chapter !in pages.indices) continue
            // Entries are labelled 1-based, so document 0 is shown as 1.
            list.add(getString(R.string.g3_bookmark_entry, chapter + 1, offset)).setOnMenuItemClickListener {
                // The offset is set before loading so that onDocumentLoaded can pick it up and
                // scroll there.
                scrollPosition = offset
                binding.webView.loadUrl("file://" + pages[chapter])
                true
            }
        }
    }

    /**
     * One file per title in the "Book Quotes" folder of external storage.
     */
    private fun quoteFile() = File(File(Environment.getExternalStorageDirectory(), "Book Quotes"), "$title Quote List.txt")

    /** Takes the text selected in the page (through the console message) as a quote and keeps it in the quote file. */
    private fun addQuote() {
        // The callback ignores the script's own result and reads consoleMessage instead.
        binding.webView.evaluateJavascript("console.log(window.getSelection().toString())") {
            val quote = consoleMessage.trim()
            if (quote.isNotEmpty()) {
                try {
                    quoteFile().parentFile?.mkdirs()
                    // Quotes are kept with a blank line between them, which is the separator
                    // loadQuotes splits on; a quote that itself holds a blank line comes back as
                    // several.
                    quoteFile().appendText(quote + "\n\n")
                    // The quote is added to the list only when the write succeeds.
                    quotes.add(quote)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                updateQuoteView()
            }
        }
    }

    private fun loadQuotes() {
        quotes.clear()
        // Blank pieces, such as those after the final separator, are dropped.
        if (quoteFile().exists()) quotes.addAll(quoteFile().readText().split("\n\n").filter { it.isNotBlank() })
        updateQuoteView()
    }

    /** Shows the quotes in the quote drawer's header. */
    fun updateQuoteView() {
        // Does nothing when the first header has no quote_list view.
        binding.navViewQuote.getHeaderView(0).findViewById<TextView>(R.id.quote_list)?.text =
            if (quotes.isEmpty()) getString(R.string.g3_no_quotes) else quotes.joinToString("\n\n")
    }
}
