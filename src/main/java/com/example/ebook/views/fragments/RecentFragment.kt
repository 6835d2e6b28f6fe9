/*
 * Shows the recent-books screen inside MainActivity, hiding the activity's top bar and bottom
 * navigation while it is open. Creating the view sets the grid or list layout from a saved
 * preference, clears `bookList` and refills it in the background through `loadRecentList`. Toolbar
 * clicks, adapter callbacks and the back button go to action objects that share this fragment's
 * public state: `bookList`, `selectedBooks`, `isSelecting`, `isGridLayout`, `popUp` and
 * `popUpShowing`. `showDialog` builds one full-screen dialog for file details, deletion or a
 * password prompt. `exitSelectionMode` puts the toolbar and list back to normal browsing.
 */
package com.example.ebook.views.fragments

import app.ui.adapter.RecentBookAdapter
import app.ads2.InterstitialAdManager
import app.ads2.NativeAdHelper
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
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
import android.widget.PopupMenu
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.activities.MainActivity
import com.google.android.material.textfield.TextInputEditText
import config.AdConfig
import app.binding2.RecentBinding
import exceptions.PdfPasswordException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.pdf.PdfDocument2
import app.ui.actions.RecentFragmentBase
import app.ui.actions.RecentFragmentListener
import ui.RecentGridAction
import ui.RecentListAction
import app.ui.actions.loadRecentList
import app.ui.actions.RecentPopupInitializer
import app.ui.actions.RecentRefreshAction
import app.ui.actions.SelectAllLambda
import utils.ClickTracker
import utils.ClickTracker.setDebouncedClickListener
import app.viewmodel.BookViewModel
import java.io.File
import java.util.ArrayList

class RecentFragment : RecentFragmentBase() {

    /**
     * Hides the activity's bars as soon as the fragment is created. It then shows an inline native
     * ad only when `AdConfig.nativeInnerEnabled` is set, and otherwise hides the ad container.
     * This reads `binding`, so `binding` must already be assigned when this runs.
     */
    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mainActivity = activity
        if (mainActivity != null && mainActivity is MainActivity) {
            mainActivity.binding.topBar.visibility = View.GONE
            mainActivity.binding.bottomNavigation.visibility = View.GONE

            val adBinding = binding.adBinding
            if (AdConfig.nativeInnerEnabled) {
                val nativeHelper = NativeAdHelper(mainActivity)
                nativeHelper.showNativeAd(
                    adBinding.nativeContainerMain,
                    adBinding.admobNativeContainerMain,
                    95,
                    mainActivity.getString(R.string.native_inner),
                    null
                ) { _ ->
                    adBinding.closeAd.setOnClickListener(
                        ClickTracker.DebouncedClickListener(
                            null,
                            600L,
                            RecentPremiumNavigator(this),
                            ""
                        )
                    )

                    // Uses the list size at the moment the ad callback fires, which may be before
                    // the background load finishes. With 2 books the ad container is hidden; with
                    // 3 or more it stays.
                    if (bookList.size < 3) {
                        binding.adBinding.nativeContainerMain.visibility = View.GONE
                    }
                }
            } else {
                adBinding.nativeContainerMain.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Waits 600 ms, then switches to the main thread to offer an interstitial when enabled.
        // The completion lambda is empty, so nothing else depends on whether the ad was shown.
        CoroutineScope(Dispatchers.IO).launch {
            delay(600)
            withContext(Dispatchers.Main) {
                if (AdConfig.interstitialEnabled) {
                    activity?.let {
                        if (it is MainActivity) {
                            InterstitialAdManager
                                .showInterstitialOrProceed(it, it.getString(R.string.interstitial)) {
                                }
                        }
                    }
                }
            }
        }
        activity?.let {
            if (it is MainActivity) {
            }
        }
        // The layout manager and adapter are attached before the list is cleared and reloaded, so
        // the adapter is already in place when `loadRecentList` delivers its results.
        setupLayoutManager()
        bookList.clear()
        // Runs in the view's lifecycle scope, so the load is cancelled if the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { loadRecentList(this@RecentFragment) }
        try {
            // Back first leaves selection mode if it is active, dismissing the selection popup
            // only when `popUpShowing` says it exists. Outside selection mode it pops the back
            // stack, but only while this fragment is the current destination.
            backPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (isSelecting) {
                        if (popUpShowing) {
                            popUp.dismiss()
                        }
                        exitSelectionMode()
                    } else {
                        val navController = this@RecentFragment.findNavController()
                        if (navController.currentDestination?.id == R.id.recentFragment) {
                            Log.d("TAG", "handleOnBackPressed: back ")
                            // `popupMenu` is lateinit and may never have been assigned, which
                            // throws. The catch still pops the back stack so back always leaves
                            // the screen.
                            try {
                                popupMenu.dismiss()
                                navController.popBackStack()
                            } catch (e: Exception) {
                                navController.popBackStack()
                            }
                        }
                    }
                }
            }
            // Bound to `viewLifecycleOwner`, so the callback is removed when the view is destroyed
            // and is added again on the next `onCreateView`.
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
        } catch (e: IllegalStateException) {
            Log.e("TAG", "onCreateView: ", e)
        }
        // Each toolbar control is handled by its own action object that receives this fragment.
        // The search control has an empty action.
        binding.back.setDebouncedClickListener(requireContext(), "recent_books_close", 0L, RecentRefreshAction(this@RecentFragment))
        binding.search.setDebouncedClickListener(requireContext(), "recent fragment Search icon clicked", 0L) {
        }
        binding.gridIc.setDebouncedClickListener(requireContext(), label = "recent Fragment grid all clicked", 0L, action = RecentGridAction(this))
        binding.listIc.setDebouncedClickListener(requireContext(), label = "recent list icon clicked", 0L, action = RecentListAction(this))

