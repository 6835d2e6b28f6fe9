/*
 * Shows the user's favourite books in a three-column grid. From there the user can select several
 * books to remove, open a password-protected PDF, or jump to the last-read item. Loading,
 * selection, select-all, the menu popup and multi-removal are handed to action and task objects
 * that receive this fragment and work on its public fields: the shared favourites list,
 * selectedBooks, recentBooks, selectionMode and isPopupShowing. resetSelection is the common way
 * back to the normal header and grid after the favourites or the selection change. Ads are shown
 * around the list unless BillingManager reports that ads were removed, and one native ad is kept
 * in the companion for reuse.
 */
package com.example.ebook.views.fragments

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.Toast

import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager

import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.activities.MainActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText

import app.ads2.BillingManager
import app.ads2.InterstitialAdManager
import app.ads2.NativeAdHelper
import app.ui.adapter.FavouriteAdapter
import config.AdConfig
import app.binding2.FabListBinding
import exceptions.PdfPasswordException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.pdf.PdfDocument2
import utils.ClickTracker.setDebouncedClickListener
import app.ui.actions.FavouriteItemClickAction
import app.ui.actions.FavouriteMultiRemoveTask
import app.ui.actions.FavouriteSelectAllAction
import app.ui.actions.FavouriteSelectionListener
import app.ui.actions.FavouriteSelectionPopup
import app.ui.actions.HiltFragmentBase2
import app.ui.actions.LoadFavouritesTask
import app.ui.actions.RecentListLoader3
import app.ui.actions.RefreshFavouritesAction
import app.viewmodel.BookViewModel

class FavouriteFragment : HiltFragmentBase2() {
    lateinit var binding: FabListBinding
    /**
     * Companion fields outlive any single fragment, so one loaded native ad and the favourites
     * list are shared by every instance and kept across view recreation; favourites is cleared in
     * onCreateView before each reload.
     */
    companion object {
        var nativeAd: NativeAd? = null
        @JvmField var favourites = ArrayList<BookInfo>()
    }
    lateinit var bookViewModel: BookViewModel
    lateinit var dialog: AlertDialog
    lateinit var backPressedCallback: OnBackPressedCallback
    lateinit var gridLayoutManager: GridLayoutManager
    /**
     * Decides, when the password dialog is built, whether the typed text is masked; nothing in
     * this fragment sets it to false, so the dialog opens masked.
     */
    private var hidePassword = true

    /**
     * True while the user is choosing books; the back callback reads it to leave selection instead
     * of leaving the screen, and resetSelection turns it off.
     */
    @JvmField var selectionMode: Boolean = false

    lateinit var popUp: PopupWindow
    /**
     * Read by the back callback so popUp is dismissed only when it was shown; popUp is lateinit,
     * so touching it before it is assigned would throw.
     */
    @JvmField var isPopupShowing = false

    /**
     * Created on first use and then kept for the fragment's life, so the same adapter instance
     * survives view recreation and is attached again to the new list in onCreateView.
     */
    val adapter by lazy {
        FavouriteAdapter(this)
    }

    /**
     * Books picked in selection mode; the size of this list picks the removal path in the
     * fav_dailog dialog.
     */
    @JvmField val selectedBooks = ArrayList<BookInfo>()

    /**
     * The password dialog always opens element 0 of this list, so it must hold at least one book
     * before the encrypted dialog is confirmed.
     */
    @JvmField val recentBooks = ArrayList<BookInfo>()

    val cachePath = "file:///data/user/0/com.norronex.reader.pdf.book.ebookreader/cache/"




    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Waits 600 ms off the main thread, then switches to Main because showing an interstitial
        // touches the activity's UI; the ad runs only when the flag is set and the host is
        // MainActivity, and the continuation after the ad is empty.
        CoroutineScope(Dispatchers.IO).launch {
            delay(600)
            withContext(Dispatchers.Main) {
                if (AdConfig.mainActivtiyThreeAdsOnce) {
                    val activity = getActivity()
                    if (activity is MainActivity) {
                        val adUnitId: String = activity.getString(R.string.interstitial)
                        InterstitialAdManager.showInterstitialOrProceed(
                            activity, adUnitId
                        ) {
                        }
                    }
                }
            }
        }

