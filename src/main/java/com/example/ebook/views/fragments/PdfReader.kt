/*
 * Shows a PDF book in a PdfView, saves the page reached and the page count in the book's record
 * through BookViewModel, and offers a bottom settings sheet for brightness, night mode, the
 * favourite toggle, page jumps and chapters. onCreateView reads the book, password and share flag
 * from the arguments and checks storage access. It then reads the stored page on IO to choose
 * startPage and runs PdfViewerSetupCoroutine on the main thread, which loads the document, wires
 * the buttons, the first-use demo and the back callback. Taps inside rect open showSettingsSheet,
 * and page changes reach saveProgress. Brightness is shared through EpubViewer.brightness and the
 * view model's system-brightness flag, and theme state through the companion's cc, dd and ee.
 */
package com.example.ebook.views.fragments

import app.ads2.BillingManager
import app.ads2.InterstitialAdManager
import app.ads2.NativeAdHelper
import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.actions.PdfLoadAction
import app.ui.actions.PdfReaderPageListener
import app.ui.actions.UpdateLaterContinuation
import app.ui.actions.ViewClickRouter
import app.ui.actions.PdfReaderCallback
import app.ui.actions.WrappedCallback
import app.ui.actions.bottomSheetSwitchJob
import app.ui.adapter.TocAdapter
import app.ui.actions.HiltPdfReaderBase
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookDb
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.activities.MainActivity
import com.github.barteksc.pdfviewer.link.DefaultLinkHandler
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle
import com.github.barteksc.pdfviewer.util.FitPolicy
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.review.ReviewManagerFactory
import app.binding2.PdfReaderBinding
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.download.AppPreferences
import reader.ReaderViewModel
import utils.ClickTracker
import utils.ClickTracker.setDebouncedClickListener
import app.viewmodel.BookViewModel

/**
 * The nested helper classes take the fragment as c and read and write its private fields directly,
 * so all reader state lives on this one instance.
 */
class PdfReader: HiltPdfReaderBase() {

    /**
     * lateinit, so any read before it is assigned throws; onCreate already reads it when the host
     * is MainActivity.
     */
    lateinit var binding: PdfReaderBinding
    lateinit var bookViewModel: BookViewModel
    /**
     * Built on first use with this fragment. The sheet's night toggle reports to it, and the setup
     * sets its onToggle to reload the PDF at the current page.
     */
    private val viewModelLazy by lazy {
        ReaderViewModel(this)
    }
    @JvmField var linearLayoutManager: LinearLayoutManager? = null
    /**
     * Zero-based page index from the viewer's onPageChange; the sheet shows it plus one, and a
     * reload opens at it.
     */
    private var currentPage = 0
    /**
     * Stays 0 until the document loads or changes page, so a sheet opened before then shows "1/0"
     * with a page bar whose max is 0.
     */
    @JvmField var pageCount = 0
    /**
     * Taken from the "key" argument; its path, name and max drive loading, saving and sharing.
     */
    lateinit var args: BookInfo
    /**
     * Document password from "key2", passed to every load.
     */
    lateinit var args2: String
    /**
     * Set from getBoolean("key3"), which gives false when the key is absent, so it is never null
     * once onCreateView has run; true hides the share button in onResume.
     */
    var args3: Boolean?=null
    /**
     * Only the latest sheet is kept: each opening hides the previous one and builds a new one, and
     * onPause dismisses it.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Zero-based page the first load opens at, chosen in onCreateView from the stored page.
     */
    var startPage = 0
    /**
     * Stays empty until the layout listener in the setup fills it, and an empty Rect contains no
     * point, so taps before then never open the sheet.
     */
    private val rect = Rect(0, 0, 0, 0) // Initialize with an empty rectangle
    /** The tap area that opens the settings sheet: the middle of the page view, set once it is laid out. */
    @JvmField val bounds: Rect = rect
    @JvmField var timerFinished = false
    val viewModel: BookViewModel get() = bookViewModel
    /**
     * The adapter is made on first access, with a PdfReaderPageListener for this fragment as its
     * listener.
     */
    @JvmField val adapterLazy: Lazy<TocAdapter> = lazy { TocAdapter(this).also { it.listener = PdfReaderPageListener(this) } }
    /**
     * Assigned in the setup and registered against viewLifecycleOwner, so the dispatcher drops it
     * when the view is destroyed.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback
    private var pendingSetup = false
    /**
     * A new LoaderThread is started each time the leaving part of launchReviewFlow runs.
     */
    private var loaderThread: LoaderThread? = null
    /**
     * Once onPause sets it, nothing here clears it, so every later onResume checks the file again.
     */
    private var paused = false
    /**
     * Flipped by every tap on the page and reset by launchReviewFlow before it leaves.
     */
    @JvmField var toolbarHidden = false
    private var firstLaunch = true