        binding.selected.setDebouncedClickListener(requireContext(), "recent Fragment select all clicked", 0L, action = SelectAllLambda(this))
        binding.menu.setDebouncedClickListener(requireContext(), "recent fragment menu clicked", 0L, action = RecentPopupInitializer(this))

        // Item clicks and long presses from the adapter go to `RecentFragmentListener`, which
        // works on the shared selection fields.
        adapter.actionListener = RecentFragmentListener(this)
        return binding.root
    }


    /**
     * Closes any open popup menu or dialog when the screen leaves the foreground. The empty
     * catches cover the case where either lateinit field was never assigned.
     */
    override fun onPause() {
        super.onPause()
        try {
            popupMenu.dismiss()
        } catch (e: Exception) {
        }
        try {
            dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mainActivity = activity
        if (mainActivity != null && mainActivity is MainActivity) {
            mainActivity.logFirebaseScreenName("recent_frag_onviewcreated")
            mainActivity.logFirebaseScreenView("recent_frag_onviewcreated")
        }
    }

    /**
     * On Android 11 and above, the all-files access grant is the only thing checked. On 6.0 to 10,
     * the runtime read or write grant decides. Below 6.0 the result is always true.
     */
    fun checkStoragePermission(): Boolean {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                Environment.isExternalStorageManager()
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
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

    /**
     * A grant of either the read or the write permission counts as access. Below 6.0 this returns
     * false, but `checkStoragePermission` never reaches that branch.
     */
    fun hasStoragePermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.READ_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        requireContext(),
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
        } else {
            false
        }
    }


    /**
     * Every call creates a new dialog and stores it in `dialog`, replacing any earlier one. The
     * window gets a transparent background, full-screen size and centered gravity. The dialog is
     * shown before its views are filled, and which branch runs depends on `layoutId`.
     */
    fun showDialog(layoutId: Int, file: BookInfo) {
        val dialogView = LayoutInflater.from(requireContext()).inflate(layoutId, null)
        dialog =
            AlertDialog.Builder(requireContext()).setView(dialogView).create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.setCancelable(true)
        dialog.window!!.setLayout(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.show()

        when (layoutId) {
            R.layout.detail_dailog -> {
                val name = dialogView.findViewById<TextView>(R.id.file_name_tx)
                val location = dialogView.findViewById<TextView>(R.id.file_location_tx)
                val size = dialogView.findViewById<TextView>(R.id.file_size_tx)
                val date = dialogView.findViewById<TextView>(R.id.file_date_tx)
                val dismiss = dialogView.findViewById<Button>(R.id.dismiss)

                name.text = file.name
                location.text = file.path
                // Values above 1024 are divided by 1024 and labelled MBs, so the stored size is
                // treated as kilobytes. For example, 5120 gives 5 with the MBs label, and 900
                // gives 900 KBs.
                size.text = if (file.size > 1024) (file.size / 1024).toString() + " MBs " else (file.size.toString() + " KBs")
                try {
                    // `date` is parsed as a number first. If the text is not numeric, the date
                    // field is simply left as it is; if `formatDate` returns null, it becomes
                    // empty.
                    date.text = BookViewModel.formatDate(file.date.toLong()) ?: ""
                } catch (e: NumberFormatException) {
                }
                dismiss.setOnClickListener(
                    ClickTracker.DebouncedClickListener(
                        requireContext(),
                        600L,
                        { dialog.dismiss() },
                        "recent fragment dd dismiss clicked"
                    )
                )


            }

            R.layout.delete_dailog -> {
                val yes = dialogView.findViewById<Button>(R.id.apply)
                val no = dialogView.findViewById<Button>(R.id.cancel)
                yes.setDebouncedClickListener(requireContext(), label = "recent fragment dd yes clicked") {
                    // The list entry and the favourite record are removed only when the file
                    // is gone.
                    val fdelete = File(file.path)
                    // This also succeeds when the file was already missing from disk. If deletion
                    // fails and the file still exists, the list, favourites and screen stay
                    // unchanged and only the dialog closes.
                    if (fdelete.delete() || !fdelete.exists()) {
                        bookViewModel.deleteFavorite(file.path)
                        bookList.remove(file)
                        // Refreshing with an empty first argument shows the whole remaining list.
                        adapter.setBookList("", bookList)
                        // A duration of 0 is `Toast.LENGTH_SHORT`.
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.file_is_successfully_deleted),
                            0
                        ).show()
                    }
                    dialog.dismiss()
                }
                no.setDebouncedClickListener(requireContext(), label = "recent fragment dd  yes clicked") { dialog.dismiss() }
            }

            R.layout.encypted_dialog -> {
                val open = dialogView.findViewById<Button>(R.id.open)
                val cancel = dialogView.findViewById<Button>(R.id.cancel)
                val editpassword = dialogView.findViewById<TextInputEditText>(R.id.edit_text)

                cancel.setDebouncedClickListener(requireContext(), "Book Detail ed Cancel Clicked", action = { dialog.dismiss() })

                open.setDebouncedClickListener(requireContext(), label = "Book Detail ed open Clicked") {
                    // An empty password never reaches the PDF library; the user gets a prompt
                    // toast instead.
                    if (!editpassword!!.text.isNullOrEmpty()) {
                        try {
                            // Opening the file with the given password tells whether it is correct
                            val result = try {
                                // Constructing the document is the password test.
                                // `PdfPasswordException` means the password is wrong, while
                                // `NoClassDefFoundError` is treated as a success and the reader is
                                // opened anyway.
                                PdfDocument2(
                                    file.path,
                                    editpassword.text.toString().toByteArray()
                                )
                                true
                            } catch (e: PdfPasswordException) {
                                e.printStackTrace()
                                false
                            } catch (e: NoClassDefFoundError) {
                                true
                            }

                            // The reader receives the book under "key", the typed password under
                            // "key2" and false under "key3". Navigation happens only if this
                            // fragment is still the current destination, so a second tap after
                            // navigating does not try the action from the reader screen.
                            if (result) {
                                val bundle = Bundle()
                                bundle.putParcelable("key", file)
                                bundle.putString("key2", editpassword.text.toString())
                                bundle.putBoolean("key3", false)
                                val navController = findNavController()

                                if (navController.currentDestination?.id == R.id.recentFragment) {
                                    navController.navigate(
                                        R.id.action_recentFragment_to_pdfReader, bundle
                                    )
                                }
                                dialog.dismiss()
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.please_enter_valid_password),
                                    Toast.LENGTH_SHORT
                                )
                                    .show()
                            }
                        } catch (e: Exception) {
                            Log.e("TAG", "open encrypted file: ", e)
                            Toast.makeText(
                                requireContext(),
                                e.localizedMessage ?: e.toString(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.please_enter_password_to_open_file),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                // `hidePassword` is never changed in this class, so the field is always masked
                // here.
                if (hidePassword) {
                    editpassword.transformationMethod = PasswordTransformationMethod.getInstance()
                } else {
                    editpassword.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                }
            }

            else -> {

            }
        }
    }


    /**
     * Clears the selection and restores the normal toolbar. The layout toggle shows the icon for
     * the mode you can switch to: in grid mode the list icon is visible and the grid icon is
     * INVISIBLE, keeping its space. In list mode the grid icon is visible and the list icon is
     * GONE.
     */
    fun exitSelectionMode() {
        isSelecting = false
        selectedBooks.clear()
        binding.selected.setImageResource(R.drawable.unselected_ic)
        if (isGridLayout) {
            binding.gridIc.visibility = View.INVISIBLE
            binding.listIc.visibility = View.VISIBLE
        } else {
            binding.gridIc.visibility = View.VISIBLE
            binding.listIc.visibility = View.GONE
        }
        binding.selected.visibility = View.GONE
        binding.menu.visibility = View.GONE
        binding.title.text = getString(R.string.recents)
        // Both branches refresh the adapter so items drop their selection marks; only the
        // empty-state view differs.
        if (bookList.isEmpty()) {
            binding.emptyState.visibility = View.VISIBLE
            adapter.setBookList("", bookList)
        } else {
            binding.emptyState.visibility = View.GONE
            adapter.setBookList("", bookList)
        }
    }

    /**
     * Registered in `onCreateView`. It stays unassigned if registration threw
     * `IllegalStateException`.
     */
    private lateinit var backPressedCallback: OnBackPressedCallback
    lateinit var binding: RecentBinding
    val adapter by lazy { RecentBookAdapter(this) }

    val cachePath =
        "file:///data/user/0/com.norronex.reader.pdf.book.ebookreader/cache/"

    @JvmField var bookList = ArrayList<BookInfo>()
    @JvmField var selectedBooks = ArrayList<BookInfo>()
    /**
     * While true, back exits selection instead of leaving the screen.
     */
    @JvmField var isSelecting = false
    /**
     * Must be assigned before `setupLayoutManager` runs, because that method reaches the
     * application through it.
     */
    lateinit var bookViewModel: BookViewModel
    lateinit var popupMenu: PopupMenu
    @JvmField var isGridLayout = true

    // Layout managers (only one will be used at a time)
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var linearLayoutManagerRecent: LinearLayoutManager
    private var hidePassword = true
    lateinit var dialog: Dialog
    lateinit var popUp: PopupWindow
    /**
     * Guards `popUp.dismiss()` in the back handler, since `popUp` is lateinit and may not exist
     * yet.
     */
    @JvmField var popUpShowing = false

    companion object {
        const val NONE = 0
    }

    /**
     * The saved "Finished" flag under "setRecent" picks the layout and defaults to true, so a
     * fresh install shows a 3-column grid. False gives a vertical list. The same adapter is
     * attached in both branches, so switching layouts keeps the loaded items.
     */
    fun setupLayoutManager() {

        val prefs = bookViewModel.getApplication<android.app.Application>().getSharedPreferences("setRecent", Context.MODE_PRIVATE)
        val finished = prefs.getBoolean("Finished", true)

        if (finished) {
            isGridLayout = true
            binding.gridIc.visibility = View.INVISIBLE
            binding.listIc.visibility = View.VISIBLE
            gridLayoutManager = GridLayoutManager(requireContext(), 3)
            binding.recycler.layoutManager = gridLayoutManager
            binding.recycler.adapter = adapter
        } else {
            isGridLayout = false
            binding.gridIc.visibility = View.VISIBLE
            binding.listIc.visibility = View.GONE
            linearLayoutManagerRecent =
                LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false)
            binding.recycler.layoutManager = linearLayoutManagerRecent
            binding.recycler.adapter = adapter
        }

    }


}