        val activity = getActivity()
        if (activity != null) {
            if (activity != null && activity is MainActivity && BillingManager.hasRemovedAds.not()) {
                when {
                    // The native ad is requested only when favourites already has items at this
                    // point; in every other case, including removed ads or a different host, the
                    // container is hidden.
                    AdConfig.is_native_adsfive && favourites.isEmpty().not() -> {
                        // A null cached ad means a fresh load; otherwise the stored ad is put into
                        // the views again without a new request.
                        if (nativeAd == null) {
                            NativeAdHelper(requireContext()).showNativeAd(
                                binding.favNavigationNative.nativeContainerMain,
                                binding.favNavigationNative.admobNativeContainerMain,
                                95,
                                requireContext().getString(R.string.native_inner),
                                onAdLoaded = {
                                    nativeAd = it as NativeAd?
                                    if (favourites.isEmpty()) {
                                        binding.favNavigationNative.nativeContainerMain.visibility = View.GONE
                                    }
                                },
                                onResult = {

                                })
                        } else {
                            NativeAdHelper(requireContext()).populateAdView(
                                nativeAd,
                                binding.favNavigationNative.nativeContainerMain,
                                binding.favNavigationNative.admobNativeContainerMain,
                                95
                            )
                        }
                    }

                    else -> {
                        binding.favNavigationNative.nativeContainerMain.visibility = View.GONE
                    }
                }
            } else {
                binding.favNavigationNative.nativeContainerMain.visibility = View.GONE
            }
        }
    }


    @SuppressLint("ResourceAsColor", "CutPasteId")
    fun showDialog(layout: Int) {
        val view1: View = LayoutInflater.from(requireContext()).inflate(layout, null)
        dialog = AlertDialog.Builder(requireContext())
            .setView(view1)
            .create()
        // A transparent background plus MATCH_PARENT width and height (-1) and centre gravity (17)
        // let the inflated layout draw its own full-screen frame.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.setCancelable(true)
        dialog.window!!.setLayout(-1, -1)
        dialog.window!!.setGravity(17)
        dialog.show()

        // Only these two layouts get button handlers here; any other layout is shown with nothing
        // wired.
        when (layout) {
            R.layout.encypted_dialog -> {
                val open: Button = view1.findViewById(R.id.open)
                val cancel: Button = view1.findViewById(R.id.cancel)
                val passwordInput: TextInputEditText = view1.findViewById(R.id.edit_text)

                cancel.setDebouncedClickListener(requireContext(), "Book Detail ed Cancel Clicked") {
                    dialog.dismiss()
                }
                open.setDebouncedClickListener(requireContext(), "Book Detail ed open Clicked") {
                    // Empty or null input only shows a toast and leaves the dialog open.
                    if (passwordInput.text.isNullOrEmpty()) {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.please_enter_password_to_open_file),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        try {
                            // Only a rejected password blocks opening the file
                            var checkPdfPassword = true
                            try {
                                // Building the document with the typed bytes is the password test,
                                // and the object itself is discarded. A PdfPasswordException
                                // rejects the password, a NoClassDefFoundError is let through as
                                // accepted, and any other exception falls to the outer catch and
                                // is shown as a toast.
                                PdfDocument2(
                                    recentBooks[0].path,
                                    passwordInput.text.toString().toByteArray()
                                )
                            } catch (A: PdfPasswordException) {
                                A.printStackTrace()
                                checkPdfPassword = false
                            } catch (T: NoClassDefFoundError) {
                                checkPdfPassword = true
                            }
                            if (checkPdfPassword) {
                                val bundle = Bundle()
                                // The reader receives the book under key, the typed password under
                                // key2 and false under key3.
                                bundle.putParcelable("key", recentBooks[0])
                                bundle.putString("key2", passwordInput.text.toString())
                                bundle.putBoolean("key3", false)
                                // Navigates only while the current destination is still this
                                // fragment, so a later tap after navigation has started cannot
                                // fire the action from the reader screen.
                                findNavController().currentDestination?.id?.let {
                                    if (it == R.id.favouriteFragment) {
                                        findNavController().navigate(
                                            R.id.action_favouriteFragment_to_pdfReader,
                                            bundle,
                                            null
                                        )
                                    }
                                }
                                // The dialog closes after a passed check whether or not navigation
                                // happened; on a rejected password it stays open for another try.
                                dialog.dismiss()
                            } else {
                                Toast.makeText(
                                    requireContext(),
                                    getString(R.string.please_enter_valid_password),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (e: java.lang.Exception) {
                            Log.e("TAG", "open encrypted file: ", e)
                            Toast.makeText(
                                requireContext(),
                                e.localizedMessage ?: e.toString(),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
                // The transformation is applied once, when the dialog is built, after the click
                // handlers are set.
                if (hidePassword) {
                    passwordInput.transformationMethod = PasswordTransformationMethod.getInstance()
                } else {
                    passwordInput.transformationMethod =
                        HideReturnsTransformationMethod.getInstance()
                }
            }

            R.layout.fav_dailog -> {
                val appley: Button = view1.findViewById(R.id.apply)
                val cancel: Button = view1.findViewById(R.id.cancel)
                appley.setDebouncedClickListener(requireContext(), "fav dialog apply clicked") {
                    // Two or more books go to FavouriteMultiRemoveTask on an IO coroutine, exactly
                    // one is handled here on the main thread, and with none selected the dialog
                    // just closes. For example, three selected books take the task path and one
                    // takes the inline path.
                    if (selectedBooks.size > 1) {
                        CoroutineScope(Dispatchers.IO).launch(
                            block = FavouriteMultiRemoveTask(
                                fragment = this@FavouriteFragment,
                                books = selectedBooks
                            )
                        )
                    } else if (selectedBooks.isNotEmpty()) {
                        bookViewModel.updateFavorite(selectedBooks[0].path, false)
                        // ArrayList.remove matches by equals against the entries held in
                        // favourites; the toast and resetSelection then refresh the grid.
                        favourites.remove(selectedBooks[0])
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.remove_from_favourite),
                            Toast.LENGTH_SHORT
                        ).show()
                        resetSelection()
                    }
                    // On the multi-book path this runs right away, before the IO task has
                    // finished.
                    dialog.dismiss()
                }
                cancel.setDebouncedClickListener(requireContext(), "fav cancel clicked") {
                    dialog.dismiss()
                }
            }
        }


    }

    private fun hasReadWritePermission(): Boolean {
        // Returns false below API 23; otherwise it returns true when either the read or the write
        // storage permission is granted, where 0 is PackageManager.PERMISSION_GRANTED.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) &&
                (ContextCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                ) == 0
                        || ContextCompat.checkSelfPermission(
                    requireContext(),
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == 0)
    }

    /**
     * Returns the header and list to their normal state after selection or removal. It reads
     * binding and changes views, so it may run only while the view exists and only on the main
     * thread.
     */
    fun resetSelection() {
        selectionMode = false
        selectedBooks.clear()
        binding.selected.setImageResource(R.drawable.unselected_ic)
        binding.back.visibility = View.GONE
        binding.selected.visibility = View.GONE
        binding.menu.visibility = View.GONE
        binding.text.text = getString(R.string.favorites)
        // With no favourites left, the empty panel shows and both the activity's banner container
        // and the native ad are hidden; otherwise the panel hides. In both branches the adapter
        // gets the current list with an empty first argument.
        if (favourites.isEmpty()) {
            binding.panel.visibility = View.VISIBLE
            adapter.updateBooks("", favourites)
            val activity = getActivity()
            if (activity != null && activity is MainActivity) {
                activity.binding.adContainer.visibility = View.GONE
                activity.binding.adContainer.visibility = View.GONE
            }
            binding.favNavigationNative.nativeContainerMain.visibility = View.GONE
        } else {
            binding.panel.visibility = View.GONE
            adapter.updateBooks("", favourites)
        }
    }


    fun checkStoragePermission(): Boolean {
        // Results: true below API 23; on API 30 and above, whatever all-files access reports; on
        // API 23 to 29, true only when hasReadWritePermission is true, and otherwise false from
        // the final return.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return Environment.isExternalStorageManager()
            } else if (hasReadWritePermission()) {
                return true
            } else {
                hasReadWritePermission()
            }
        } else {
            return true
        }
        return false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        Log.d("MyTestingTag", "onCreateView: SettingFragment()");
        // Registered against viewLifecycleOwner, so the callback is removed when the view is
        // destroyed and a recreated view adds a fresh one. In selection mode back leaves
        // selection; otherwise it selects the home tab in the bottom navigation instead of popping
        // the back stack.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (selectionMode) {
                    if (isPopupShowing) {
                        popUp.dismiss()
                    }
                    resetSelection()
                } else {
                    val activity = getActivity()
                    if (activity != null && activity is MainActivity) {
                        activity.findViewById<BottomNavigationView>(R.id.bottom_navigation)
                            .selectedItemId = R.id.homeFragment
                    }
                }

            }
        }
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)

        Log.d("fffff", "init -> FavFragment onCreateView")
        // Three columns per row.
        gridLayoutManager = GridLayoutManager(requireContext(), 3)
        binding.list.layoutManager = gridLayoutManager
        binding.list.adapter = adapter


        // Cleared before the loader starts so entries from an earlier view are not shown twice;
        // the loader runs on IO while the view keeps building.
        favourites.clear()
        CoroutineScope(Dispatchers.IO).launch(block = LoadFavouritesTask(this@FavouriteFragment))


        // The search icon's handler is empty, so a click does nothing beyond what the debounced
        // listener itself does.
        binding.search.setDebouncedClickListener(requireContext(), "fav fragment Search icon clicked", 0L) {
        }

        // Each header control passes 0L to the debounced listener and hands this fragment to a
        // separate action object.
        binding.back.setDebouncedClickListener(requireContext(), "fav fragment back clicked", 0L, action = RefreshFavouritesAction(this@FavouriteFragment))
        binding.lastRead.setDebouncedClickListener(requireContext(), "last read clicked", 0L, action = FavouriteItemClickAction(this@FavouriteFragment))

        binding.selected.setDebouncedClickListener(requireContext(), "fav Fragment select all clicked", 0L, action = FavouriteSelectAllAction(this@FavouriteFragment))


        binding.menu.setDebouncedClickListener(requireContext(), "fav fragment menu clicked", 0L, action = FavouriteSelectionPopup(this@FavouriteFragment))

        // Selection changes in the grid are routed through a listener that holds this fragment.
        adapter.listener = FavouriteSelectionListener(this@FavouriteFragment)

        // Emptied before RecentListLoader3 refills it off the main thread; the password dialog and
        // the last-read button both depend on its contents.
        recentBooks.clear()
        CoroutineScope(Dispatchers.IO).launch(block = RecentListLoader3(this@FavouriteFragment))

        val activity = getActivity()
        if (activity != null && activity is MainActivity) {
            // Shows the activity's banner container and bottom navigation again, since
            // resetSelection may hide the container when favourites is empty.
            activity.binding.adContainer.visibility = View.VISIBLE
            activity.binding.bottomNavigation.visibility = View.VISIBLE
        }
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        try {
            // dialog is lateinit and is set only by showDialog; the catch swallows the exception
            // raised when no dialog was ever created.
            dialog.dismiss()
        } catch (E: Exception) {

        }

    }

    override fun onResume() {
        super.onResume()
        Log.d("fffff", "init -> FavFragment onResume ")

    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = getActivity()
        if (activity != null && activity is MainActivity) {
            activity.logFirebaseScreenName("favourite_frag_onviewcreated")
            activity.logFirebaseScreenView("favourite_frag_onviewcreated")
        }
        // Visibility follows recentBooks as it stands when this runs, while the loader started in
        // onCreateView works on an IO coroutine.
        if (recentBooks.isEmpty()) {
            binding.lastRead.visibility = View.GONE
        } else {
            binding.lastRead.visibility = View.VISIBLE
        }


    }

}