    /**
     * Hides the host's top bar and bottom navigation, and loads a native ad only when neither
     * BillingManager.hasRemovedAds nor the PREMIUM preference is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? MainActivity)?.let {
            it.binding.topBar.visibility = View.GONE
            it.binding.bottomNavigation.visibility = View.GONE

            Log.i("premiumvalue", "onCreate:${BillingManager.hasRemovedAds} ")
            // Created here if missing, so the PREMIUM reads below find an instance.
            if (AppPreferences.instance == null) {
                AppPreferences.instance = AppPreferences(requireContext())
            }
            Log.i("premiumvalue", "onCreate:${AppPreferences.instance?.prefs?.getBoolean("PREMIUM", false)} ")
            // If prefs were null, the comparison is null == false, which is false, so no ad is
            // loaded and the container is not hidden either.
            if (!BillingManager.hasRemovedAds && AppPreferences.instance?.prefs?.getBoolean("PREMIUM", false) == false) {
                // The ad result goes to PdfReaderAdCallback, which ignores it.
                NativeAdHelper(requireContext()).loadNativeAd(
                    binding.nativeAdLayout.nativeContainerMain,
                    binding.nativeAdLayout.admobNativeContainerMain,
                    95,
                    getString(R.string.native_banner_book_reader),PdfReaderAdCallback, {}
                )
            }
            else{
                binding.nativeAdLayout.nativeContainerMain.visibility=View.GONE
            }
        }
    }


    /**
     * Starts the interstitial preload and the storage check, then starts the document load on a
     * background coroutine and returns the binding's root right away.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        Log.d("MyTestingTag", "onCreateView: pdfFragment()")
        // The 600 ms delay runs in a scope not tied to the fragment, so the preload runs even if
        // the reader has already been left.
        CoroutineScope(Dispatchers.IO).launch {
            delay(600)
            withContext(Dispatchers.Main) {
                InterstitialAdCoroutine(this@PdfReader).run()
            }
        }
        // The "key" and "key2" arguments must be present: !! throws otherwise.
        args = requireArguments().getParcelable("key")!!
        args2 = requireArguments().getString("key2")!!
        args3 = requireArguments().getBoolean("key3")
        binding.bookName.text=args.name

        activity?.window
        // Stays true below API 23. From API 30 all-files access decides; from 23 to 29 the read or
        // write permission does.
        var x = true

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            x = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Environment.isExternalStorageManager()
            } else {
                hasStoragePermission()
            }
        }
        if (x) {
            CoroutineScope(Dispatchers.IO).launch {
                //total page counting in background thread
                if (countPages(args.path) > 0 && countPages(args.path) == args.max) {
                    startPage = 0
                    val path=args.path
                    // A separate launch, so the percentage write does not hold back the viewer
                    // setup.
                    CoroutineScope(Dispatchers.IO).launch {
                        bookViewModel.updatePercentage(0, path)
                    }
                } else {
                    // The stored page counts from 1; the viewer's default page is an index.
                    startPage = countPages(args.path) - 1
                }

                withContext(Dispatchers.Main) {
                    // Setup touches views, so it has to run on the main thread.
                    PdfViewerSetupCoroutine(this@PdfReader).run()
                }
            }
        } else {
            // Without storage access, every book record is deleted and the reader is left.
            CoroutineScope(Dispatchers.IO).launch {
                BookDb.provider.getDatabase(requireContext()).bookDao().deleteAllAsync()
            }
            // The pop only happens while the reader is still the current destination, so a
            // navigation that already happened is not popped a second time.
            findNavController().currentDestination?.id?.let { id ->
                if (id == R.id.pdfReader)
                    findNavController().popBackStack(R.id.bottomNavigationFragment, false) // remove reader and go back to bottom navigation fragment
            }
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Leaving the reader gives the brightness back to the system: a negative value ends the
        // window's override.
        setScreenBrightness(-1)
    }

    /**
     * Any exception from dismissing the sheet is ignored, so pausing always finishes.
     */
    override fun onPause() {
        paused = true
        super.onPause()
        try {
            bottomSheetDialog?.dismiss()
        } catch (_: Exception) {
        }
    }

    /**
     * After a pause, a book whose file has disappeared loses its record and the reader closes.
     * Then the share button is hidden for args3, before super.onResume.
     */
    override fun onResume() {
        if(paused)
        {
            if (!File(args.path).exists()) {
                Log.d("file", " File is not Exist")
                bookViewModel.deleteFavorite(args.path)// the file is gone, so drop its record
                findNavController().currentDestination?.id?.let { id ->
                    if (id == R.id.pdfReader)
                        findNavController().popBackStack(R.id.bottomNavigationFragment, false) // remove reader and go back to bottom navigation fragment
                }
            }
        }
        if(args3==true)
        {
            Log.d("Intent", "onResume: ${args3}")
            binding.share.visibility=View.INVISIBLE
        }
        super.onResume()
    }
    /**
     * Either the read or the write permission is enough. Below API 23 this gives false, but
     * onCreateView only calls it from API 23 to 29.
     */
    private fun hasStoragePermission(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && (ActivityCompat.checkSelfPermission(
            requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
            requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // In system mode the current system value (0–255) is applied on the 0–100 scale.
        // Otherwise the brightness saved in EpubViewer is used.
        if (bookViewModel.getBrightness()) {
            val brightness = getScreenBrightness()
            // Integer math: a system value of 128 gives 128 * 100 / 255 = 50, which
            // setScreenBrightness turns into 0.5f.
            setScreenBrightness(brightness * 100 / 255)
        } else {
            setScreenBrightness(EpubViewer.brightness)
        }
        (activity as? MainActivity)?.let{it.logFirebaseScreenName("pdf fragment called")}

    }

    /**
     * Enabled from the start, so every system back press goes to launchReviewFlow instead of the
     * default pop.
     */
    private class BackPressCallback(private val c: PdfReader) : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            c.launchReviewFlow(c)
        }
    }

