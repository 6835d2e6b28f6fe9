/*
 * Shows the user's online favorite books in a RecyclerView that switches between a three-column
 * grid and a vertical list, with the choice kept in a private SharedPreferences file and reapplied
 * by updateLayoutMode on every toggle. Inside MainActivity it hides the activity's top bar and
 * bottom navigation, may load a native ad, and after a short delay may show an interstitial, each
 * gated by an AdConfig flag. The book list is held in a companion cache that outlives the fragment
 * and is reused only while it still equals the view model's favorites; otherwise a copy is taken
 * off the main thread and pushed to the adapter. Back presses and the back button both go through
 * handleBackPress.
 */
package com.example.ebook.views.fragments

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads2.InterstitialAdManager
import app.ads2.NativeAdHelper
import app.ui.adapter.OnlineBooksAdapter
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.models.OnlineBook
import com.example.ebook.views.activities.MainActivity
import config.AdConfig
import app.binding2.GalleryBinding
import utils.ClickTracker.setDebouncedClickListener
import app.ui.actions.ClassicNavigationAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.actions.ClassicFragmentBase
import app.ui.actions.ClassicItemClickListener
import app.viewmodel.BookViewModel
import java.util.ArrayList

class ClassicFragment : ClassicFragmentBase() {

    lateinit var binding: GalleryBinding
    /**
     * Created on first use and given the fragment, so one adapter instance is kept across layout
     * switches; only its layout manager and gridMode change.
     */
    private val adapter by lazy { OnlineBooksAdapter(this) }
    lateinit var bookViewModel: BookViewModel
    private lateinit var linearLayoutManager: LinearLayoutManager
    private lateinit var gridLayoutManager: GridLayoutManager
    private lateinit var backPressedCallback : OnBackPressedCallback
    /**
     * Reads the saved mode, defaulting to grid when nothing is stored, and shows the icon for the
     * other mode so tapping it switches. Each call builds a new layout manager and reattaches the
     * same adapter, with gridMode set before the adapter is reattached.
     */
    fun updateLayoutMode() {
        val prefss = bookViewModel.context.getSharedPreferences("setClassic", Context.MODE_PRIVATE)
        val isGridMode = prefss.getBoolean("Finished", true)

        if (isGridMode) {
            adapter.gridMode = true
            binding.gridIc.visibility = View.INVISIBLE
            binding.listIc.visibility = View.VISIBLE
            gridLayoutManager = GridLayoutManager(requireContext(), 3)
            binding.list.layoutManager = gridLayoutManager
            binding.list.adapter = adapter
        } else {
            adapter.gridMode = false
            binding.gridIc.visibility = View.VISIBLE
            binding.listIc.visibility = View.GONE
            linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.list.layoutManager = linearLayoutManager
            binding.list.adapter  = adapter
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val activity = this.activity
        if (activity is MainActivity) {
            activity.binding.topBar.visibility = View.GONE
            activity.binding.bottomNavigation.visibility = View.GONE

            val adContainer = binding.adContainer
            if (AdConfig.nativeInnerEnabled) {
                val nativeAdHelper = NativeAdHelper(activity)
                nativeAdHelper.showNativeAd(
                    adContainer.nativeContainerMain,
                    adContainer.admobNativeContainerMain,
                    95,
                    activity.getString(R.string.native_inner),
                    onAdLoaded = null,
                    onResult = CloseAdListener(adContainer,this)
                )
            } else {
                adContainer.nativeContainerMain.visibility = View.GONE
            }
        }

    }
    companion object {
        /**
         * Lives in the companion object, so every ClassicFragment shares it and it keeps its
         * contents for as long as the process runs.
         */
        private var cachedBooks = ArrayList<OnlineBook>()
        @JvmStatic
        fun handleBackPress(fragment: ClassicFragment) {
            val navController = fragment.findNavController()
            val currentDestination = navController.currentDestination

            // Pops only while this screen is the current destination, so a press that arrives
            // after navigation has already left it does not pop some other screen.
            if (currentDestination != null && currentDestination.id == R.id.classicFragment) {
                navController.popBackStack()
            }
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Shows the interstitial shortly after the screen opens
        CoroutineScope(Dispatchers.IO).launch {
            // The interstitial flag is checked after the delay on the main thread, and the proceed
            // callback is empty, so nothing here waits on the ad.
            delay(600)
            withContext(Dispatchers.Main) {
                if (!AdConfig.classicInterstitialEnabled) return@withContext
                (activity as? MainActivity)?.let { mainActivity ->
                    InterstitialAdManager.showInterstitialOrProceed(
                        mainActivity,
                        mainActivity.getString(R.string.interstitial)
                    ) {
                    }
                }
            }
        }

        val activity = this.activity
        if (activity is MainActivity) {
        }
        binding.apply {

            updateLayoutMode()

        }
        // Registered with the view's lifecycle owner, so the callback goes away with the view; a
        // failure while registering is only logged, and the click wiring and list loading below
        // still run.
        try {
            backPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBackPress(this@ClassicFragment)
                }
            }
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
                backPressedCallback
            )
        } catch (e: IllegalStateException) {
            Log.e("TAG", "onCreateView: ", e)
        }

        binding.back.setDebouncedClickListener(requireContext(), "classic_books_close", 0L) {
            handleBackPress(this@ClassicFragment)
        }

        binding.search.setDebouncedClickListener(requireContext(), "classic fragment search clicked", 0L) {
            ClassicNavigationAction(this@ClassicFragment).invoke()
        }
        binding.gridIc.setDebouncedClickListener(requireContext(), "classic fragment grid clicked", 0L) {

            val sharedPreferences = requireContext().getSharedPreferences("setClassic", Context.MODE_PRIVATE)
            // apply() updates the in-memory preferences at once, so the updateLayoutMode call
            // right after reads the new value.
            sharedPreferences.edit().putBoolean("Finished", true).apply()

            updateLayoutMode()
        }

        binding.listIc.setDebouncedClickListener(requireContext(), "classic fragment list clicked", 0L) {
            val sharedPreferences = requireContext().getSharedPreferences("setClassic", Context.MODE_PRIVATE)
            sharedPreferences.edit().putBoolean("Finished", false).apply()
            this@ClassicFragment.updateLayoutMode()
        }
        adapter.listener = ClassicItemClickListener(this)

        // The cache is reused only while it holds the same books as the favorites. When
        // favorites change, the list is reloaded.
        if (cachedBooks.isNotEmpty() && cachedBooks == bookViewModel.onlineFavorites) {
            adapter.updateItem(cachedBooks) // run on main thread
        } else {
            // First load: copy the books on a background thread, then update the adapter
            CoroutineScope(Dispatchers.IO).launch {
                // A snapshot copy, so later changes to the view model's favorites list do not
                // alter the cache.
                val books = ArrayList<OnlineBook>(bookViewModel.onlineFavorites)

                withContext(Dispatchers.Main) {
                    // Cleared and refilled on the main thread, so the shared cache that the
                    // adapter shows is only changed there.
                    cachedBooks.clear()
                    cachedBooks.addAll(books)
                    adapter.updateItem(cachedBooks)

                }
            }
        }


        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            if (it is MainActivity) {
                it.logFirebaseScreenName("classic_frag_onviewcreated")
                it.logFirebaseScreenView("classic_detail_frag_onviewcreated")
            }
        }
    }


}
