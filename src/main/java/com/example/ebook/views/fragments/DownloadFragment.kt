/*
 * Shows the downloaded books from the view model's search results in a grid or list, sorted by
 * flags kept on BookViewModel, and offers dialogs to sort, to delete one book or a selection, to
 * show file details and to open password-protected PDFs. Data flows one way: updateList copies
 * bookViewModel.searchResults into the shared bookList, sorts a copy and hands it to the adapter,
 * so any delete must remove the book from both lists or the next rebuild brings it back.
 * selectionMode, selectedBooks and the toolbar icons change together, and resetViews puts them
 * back to the browsing state. binding and bookViewModel are lateinit and must be assigned before
 * onCreate runs, because onCreate already reads binding; onCreateView then sets the layout
 * manager, observers, back handling and click actions.
 */
package com.example.ebook.views.fragments

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.PopupMenu
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.activities.MainActivity
import com.google.android.material.textfield.TextInputEditText
import com.itextpdf.text.exceptions.BadPasswordException
import com.itextpdf.text.pdf.PdfReader

import app.ads2.InterstitialAdManager
import app.ads2.NativeAdHelper
import app.ui.adapter.DownloadAdapter
import utils.ClickTracker.DebouncedClickListener
import utils.ClickTracker.setDebouncedClickListener
import config.AdConfig
import app.binding2.RefreshListBinding
import refresh.RefreshListener
import app.ui.actions.DownloadFragmentAction
import app.ui.actions.DownloadRefreshAction
import app.ui.actions.DownloadSortDialogAction
import app.ui.actions.HideDownloadFinishedAction
import app.ui.actions.HiltDownloadFragment
import ui.Reporter
import app.ui.actions.SelectAllAction
import app.ui.actions.ShowDownloadFinishedAction
import app.ui.actions.ShowRecentPopUp
import app.viewmodel.BookViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import java.io.File
import java.util.Locale

/**
 * Fragment for the downloads screen; its click actions, refresh listener and adapter callbacks are
 * separate classes that receive this instance and drive the methods below.
 */
class DownloadFragment : HiltDownloadFragment() {

    /**
     * Created on first use and kept for the fragment's lifetime, so switching between the grid and
     * list layout managers reuses the same adapter and its data.
     */
    val adapter: DownloadAdapter by lazy { DownloadAdapter(this) }
    lateinit var linearLayoutManager: LinearLayoutManager
    lateinit var gridLayoutManager: GridLayoutManager
    lateinit var backPressedCallback: OnBackPressedCallback
    /**
     * Read only when the encrypted-file dialog is built, so changing it does not affect a dialog
     * that is already open.
     */
    var passwordHidden = true
    @JvmField
    var selectionMode = false
    /**
     * Holds only the most recently shown dialog: every dialog builder overwrites it, so onPause
     * can dismiss only the latest one.
     */
    lateinit var dialog: AlertDialog
    @JvmField
    val filePrefix =
        "file:///data/user/0/com.norronex.reader.pdf.book.ebookreader/cache/"
    @JvmField
    var selectedBooks = ArrayList<BookInfo>()
    lateinit var binding: RefreshListBinding
    @JvmField
    var gridMode = true
    lateinit var bookViewModel: BookViewModel
    lateinit var popUp: PopupWindow
    @JvmField
    var popUpShowing = false