    /**
     * The system setting is on a 0–255 scale; Settings.System.getInt without a default throws
     * SettingNotFoundException when the value is absent.
     */
    fun getScreenBrightness(): Int {
        return Settings.System.getInt(requireContext().contentResolver, Settings.System.SCREEN_BRIGHTNESS)
    }

    /**
     * Takes a 0–100 value: 75 becomes 0.75f, and -1 becomes -0.01f, which is negative, so the
     * window override ends. The attributes must be assigned back for the window to apply them.
     */
    private fun setScreenBrightness(brightness: Int) {
        val window = activity?.window
        val layoutParams = window?.attributes
        layoutParams?.screenBrightness = brightness / 100.0f
        window?.attributes = layoutParams
    }

    /**
     * The favourite write runs on IO through UpdateFavCoroutine, so callers on the main thread are
     * not blocked.
     */
    fun updateFav(path: String, fav: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            UpdateFavCoroutine(this@PdfReader, fav, path).run()
        }
    }

    /**
     * Loads the same file again at page with the current night mode, password and scroll handle.
     * Page changes still save progress, and taps still work the sheet and toolbar. Any exception,
     * including one from the shared dialog, ends the method quietly, after the load call has
     * already been made.
     */
    fun reloadPdf(page: Int) {
        val file = File(args.path)
        try {
            binding.pdfView.fromFile(file)
                .onLoad { }
                .onPageChange { pageNo, count ->
                    currentPage = pageNo
                    saveProgress(pageNo, count)
                    pageCount = count
                }
                .onTap { event ->
                    Log.i("MyTestingTagg", "init: onTap")
                    val x = event?.x?.toInt()
                    val y = event?.y?.toInt()
                    if (rect.contains(x!!, y!!)) {
                        bottomSheetDialog?.hide()
                        showSettingsSheet(this)
                    }
                    // Every tap toggles the toolbar, including a tap that opens the sheet.
                    toolbarHidden = !toolbarHidden
                    if (toolbarHidden) {
                        binding.toolbar.visibility = View.GONE
                    } else {
                        binding.toolbar.visibility = View.VISIBLE
                    }
                    // Not consumed, so the viewer still follows a tapped link.
                    false
                }
                .scrollHandle(DefaultScrollHandle(requireContext()))
                .defaultPage(page)
                .password(args2)
                .nightMode(bookViewModel.getDarkMode())
                .load()
            dialog.dismiss()
        } catch (e: Exception) {
            return
        }
    }

    /**
     * Builds a fresh sheet from bottom_sheet_dailog on every call. Views missing from that layout
     * are null, and the ?. calls skip them. It fills the brightness, page and toggle controls,
     * shows the sheet, then attaches the remaining listeners.
     */
    private fun showSettingsSheet(c:PdfReader) {
        c.bottomSheetDialog = BottomSheetDialog(c.requireContext())
        c.bottomSheetDialog?.setContentView(R.layout.bottom_sheet_dailog)
        c.bottomSheetDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val bottomSheetDialog = c.bottomSheetDialog
        // Access and control elements inside the BottomSheetDialog
        val current = bottomSheetDialog?.findViewById<TextView>(R.id.current)
        val current_layout = bottomSheetDialog?.findViewById<ConstraintLayout>(R.id.current_layout)
        val progress = bottomSheetDialog?.findViewById<SeekBar>(R.id.progress)
        val chapterLayout = bottomSheetDialog?.findViewById<ConstraintLayout>(R.id.chapter_layout)
        val nightModeLayout = bottomSheetDialog?.findViewById<ConstraintLayout>(R.id.night_mode_layout)
        val favLayout = bottomSheetDialog?.findViewById<ConstraintLayout>(R.id.fav_layout)
        val nightModeToggle = bottomSheetDialog?.findViewById<SwitchCompat>(R.id.nigth_toggle)
        val bookmarkToggle = bottomSheetDialog?.findViewById<SwitchCompat>(R.id.fav_toggle)
        val addFav = bottomSheetDialog?.findViewById<TextView>(R.id.add_fav)
        val pNumView=bottomSheetDialog?.findViewById<TextView>(R.id.page_num)
        val checkboxpdf=bottomSheetDialog?.findViewById<CheckBox>(R.id.system_b)
        val brScrek=bottomSheetDialog?.findViewById<SeekBar>(R.id.Brightness_seek_bar)

        val seakbar1=bottomSheetDialog?.findViewById<SeekBar>(R.id.text_change_seak_bar)
        val height_1_2=bottomSheetDialog?.findViewById<ImageView>(R.id.height_1_2)
        val height_1_8=bottomSheetDialog?.findViewById<ImageView>(R.id.height_1_8)
        val height_2=bottomSheetDialog?.findViewById<ImageView>(R.id.height_2)
        val defaultButton=bottomSheetDialog?.findViewById<Button>(R.id.default_theme)
        val defaultdot=bottomSheetDialog?.findViewById<ImageView>(R.id.default_bt)
        val whiteButton=bottomSheetDialog?.findViewById<Button>(R.id.white)
        val whitedot=bottomSheetDialog?.findViewById<ImageView>(R.id.white_bt)
        val grayButton=bottomSheetDialog?.findViewById<Button>(R.id.gray)
        val graydot=bottomSheetDialog?.findViewById<ImageView>(R.id.gray_bt)
        val BisqueButton=bottomSheetDialog?.findViewById<Button>(R.id.bisque)
        val Bisquedot=bottomSheetDialog?.findViewById<ImageView>(R.id.bisque_bt)
        val themetx=bottomSheetDialog?.findViewById<TextView>(R.id.theme_tx)
        val textsize=bottomSheetDialog?.findViewById<TextView>(R.id.text_size)
        val textdec=bottomSheetDialog?.findViewById<TextView>(R.id.text_dec)
        val textinc=bottomSheetDialog?.findViewById<TextView>(R.id.text_inc)
        val lineheight=bottomSheetDialog?.findViewById<TextView>(R.id.line_heightt)

        // The theme, text size and line-height controls are hidden. Their listeners below are
        // still attached but cannot be reached while the controls are GONE.
        themetx?.visibility=View.GONE
        defaultButton?.visibility=View.GONE
        defaultdot?.visibility=View.GONE
        whiteButton?.visibility=View.GONE
        whitedot?.visibility=View.GONE
        grayButton?.visibility=View.GONE
        graydot?.visibility=View.GONE
        BisqueButton?.visibility=View.GONE
        Bisquedot?.visibility=View.GONE
        textsize?.visibility=View.GONE
        textinc?.visibility=View.GONE
        textdec?.visibility=View.GONE
        seakbar1?.visibility=View.GONE
        lineheight?.visibility=View.GONE
        height_1_2?.visibility=View.GONE
        height_1_8?.visibility=View.GONE
        height_2?.visibility=View.GONE

        if (bookViewModel.getBrightness()) {
            brScrek?.setOnTouchListener { _, _ -> true }
            // In system mode the bar uses the system setting's 0–255 range. Returning true
            // consumes every touch, so the bar cannot be dragged while the system decides.
            brScrek?.max=255
            // Set before the change listener further down is attached, so opening the sheet
            // neither stores nor applies a brightness.
            brScrek?.progress=getScreenBrightness()
            checkboxpdf?.isChecked=true

        }else{
            brScrek?.max=100
            brScrek?.progress=EpubViewer.brightness
            // Returning false lets the bar handle touches itself, so it can be dragged.
            brScrek?.setOnTouchListener { _, _ -> false }
            checkboxpdf?.isChecked=false
        }
        // Set up any actions you need for the views
        CoroutineScope(Dispatchers.IO).launch {
            FavCheckCoroutine(c,bookmarkToggle).run()
        }
        // The bar counts from 1: at index 4 of 20, progress is 5 and the label reads "5/20".
        progress?.max=pageCount
        progress?.progress=currentPage + 1
        pNumView?.text= "${currentPage + 1}" + "/" + "$pageCount"
        nightModeToggle?.isChecked=bookViewModel.getDarkMode()
        // The toggle only informs viewModelLazy; the reload that applies night mode comes from the
        // onToggle set in the setup.
        nightModeToggle?.setOnCheckedChangeListener { _, checked -> viewModelLazy.setNightMode(checked) }
        // Each click runs bottomSheetSwitchJob on IO with the toggle.
        bookmarkToggle?.setOnClickListener {
            CoroutineScope(Dispatchers.IO).launch { bottomSheetSwitchJob(c, bookmarkToggle) }
        }

        // Show the BottomSheetDialog
        bottomSheetDialog?.show()
        // The checkbox only fires on a later change, by which time the brightness listener below
        // is attached.
        checkboxpdf?.setOnCheckedChangeListener { buttonView, isChecked ->
            if(isChecked)
            {
                // Both branches reset cc, dd and ee to -1, 0 and 0.
                cc=-1
                dd=0
                ee=0
                // This setProgress also fires the brightness listener, which stores and applies
                // the value. The -1 call further down comes after it, so the system setting is in
                // control when this branch ends.
                brScrek?.setProgress(getScreenBrightness())
                brScrek?.setOnTouchListener { _, _ -> true }
                bookViewModel.setBrightness(true)
                c.setScreenBrightness(-1)
            }
            else{
                cc=-1
                dd=0
                ee=0
                // This also goes through the brightness listener, which writes the same value back
                // to EpubViewer.brightness.
                brScrek?.progress=EpubViewer.brightness
                // The custom scale is 0–100; the progress is set first, so the new max clamps
                // nothing.
                brScrek?.max=100
                bookViewModel.setBrightness(false)
                c.setScreenBrightness(EpubViewer.brightness)
                brScrek?.setOnTouchListener { _, _ -> false }

            }
        }
        // Fires for changes made in code as well as drags. Each change writes the shared
        // EpubViewer.brightness and applies it to the window.
        brScrek?.setOnSeekBarChangeListener(object:
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(p0: SeekBar?, progress: Int, p2: Boolean) {
                EpubViewer.brightness=progress
                c.setScreenBrightness(EpubViewer.brightness)
            }

            override fun onStartTrackingTouch(p0: SeekBar?) {
            }

            override fun onStopTrackingTouch(p0: SeekBar?) {
            }
        })

        // The label follows the drag, but the jump happens only on release, one below the bar's
        // value: releasing at 7 calls jumpTo(6).
        progress?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                pNumView?.text = "$progress/" + "${c.pageCount}"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Handle stop tracking touch
                c.binding.pdfView.jumpTo(seekBar!!.progress.minus(1),false)

            }
        })



        // Debounced for 600 ms, with a label for tracking. It hides the sheet before running
        // PdfLoadAction with the fragment.
        chapterLayout?.setOnClickListener(
            ClickTracker.DebouncedClickListener(
                requireContext(),
                600,
            {
                c.bottomSheetDialog?.hide()
                PdfLoadAction(c).invoke()

            }, "pdf reader bsd chapters clicked")
        )

        // The row clicks the switch, so the switch's own listener does the work; the same holds
        // for the favourite row below.
        nightModeLayout?.setOnClickListener(
            ClickTracker.DebouncedClickListener(
                requireContext(),
                600,
            {
                nightModeToggle?.performClick()
            }, "pdf reader bsd night mode clicked")
        )

        favLayout?.setOnClickListener(
            ClickTracker.DebouncedClickListener(
                requireContext(),
                600,
            {
                bookmarkToggle?.performClick()
            }, "pdf reader bsd fav clicked")
        )

          // Each theme button sets cc, dd and ee together and shows only its own dot. These
          // buttons are hidden at the top of this method.
          whiteButton?.setOnClickListener(
              ClickTracker.DebouncedClickListener(
                  requireContext(),
                  600,
              {
                  cc = 1
                  dd = -1
                  ee = -16777216
                  whitedot?.visibility=View.VISIBLE
                  graydot?.visibility=View.GONE
                  Bisquedot?.visibility=View.GONE

              }, "pdf reader bsd white theme clicked")
          )

          grayButton?.setOnClickListener(
              ClickTracker.DebouncedClickListener(
                  requireContext(),
                  600,
              {
                  cc = 2
                  dd = Color.DKGRAY
                  ee = Color.WHITE
                  whitedot?.visibility=View.GONE
                  graydot?.visibility=View.VISIBLE
                  Bisquedot?.visibility=View.GONE

              }, "pdf reader bsd gray theme clicked")
          )

          BisqueButton?.setOnClickListener(
              ClickTracker.DebouncedClickListener(
                  requireContext(),
                  600,
              {
                  cc = 3
                  dd = Color.rgb(147, 157, 44)
                  ee = Color.BLACK
                  whitedot?.visibility=View.GONE
                  graydot?.visibility=View.GONE
                  Bisquedot?.visibility=View.VISIBLE

              }, "pdf reader bsd bisque theme clicked")
          )

        // Any change sets cc to 4 and the shared line height to progress / 5, so a progress of 6
        // gives 1.2f.
        seakbar1?.setOnSeekBarChangeListener(object:SeekBar.OnSeekBarChangeListener{
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean)
            {
                cc=4
                EpubViewer.lineHeight= progress.toFloat() / 5

            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                Log.d("TextLine", "onStartTrackingTouch: ")
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })

        height_1_2?.setOnClickListener(
            ClickTracker.DebouncedClickListener(
                requireContext(),
                600,
            {
                EpubViewer.lineHeight = 1.2f

            }, "pdf reader bottom sheet line height 1.2 clicked")
        )

        // This button sets 1.6f, not the value its id suggests.
        height_1_8?.setOnClickListener(
            ClickTracker.DebouncedClickListener(
                requireContext(),
                600,
            {
                EpubViewer.lineHeight = 1.6f
            }, "pdf reader bottom sheet line height 1.6 clicked")
        )

        height_2?.setOnClickListener(

            ClickTracker.DebouncedClickListener(
                requireContext(),
                600,
            {
                EpubViewer.lineHeight = 2.0f
            }, "pdf reader bottom sheet line height 2 clicked")
        )
    }

    /**
     * Runs on whatever thread calls run; updateFav calls it from an IO coroutine.
     */
    private class UpdateFavCoroutine(private val c: PdfReader, private val flag: Boolean, private val path:String ){
        fun run() {
            c.bookViewModel.updateFavorite(path, flag)
        }
    }

    /**
     * Gives the stored page reached for the path, not a page count, and 0 when nothing is stored.
     */
    private suspend fun countPages(path: String): Int {
        return bookViewModel.getPageReached(path) ?: 0
    }

    /**
     * A plain class run once on the main thread from onCreateView. It records the last-read time,
     * loads the document, keeps rect tracking the view, wires the toolbar buttons, shows or skips
     * the first-use demo and registers the back callback.
     */
    private class PdfViewerSetupCoroutine(private val c: PdfReader) {
        @SuppressLint("ClickableViewAccessibility")
        fun run() {
            val file = File(c.args.path)
            val currentTimeInMillis = System.currentTimeMillis().toString()
            val path=c.args.path

            CoroutineScope(Dispatchers.IO).launch {
                // The time is stored as a string of epoch milliseconds, written on IO.
                c.bookViewModel.updateLastRead(currentTimeInMillis, path)
            }

            // Vertical scrolling, width fit, no page spacing, annotations drawn and links
            // followed. Load errors arrive through onError; an exception thrown while setting up
            // is ignored.
            try {
                c.binding.pdfView.fromFile(file)
                    .enableSwipe(true)
                    .swipeHorizontal(false)
                    .enableDoubletap(true)
                    .defaultPage(c.startPage)
                    .onDraw { _, _, _, _ -> }
                    .onDrawAll { _, _, _, _ -> }
                    .onLoad { nbPages -> c.pageCount = nbPages }
                    .onPageChange { page, pageCount ->
                        c.currentPage = page
                        c.saveProgress(page, pageCount)
                        c.pageCount = pageCount
                    }
                    .onPageScroll { page, positionOffset ->
                        Log.i("MyTestingTagg", "onPageScrolled:${positionOffset} ")
                    }
                    .onError { t -> Log.e("MyTestingTagg", "onError: ", t) }
                    .onLongPress { Log.i("MyTestingTagg", "onLongPress") }
                    .onRender(WrappedCallback(c, 0))
                    .onPageError(PdfReaderCallback(c, 0))
                    .onTap { e ->
                        Log.i("MyTestingTagg", "init: onTap")

                        // A null event is skipped here, but the toolbar still toggles.
                        if (e != null) {
                            val x = e.x.toInt()
                            val y = e.y.toInt()

                            if (c.rect.contains(x, y)) {
                                c.bottomSheetDialog?.hide()
                                c.showSettingsSheet(c)
                            }
                        }
                        c.toolbarHidden=!c.toolbarHidden
                        if (c.toolbarHidden) {
                            c.binding.toolbar.visibility = View.GONE
                        } else {
                            c.binding.toolbar.visibility = View.VISIBLE
                        }
                        // Not consumed, so the viewer still follows a tapped link.
                        false
                    }
                    .enableAnnotationRendering(true)
                    .password(c.args2)
                    .scrollHandle(DefaultScrollHandle(c.requireContext()))
                    .enableAntialiasing(true)
                    .spacing(0)
                    .autoSpacing(false)
                    .linkHandler(DefaultLinkHandler(c.binding.pdfView))
                    .pageFitPolicy(FitPolicy.WIDTH)
                    .fitEachPage(false)
                    .pageSnap(false)
                    .pageFling(true)
                    .nightMode(c.bookViewModel.getDarkMode())
                    .load()

            } catch (_: Exception) {
            }
            // The middle of the page view, taken now and again whenever it is laid out: it has no
            // size yet while the first-use demo covers it.
            val middle = View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
                c.rect.set(v.width / 4, v.height / 4, v.width * 3 / 4, v.height * 3 / 4)
            }
            c.binding.pdfView.addOnLayoutChangeListener(middle)
            // Called once by hand so rect is set from the current size. For a 1080 × 1920 view it
            // becomes (270, 480, 810, 1440); a view of size 0 leaves it empty until the next
            // layout.
            middle.onLayoutChange(c.binding.pdfView, 0, 0, 0, 0, 0, 0, 0, 0)
            c.binding.tocBack.setOnClickListener(ViewClickRouter(c, 1))
            // Posted, so the share button becomes visible only after the current main-thread work
            // has finished.
            c.binding.bottomLayout.post(

                Runnable {
                    c.binding.share.visibility = View.VISIBLE
                }
            )

            // The page layout is captured into share_image1. A layout that is not measured gives
            // null, and then nothing is shared.
            c.binding.share.setDebouncedClickListener(c.requireContext(), "Pdf Reader Share Clicked") {
                share_image1=screenshot(c.binding.pdfLayout)

                share_image1?.let {
                    saveImageToExternalStorageAndShare(c.requireContext(), it,c)
                }

            }

            // Checked in order: an open overlay is closed; a book opened from outside goes through
            // launchReviewFlow; otherwise the back stack is popped.
            c.binding.back.setDebouncedClickListener(c.requireContext(), "Pdf Reader Back Clicked") {
                if (c.binding.overlayButton.visibility == View.VISIBLE) {
                    c.binding.overlayButton.visibility = View.GONE
                    c.binding.pdfView.visibility = View.VISIBLE
                    c.binding.toolbar.visibility = View.VISIBLE
                    c.binding.bottomLayout.visibility = View.VISIBLE
                } else if (MainActivity.openedFromExternal) {
                    // A book handed in from outside leaves as the back key does, to home: popping
                    // back to the splash would open it again.
                    c.launchReviewFlow(c)
                } else {
                    c.findNavController().popBackStack()
                }
            }
            // Closing the overlay restores the toolbar, page view and bottom bar.
            c.binding.overlayButton.setOnClickListener {
                c.binding.toolbar.visibility = View.VISIBLE
                c.binding.pdfView.visibility = View.VISIBLE
                c.binding.bottomLayout.visibility = View.VISIBLE
                c.binding.overlayButton.visibility = View.GONE
            }

            // reload the document at the current page so the night mode setting is applied
            c.viewModelLazy.onToggle={
                c.reloadPdf(c.currentPage)
            }

            // Closing the demo stores Finished = false, so the demo check below skips the demo
            // from then on, and leaves fullscreen.
            c.binding.demoClose.setDebouncedClickListener(c.requireContext(), "demo close clicked in pdf") {
                c.binding.demoLayout.visibility = View.GONE
                c.binding.toolbar.visibility = View.VISIBLE
                c.binding.pdfView.visibility = View.VISIBLE
                c.binding.pdfLayout.visibility = View.VISIBLE
                val sharedPreferences =
                    c.bookViewModel.context.getSharedPreferences("demo", 0)
                val editor = sharedPreferences.edit()
                editor.putBoolean("Finished", false)
                editor.apply()
                c.activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }

            val sharedPreferences = c.bookViewModel.context.getSharedPreferences("demo", 0)
            // The default is true, so a first run with no stored key shows the demo and hides the
            // reader views.
            val status = sharedPreferences.getBoolean("Finished", true)
            if (status) {
                c.binding.demoLayout.visibility = View.VISIBLE
                c.binding.toolbar.visibility = View.GONE
                c.binding.pdfView.visibility = View.GONE
                c.binding.pdfLayout.visibility = View.GONE

                // Fullscreen is requested only when the host is MainActivity.
                if (c.activity != null) {
                    if (c.activity is MainActivity) {
                        c.activity?.window?.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    }
                }

            } else {
                c.binding.demoLayout.visibility = View.GONE
                c.binding.pdfLayout.visibility = View.VISIBLE
                c.binding.toolbar.visibility = View.VISIBLE
                c.binding.pdfView.visibility = View.VISIBLE


                (c.activity as? MainActivity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            }
            // viewLifecycleOwner throws IllegalStateException when the fragment has no view. That
            // case is logged, and no callback is registered.
            try {
                c.backPressedCallback = BackPressCallback(c)
                (c.activity as? ComponentActivity)?.onBackPressedDispatcher?.addCallback(
                    c.viewLifecycleOwner, c.backPressedCallback
                )
            } catch (e: IllegalStateException) {
                Log.e("TAG", "onCreateView: ", e)
            }
        }
    }

    /**
     * Inner, so it reads the fragment's own activity; the preload happens only under MainActivity.
     */
    private inner class InterstitialAdCoroutine(private  val p:PdfReader){
        fun run(){
            val activity = activity
            Log.d("MyTestingTag", "onCreateView: interstitial call from pdf ")
            if (activity is MainActivity) {
                    InterstitialAdManager.preloadInterstitial(activity)
            }
        }

    }

   private inner class LoaderThread(private val c:PdfReader) : Thread() {
        override fun run() {
            c.activity?.runOnUiThread {

            }
        }
    }

    /**
     * This reads the favourite flag for the current book's path and mirrors it into the sheet's
     * toggle, on the main thread.
     */
    private class FavCheckCoroutine(private val c: PdfReader,private val mark:SwitchCompat?){
        fun run(){
            var isBookmarked =
                c.bookViewModel.isFinished(c.args.path) == true
            c.activity?.runOnUiThread { mark?.isChecked = isBookmarked }
        }
    }

    /**
     * Requests an in-app review and shows it if the request succeeds, and marks the book as a
     * favourite on IO through BackPressCoroutine. These steps run on every call; only the first
     * call also leaves the reader.
     */
    private fun launchReviewFlow(c: PdfReader) {
        val manager = ReviewManagerFactory.create(c.requireContext())
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if (task.isSuccessful()) {
                manager.launchReviewFlow(c.requireActivity(), task.result)
            }
        }

        CoroutineScope(Dispatchers.IO).launch {
            BackPressCoroutine(c).run()
        }
        // firstLaunch turns false once a press leaves the reader, so later presses only request a
        // review and update the favourite. A press that only closes the overlay sets it back.
        if (firstLaunch) {
            firstLaunch=false
            loaderThread= LoaderThread(c)
            loaderThread!!.start()
            // The shared dialog may never have been assigned, so the dismiss is guarded.
            try {
                dialog.dismiss()
            } catch (_: Exception) {
            }
            // Clearing toolbarHidden here means the !c.toolbarHidden check below always passes, so
            // a hidden toolbar never blocks leaving.
            if (c.toolbarHidden) {
                c.toolbarHidden = false
                c.binding.toolbar.visibility = View.VISIBLE
            }

            if (c.binding.overlayLayout.visibility == View.VISIBLE) {
                firstLaunch = true
                c.binding.overlayLayout.visibility = View.GONE
                c.binding.toolbar.visibility = View.VISIBLE
                c.binding.pdfView.visibility = View.VISIBLE
                c.binding.bottomLayout.visibility = View.VISIBLE
            } else {
                if (!c.toolbarHidden) {
                    c.findNavController().currentDestination?.id?.let { id ->
                        if (id == R.id.pdfReader) {
                            // A book handed in from outside clears the flag, posts tab 1 to
                            // selectedTab and navigates to homeFragment instead of popping.
                            if (MainActivity.openedFromExternal) {
                                MainActivity.openedFromExternal = false
                                c.bookViewModel.selectedTab.postValue(1)
                                c.findNavController().currentDestination?.id?.let { id ->
                                    if (id == R.id.pdfReader)
                                        c.findNavController().navigate(R.id.homeFragment)
                                }

                            } else {
                                c.findNavController().popBackStack()

                            }


                        }
                    }
                }
            }
        }

    }
    /**
     * Sets the favourite flag to true for the current book's path, on the calling thread.
     */
    private class BackPressCoroutine(private val c: PdfReader){
        fun run(){
            c.bookViewModel.updateFavorite(c.args.path, true)
        }
    }

    /**
     * Receives the native ad's Boolean result and does nothing with it.
     */
    object PdfReaderAdCallback : (Boolean) -> Unit {
        override fun invoke(incValue: Boolean) {}
    }

    /**
     * Keeps the page reached, counted from 1 (so the last page equals max), and the page count in
     * the book's row, with the time.
     */
    fun saveProgress(page: Int, count: Int) {
        // The path is read before the launch. Index 9 of 30 is stored as page 10 with count 30.
        val path = args.path
        CoroutineScope(Dispatchers.IO).launch {
            bookViewModel.updateReadNow(page + 1, count, System.currentTimeMillis().toString(), path)
        }
    }

    /**
     * Takes an index as the viewer counts pages, unlike seekToPage, which takes a 1-based value.
     */
    fun goToPage(page: Int) = binding.pdfView.jumpTo(page)

    /** Goes to the 1-based page of a page seek bar. */
    fun seekToPage(page: Int) = binding.pdfView.jumpTo(page - 1, false)

    /** Applies a brightness bar's value to the window. */
    fun applyProgress(progress: Int) = setScreenBrightness(progress)

    fun updateLater(later: Boolean, path: String) {
        // Runs UpdateLaterContinuation as the coroutine body on IO, with this fragment, the flag
        // and the path.
        CoroutineScope(Dispatchers.IO).launch(block = UpdateLaterContinuation(this, later, path, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        // Companion values that the decompiled listeners read and then drop.
        const val readerState = 0
        const val defaultIndex = 0
        const val requestCode = 0
        const val sharedState = 0
        const val companionFlag = 0
        const val ratingState = 0

        /** Theme state of the settings sheet: the chosen theme and its page and text colours. */
        var cc = 0
        /**
         * Set together with cc by the theme buttons, and reset to 0 by the system-brightness
         * checkbox.
         */
        var dd = 0
        var ee = 0

        /** The picture the share button sends: the page view as drawn. */
        var share_image1: Bitmap? = null

        /**
         * A full-size ARGB_8888 copy costs 4 bytes a pixel, so a 1080 × 1920 view takes 8,294,400
         * bytes. A view with no size gives null instead of throwing.
         */
        @JvmStatic
        fun screenshot(view: View): Bitmap? {
            if (view.width == 0 || view.height == 0) return null
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            return bitmap
        }

        /** Saves the picture in the app's pictures folder and offers it to other apps. */
        @JvmStatic
        fun saveImageToExternalStorageAndShare(context: Context, bitmap: Bitmap, reader: PdfReader) {
            // getExternalFilesDir gives null when shared storage is unavailable; the cache
            // directory is used then.
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.cacheDir
            // The millisecond suffix gives each share a new file, so earlier pictures are not
            // overwritten.
            val file = File(dir, "${reader.args.name}_${System.currentTimeMillis()}.png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            // getUriForFile throws IllegalArgumentException unless the folder is listed in the
            // provider's paths for this authority.
            val uri = FileProvider.getUriForFile(context, "com.norronex.reader.pdf.book.ebookreader.provider", file)
            // The read grant lets the receiving app open the content URI.
            val intent = Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            reader.startActivity(Intent.createChooser(intent, reader.args.name))
        }

        /** A tap in the middle of the page opens the settings sheet. */
        @JvmStatic
        fun onBoundsTap(reader: PdfReader) {
            reader.bottomSheetDialog?.hide()
            reader.showSettingsSheet(reader)
        }

        /** Hides the toolbar, as a tap does. */
        @JvmStatic
        fun hide(reader: PdfReader) {
            reader.toolbarHidden = true
            reader.binding.toolbar.visibility = View.GONE
        }

        /**
         * Shared by every reader instance. reloadPdf and launchReviewFlow dismiss it, and both
         * catch the exception thrown while it is still unassigned.
         */
        lateinit var dialog: AlertDialog
    }
}