    companion object {
        @JvmField
        var bookList: ArrayList<BookInfo> = ArrayList()

        @SuppressLint("InflateParams")
        @JvmStatic
        fun DownloadFragment.showSelectionDialog(@LayoutRes layoutId: Int) {
            val dialogView =
                LayoutInflater.from(requireContext())
                    .inflate(layoutId, null)

            val dialogBuilder = AlertDialog.Builder(requireContext())
                .setView(dialogView)
            dialog = dialogBuilder.create()
            // The window is present once create() has run; the transparent background lets the
            // layout draw its own shape instead of the default dialog frame.
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCancelable(true)
            dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            dialog.window!!.setGravity(Gravity.CENTER)
            dialog.show()

            when (layoutId) {
                R.layout.delete_dailog -> {
                    val apply: Button = dialogView.findViewById(R.id.apply)!!
                    val cancel: Button = dialogView.findViewById(R.id.cancel)!!
                    apply.setDebouncedClickListener(requireContext(),
                        "download fragment delete dialog for selection yes clicked") {
                        // A book counts as deleted when delete() succeeds or the file is already
                        // gone; for example a path that no longer exists still leaves both lists,
                        // while a file that stays on disk is kept.
                        selectedBooks.forEach {
                            // The book leaves the lists only once the file is gone from disk.
                            if (!File(it.path).delete() && File(it.path).exists()) return@forEach
                            bookList.remove(it)
                            bookViewModel.searchResults.remove(it)
                        }
                        // resetViews runs after the loop because it clears selectedBooks, and it
                        // already rebuilds the list once; the following updateList rebuilds again
                        // from searchResults.
                        resetViews()
                        updateList()
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.selected_files_deleted), Toast.LENGTH_SHORT
                        ).show()
                        dialog.dismiss()
                    }
                    cancel.setDebouncedClickListener(requireContext(),
                        "download fragment delete for selection dialog no clicked") {
                        dialog.dismiss()
                        resetViews()
                    }
                }

                R.layout.sort_dialog -> {
                    val done: Button = dialogView.findViewById(R.id.done)!!
                    val cancel: Button = dialogView.findViewById(R.id.cancel)!!
                    val name: CheckBox = dialogView.findViewById(R.id.sort_name_ck)!!
                    val date: CheckBox = dialogView.findViewById(R.id.sort_date_ck)!!
                    val size: CheckBox = dialogView.findViewById(R.id.sort_size_ck)!!
                    val asc: RadioButton = dialogView.findViewById(R.id.sort_by_asc)!!
                    val dec: RadioButton = dialogView.findViewById(R.id.sort_by_dec)!!
                    val sortByName: LinearLayoutCompat =
                        dialogView.findViewById(R.id.sort_by_name)!!
                    val sortByDate: LinearLayoutCompat =
                        dialogView.findViewById(R.id.sort_by_date)!!
                    val sortBySize: LinearLayoutCompat =
                        dialogView.findViewById(R.id.sort_by_size)!!
                    val sortByAscDec: LinearLayoutCompat =
                        dialogView.findViewById(R.id.sort_by_asc_dec)!!

                    // Presets the controls from the stored flags. If neither direction flag is set
                    // nothing is preset. Within a direction, date and size are checked after name,
                    // so with both sortByName and sortByDate true only the date box ends up
                    // checked.
                    if (bookViewModel.sortAscending) {
                        dec.setTextColor(Color.parseColor("#999999"))
                        asc.setTextColor(Color.WHITE)
                        asc.isChecked = true
                        dec.isChecked = false
                        if (bookViewModel.sortByName) {
                            name.isChecked = true
                            date.isChecked = false
                            size.isChecked = false
                        }
                        if (bookViewModel.sortByDate) {
                            name.isChecked = false
                            date.isChecked = true
                            size.isChecked = false
                        } else if (bookViewModel.sortBySize) {
                            name.isChecked = false
                            date.isChecked = false
                            size.isChecked = true
                        }
                    } else if (bookViewModel.sortDescending) {
                        asc.isChecked = false
                        dec.isChecked = true
                        dec.setTextColor(Color.WHITE)
                        asc.setTextColor(Color.parseColor("#999999"))
                        if (bookViewModel.sortByName) {
                            name.isChecked = true
                            date.isChecked = false
                            size.isChecked = false
                        }
                        if (bookViewModel.sortByDate) {
                            name.isChecked = false
                            date.isChecked = true
                            size.isChecked = false
                        } else if (bookViewModel.sortBySize) {
                            name.isChecked = false
                            date.isChecked = false
                            size.isChecked = true
                        }
                    }
                    // These three row listeners make the checkboxes behave as a single choice:
                    // tapping a row checks its box and clears the other two.
                    sortByName.setDebouncedClickListener(requireContext(), "sort by name clicked", action = {
                        name.isChecked = true
                        date.isChecked = false
                        size.isChecked = false
                    })
                    sortByDate.setDebouncedClickListener(requireContext(), "sort by date clicked", action = {
                        name.isChecked = false
                        date.isChecked = true
                        size.isChecked = false
                    })
                    sortBySize.setDebouncedClickListener(requireContext(), "sort by size clicked", action = {
                        name.isChecked = false
                        date.isChecked = false
                        size.isChecked = true
                    })
                    // Only the label colour follows the check state here: white when checked, grey
                    // otherwise, matching the colours set when the dialog opened.
                    asc.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            asc.setTextColor(Color.WHITE)
                        } else {
                            asc.setTextColor(Color.parseColor("#999999"))
                        }
                    }
                    dec.setOnCheckedChangeListener { _, isChecked ->
                        if (isChecked) {
                            dec.setTextColor(Color.WHITE)
                        } else {
                            dec.setTextColor(Color.parseColor("#999999"))
                        }
                    }
                    // Cancel closes the dialog without touching the view model, so the previous
                    // sort stays in force.
                    cancel.setDebouncedClickListener(requireContext()," sort cancel clicked",
                        action = {
                        dialog.dismiss()
                    })
                    // Copies the three checkbox states into the view model, then sets the
                    // direction from whichever radio is checked; with neither checked the old
                    // direction flags remain. updateList then re-sorts with the new flags.
                    done.setDebouncedClickListener(requireContext(), "sort done clicked",
                        action = {
                        bookViewModel.sortByName = name.isChecked
                        bookViewModel.sortByDate = date.isChecked
                        bookViewModel.sortBySize = size.isChecked
                        when {
                            asc.isChecked -> {
                                bookViewModel.sortAscending = true
                                bookViewModel.sortDescending = false
                            }

                            dec.isChecked -> {
                                bookViewModel.sortAscending = false
                                bookViewModel.sortDescending = true
                            }
                        }
                        updateList()
                        dialog.dismiss()
                    })
                }
            }
        }
    }

    @SuppressLint("InflateParams")
    fun showBookDialog(@LayoutRes layoutId: Int, book: BookInfo) {
        val dialogView =
            LayoutInflater.from(requireContext()).inflate(layoutId, null)
        val dialogBuilder = AlertDialog.Builder(requireContext()).setView(dialogView)
        dialog = dialogBuilder.create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.setCancelable(true)
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.show()
        when (layoutId) {
            R.layout.detail_dailog -> {
                val bookName: TextView = dialogView.findViewById(R.id.file_name_tx)!!
                val path: TextView = dialogView.findViewById(R.id.file_location_tx)!!
                val dis: TextView = dialogView.findViewById(R.id.file_size_tx)!!
                val date: TextView = dialogView.findViewById(R.id.file_date_tx)!!
                val dismiss: Button = dialogView.findViewById(R.id.dismiss)!!
                bookName.text = book.name
                path.text = book.path
                val size = book.size
                // Sizes up to 1024 are shown as KBs unchanged; anything larger is divided by 1024
                // and labelled MBs, so 1024 shows as "1024 KBs" and 2048 as "2 MBs".
                if (size > 1024) {
                    dis.text = "${size / 1024} MBs"
                } else {
                    dis.text = "$size KBs"
                }
                // The stored date is converted to a Long before formatting; when formatDate
                // returns null the field is left empty rather than showing "null".
                val dateValue = book.date.toLong()
                val formattedDate = BookViewModel.formatDate(dateValue)
                date.text = formattedDate ?: ""

                // The dismiss button uses the listener directly with a fixed 600 ms debounce
                // interval.
                dismiss.setOnClickListener(
                    DebouncedClickListener(
                        requireContext(),
                        600L,
                        {
                            dialog.dismiss()
                        },
                        "download fragment detail dialog dismiss clicked"
                    )
                )
            }

            R.layout.delete_dailog -> {
                val apply: Button = dialogView.findViewById(R.id.apply)!!
                val cancel: Button = dialogView.findViewById(R.id.cancel)!!
                apply.setDebouncedClickListener(requireContext(),
                    "download fragment delete dialog yes clicked") {
                    val ad = MainActivity.exitNativeAd
                    val fdelete = File(book.path)
                    // Success means the file was deleted or no longer exists. The book is removed
                    // from both bookList and searchResults so the rebuild in updateList does not
                    // add it back; if the file stays on disk, the dialog closes with no toast and
                    // no change.
                    if (fdelete.delete() || !fdelete.exists()) {
                        bookList.remove(book)
                        bookViewModel.searchResults.remove(book)
                        // container is the empty-state view: visible once the last book is gone,
                        // hidden while books remain.
                        if (bookList.isEmpty()) {
                            updateList()
                            binding.container.visibility = View.VISIBLE
                        } else {
                            binding.container.visibility = View.GONE
                            updateList()
                        }
                        Toast.makeText(
                            requireContext(), getString(R.string.file_is_successfully_deleted),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    dialog.dismiss()
                }
                cancel.setDebouncedClickListener(requireContext(),
                    "download fragment delete dialog no clicked") {
                    dialog.dismiss()
                }
            }

            R.layout.encypted_dialog -> {
                val open: Button = dialogView.findViewById(R.id.open)!!
                val cancel: Button = dialogView.findViewById(R.id.cancel)!!
                val text: TextInputEditText = dialogView.findViewById(R.id.edit_text)!!
                cancel.setDebouncedClickListener(requireContext(), "Book Detail Encrypted Dialog Cancel Clicked",
                    action = {
                        dialog.dismiss()
                    })
                // Empty input only shows a toast. Otherwise the password is checked by opening the
                // PDF with PdfReader: a BadPasswordException means wrong password, a missing
                // library class at runtime lets the reader decide, and any other exception, such
                // as an unreadable file, ends in the outer catch and is shown as a toast.
                open.setDebouncedClickListener(requireContext(), "Book Detail Encrypted Dialog open Clicked",
                    action = {
                        if (text.text.isNullOrEmpty())
                            Toast.makeText(
                                requireContext(),
                                getString(R.string.please_enter_password_to_open_file),
                                Toast.LENGTH_SHORT
                            ).show()
                        else {
                            try {
                                val password = text.text.toString().toByteArray()
                                val isValid = try {
                                    PdfReader(book.path, password)
                                    true
                                } catch (e: BadPasswordException) {
                                    e.printStackTrace()
                                    false
                                } catch (e: NoClassDefFoundError) {
                                    // Password check unavailable; let the reader try it
                                    true
                                }
                                if (isValid) {
                                    // The reader receives the book under "key", the typed password
                                    // under "key2" and false under "key3".
                                    val arguments = Bundle().apply {
                                        putParcelable("key", book)
                                        putString("key2", text.text.toString())
                                        putBoolean("key3", false)
                                    }
                                    with(findNavController()) {
                                        // Navigates only while this fragment is still the current
                                        // destination, so a second tap after navigation has
                                        // started does not attempt a navigation from the wrong
                                        // destination.
                                        if (currentDestination?.id == R.id.downloadFragment) {
                                            navigate(
                                                R.id.action_downloadFragment_to_pdfReader,
                                                arguments,
                                                null
                                            )
                                        }
                                    }
                                    dialog.dismiss()
                                } else
                                    Toast.makeText(
                                        requireContext(),
                                        getString(R.string.please_enter_valid_password),
                                        Toast.LENGTH_SHORT
                                    ).show()
                            } catch (e: Exception) {
                                Log.e("TAG", "open protected file: ", e)
                                Toast.makeText(
                                    requireContext(),
                                    e.localizedMessage ?: e.toString(),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    })

                // The field masks input when passwordHidden is true and shows plain text
                // otherwise, fixed at the moment the dialog is built.
                if (passwordHidden) {
                    text.transformationMethod = PasswordTransformationMethod.getInstance()
                } else {
                    text.transformationMethod = HideReturnsTransformationMethod.getInstance()
                }
            }
        }
    }

    /**
     * On API 23 and above, either the read or the write storage permission being granted is enough
     * to return true; below API 23 it returns false.
     */
    fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ContextCompat.checkSelfPermission(
                this.requireContext(),
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED

                    || ContextCompat.checkSelfPermission(
                this.requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            false
        }
    }

    /**
     * Leaves selection mode and restores the browsing toolbar. In grid mode the grid icon becomes
     * INVISIBLE and keeps its space while the list icon shows; in list mode the list icon is GONE
     * and the grid icon shows. The header text returns to the downloads title and the list is
     * rebuilt.
     */
    fun resetViews() {
        val ad = MainActivity.exitNativeAd
        selectionMode = false
        selectedBooks.clear()
        binding.selected.setImageResource(R.drawable.unselected_ic)
        binding.search.visibility = View.VISIBLE
        binding.sortIcon.visibility = View.VISIBLE
        if (gridMode) {
            binding.gridIc.visibility = View.INVISIBLE
            binding.listIc.visibility = View.VISIBLE
        } else {
            binding.gridIc.visibility = View.VISIBLE
            binding.listIc.visibility = View.GONE
        }
        binding.selected.visibility = View.GONE
        binding.menu.visibility = View.GONE
        binding.emptyText.text = getString(R.string.downloads)
        if (bookList.isEmpty()) {
            binding.container.visibility = View.VISIBLE
            updateList()
        } else {
            binding.container.visibility = View.GONE
            updateList()
        }
    }

    /**
     * In selection mode back only closes the popup, if shown, and leaves selection. Otherwise it
     * pops the back stack while this fragment is current; popupMenu is lateinit, so dismissing one
     * that was never assigned throws, and the catch still pops the stack.
     */
    fun handleBackPress() {
        if (selectionMode) {
            if (popUpShowing)
                popUp.dismiss()
            resetViews()
        } else {
            with(findNavController()) {
                if (currentDestination?.id == R.id.downloadFragment) {
                    try {
                        popupMenu.dismiss()
                        popBackStack()
                    } catch (e: Exception) {
                        popBackStack()
                    }
                }
            }
        }
    }

    lateinit var popupMenu: PopupMenu

    /**
     * Rebuilds bookList from the search results, toggles the empty state and the native ad, then
     * hands a sorted copy to the adapter. The name check and the date or size check are separate
     * ifs, so with name and date both set the adapter is updated twice and the date order ends up
     * shown. A non-empty list reaches the adapter here only when a sort key and a direction are
     * both set.
     */
    fun updateList() {
        bookList.clear()
        bookList.addAll(bookViewModel.searchResults)
        Log.d("TAG", "downloadList: ${bookViewModel.searchResults.size}")
        if (bookList.isEmpty()) {
            binding.adContainer.nativeContainerMain.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
            adapter.updateBooks("", bookList)
        } else {
            // With fewer than three books the native ad container is hidden; nothing in this
            // method makes it visible again.
            if (bookList.size < 3)
                binding.adContainer.nativeContainerMain.visibility = View.GONE
            binding.container.visibility = View.GONE
            if (bookViewModel.sortByName) {
                if (bookViewModel.sortAscending) {
                    // Lowercasing with Locale.ROOT gives a case-insensitive order that does not
                    // depend on the device language, so "apple" sorts before "Banana".
                    val sortedByName = bookList.sortedWith { book1, book2 ->
                        book1.name.lowercase(Locale.ROOT)
                            .compareTo(book2.name.lowercase(Locale.ROOT))
                    }
                    // sortedWith returns a new list, so the adapter gets a sorted copy and
                    // bookList itself keeps the order of searchResults.
                    adapter.updateBooks("", sortedByName as MutableList<BookInfo>)
                } else if (bookViewModel.sortDescending) {
                    val sortedByName = bookList.sortedWith { book1, book2 ->
                        book2.name.lowercase(Locale.ROOT)
                            .compareTo(book1.name.lowercase(Locale.ROOT))
                    }
                    adapter.updateBooks("", sortedByName as MutableList<BookInfo>)
                }
            }
            if (bookViewModel.sortByDate) {
                if (bookViewModel.sortAscending) {
                    // Dates are compared with their own compareTo, so the order follows the stored
                    // date values; the descending branch swaps the operands.
                    val sortedByDate = bookList.sortedWith { book1, book2 ->
                        book1.date.compareTo(book2.date)
                    }
                    adapter.updateBooks("", sortedByDate as MutableList<BookInfo>)
                } else if (bookViewModel.sortDescending) {
                    val sortedByDate = bookList.sortedWith { book1, book2 ->
                        book2.date.compareTo(book1.date)
                    }
                    adapter.updateBooks("", sortedByDate as MutableList<BookInfo>)
                }
            } else if (bookViewModel.sortBySize) {
                if (bookViewModel.sortAscending) {
                    // Sizes are compared numerically, smallest first here; the descending branch
                    // swaps the operands to put the largest first.
                    val sortedBySize = bookList.sortedWith { book1, book2 ->
                        book1.size.compareTo(book2.size)
                    }
                    adapter.updateBooks("", sortedBySize as MutableList<BookInfo>)
                } else if (bookViewModel.sortDescending) {
                    val sortedBySize = bookList.sortedWith { book1, book2 ->
                        book2.size.compareTo(book1.size)
                    }
                    adapter.updateBooks("", sortedBySize as MutableList<BookInfo>)
                }
            }
        }
    }

    /**
     * Hides the activity's bottom navigation and its own ad container while this screen is shown,
     * and returns early when hosted by any other activity. binding is read here, before
     * onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mainActivity = activity as? MainActivity ?: return
        mainActivity.binding.bottomNavigation.visibility = View.GONE
        mainActivity.binding.adContainer.visibility = View.GONE
        val adContainer = binding.adContainer
        if (AdConfig.nativeInnerEnabled) {
            // Loads the inner native ad into this screen's container at height 95 when enabled;
            // once loaded, its close button goes through DownloadPremiumNavigator, and the ad is
            // hidden again if fewer than three books are listed.
            NativeAdHelper(mainActivity).showNativeAd(
                adContainer.nativeContainerMain,
                adContainer.admobNativeContainerMain,
                adHeight = 95,
                adId = mainActivity.getString(R.string.native_inner),
                onAdLoaded = null
            ) { _ ->
                val adClose = adContainer.closeAd
                adClose.setOnClickListener(
                    DebouncedClickListener(null, 600L, DownloadPremiumNavigator(this), "")
                )
                if (bookList.size < 3)
                    binding.adContainer.nativeContainerMain.visibility = View.GONE
            }
        } else {
            adContainer.nativeContainerMain.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // After a 600 ms delay the interstitial is requested on the main thread. The scope is not
        // tied to the fragment's lifecycle, so the activity is re-read and checked to be a
        // MainActivity before use.
        CoroutineScope(Dispatchers.IO).launch {
            delay(600)
            withContext(Dispatchers.Main) {
                if (AdConfig.interstitialEnabled) {
                    val activity = activity
                    if (activity is MainActivity) {
                        InterstitialAdManager.showInterstitialOrProceed(
                            activity,
                            activity.getString(R.string.interstitial)
                        ) {}
                    }
                }
            }
        }
        val mainActivity = activity as? MainActivity
        // Without storage permission the screen runs the normal back handling right away, which
        // pops it if it is still the current destination.
        if (mainActivity != null && !mainActivity.hasStoragePermission()) {
            with(findNavController()) {
                if (currentDestination?.id == R.id.downloadFragment) {
                    handleBackPress()
                }
            }
        }
        // The layout manager is set before the first updateList so the adapter is attached to the
        // list when data arrives.
        setupLayoutManager()
        // A progress value of 1 triggers a rebuild from the search results; every other value is
        // ignored.
        bookViewModel.progress.observe(viewLifecycleOwner) {
            if (it == 1) {
                updateList()
            }
        }
        updateList()
        try {
            // The back callback is bound to viewLifecycleOwner, so it is removed when the view is
            // destroyed; an IllegalStateException while registering is only logged.
            backPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress()
                }
            }
            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                backPressedCallback
            )
        } catch (e: IllegalStateException) {
            Log.e("TAG", "onCreateView: ", e)
        }
        binding.swipeRefresh.setColorSchemeResources(R.color.colorPrimary)
        // Pull-to-refresh is handled by RefreshListener, which receives this fragment.
        binding.swipeRefresh.setOnRefreshListener(RefreshListener(this))

        binding.back.setDebouncedClickListener(
            requireContext(),
            "download_books_close",
            0L,
            action = DownloadRefreshAction(this)
        )
        binding.sortIcon.setDebouncedClickListener(
            requireContext(),
            "downloads files sort icon clicked",
            action = DownloadSortDialogAction(this)
        )
        binding.search.setDebouncedClickListener(
            requireContext(),
            "download search clicked",
            0L,
            action = DownloadFragmentAction(this)
        )
        binding.gridIc.setDebouncedClickListener(
            requireContext(),
            "download fragment grid clicked",
            0L,
            action = ShowDownloadFinishedAction(this)
        )
        binding.listIc.setDebouncedClickListener(
            requireContext(),
            "download fragment list clicked",
            0L,
            action = HideDownloadFinishedAction(this)
        )
        binding.selected.setDebouncedClickListener(
            requireContext(),
            "recent Fragment select all clicked",
            0L,
            action = SelectAllAction(this)
        )
        binding.menu.setDebouncedClickListener(
            requireContext(),
            "recent fragment menu clicked",
            0L,
            action = ShowRecentPopUp(this)
        )
        // Item events from the adapter are routed to Reporter, which receives this fragment.
        adapter.listener = Reporter(this)
        return binding.root
    }

    /**
     * Runs each time the fragment leaves the foreground, so any open dialog or popup menu closes
     * then.
     */
    override fun onPause() {
        super.onPause()
        // popupMenu and dialog are lateinit. Each is dismissed on its own, so a missing popupMenu
        // does not skip dialog.dismiss().
        try {
            popupMenu.dismiss()
        } catch (_: Exception) {
        }
        try {
            dialog.dismiss()
        } catch (_: Exception) {
        }
    }

    /**
     * Records the screen under the same label for both the screen name and the screen view, only
     * when hosted by MainActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity as? MainActivity
        if (activity != null) {
            activity.logFirebaseScreenName("download_frag_onviewcreated")
            activity.logFirebaseScreenView("download_frag_onviewcreated")
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setupLayoutManager() {
        binding.swipeRefresh.isRefreshing = false
        val prefs = bookViewModel.context.getSharedPreferences("setDownload", 0)
        if (prefs.getBoolean("Finished", true)) {
            gridMode = true
            binding.gridIc.visibility = View.INVISIBLE
            binding.listIc.visibility = View.VISIBLE
            gridLayoutManager = GridLayoutManager(requireContext(), 3)
            binding.list.layoutManager = gridLayoutManager
            binding.list.adapter = adapter
        } else {
            gridMode = false
            binding.gridIc.visibility = View.VISIBLE
            binding.listIc.visibility = View.GONE
            linearLayoutManager = LinearLayoutManager(
                context, LinearLayoutManager.VERTICAL, false
            )
            binding.list.layoutManager = linearLayoutManager
            binding.list.adapter = adapter
        }
    }

    /**
     * API 30 and above asks whether the app has all-files access; API 23 to 29 relies on
     * hasStoragePermission; below API 23 it returns true.
     */
    fun checkStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= 23) {
            if (Build.VERSION.SDK_INT >= 30) {
                Environment.isExternalStorageManager()
            } else {
                if (hasStoragePermission()) {
                    true
                } else {
                    hasStoragePermission()
                    false
                }
            }
        } else true
    }
}
