/*
 * Shows a list of online books in a RecyclerView that can switch between a three-column grid and a
 * vertical list, with the choice saved in the "setFeature" shared preferences. onCreate hides the
 * host activity's bottom navigation and fills the ad container with a native ad. onCreateView
 * schedules an interstitial, registers back handling, fills the adapter from a companion-level
 * cache or from the view model, and wires the header buttons. The back press and the back button
 * both go through navigateBack.
 */
package com.example.ebook.views.fragments

import app.ui.adapter.OnlineBookAdapter
import app.ads2.InterstitialAdManager
import app.ads2.NativeAdHelper
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.models.OnlineBook
import com.example.ebook.views.activities.MainActivity
import config.AdConfig
import dagger.hilt.android.AndroidEntryPoint
import app.binding2.ImageListBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import utils.ClickTracker
import utils.ClickTracker.setDebouncedClickListener
import app.ui.actions.NavigateToSearchAction
import app.ui.actions.FeatureItemClickListener
import app.ui.actions.HiltFragmentBase3
import app.viewmodel.BookViewModel

@AndroidEntryPoint
class FeatureFragment : HiltFragmentBase3() {


    /**
     * Supplies onlineBooks and the context used for the layout preference, so it must be assigned
     * before onCreateView calls updateLayout.
     */
    lateinit var bookViewModel: BookViewModel
    /**
     * Read in onCreate when the host is MainActivity and returned from onCreateView, so it has to
     * be assigned before either runs, or the lateinit access throws.
     */
    lateinit var binding: ImageListBinding
    private lateinit var backPressedCallback: OnBackPressedCallback

    /**
     * Both layout managers are rebuilt on every toggle, so neither holds state between switches.
     */
    private lateinit var linearLayoutManagerFeature: LinearLayoutManager
    private lateinit var gridLayoutManagerFeature: GridLayoutManager


    /**
     * A single adapter per fragment instance is reused across grid/list switches, so its books
     * list survives a toggle.
     */
    private val adapter by lazy {
        OnlineBookAdapter(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Log the screen view

        activity?.let {
            // Screen events are logged only when the host is MainActivity.
            if (it is MainActivity) {
                it.logFirebaseScreenName("feature_frag_onviewcreated")
                it.logFirebaseScreenView("feature_frag_onviewcreated")
            }
        }
    }

    companion object {
        /**
         * Lives in the companion, so the list outlives this fragment and every instance in the
         * process shares it.
         */
        var cachedBooks: ArrayList<OnlineBook>  =ArrayList<OnlineBook>()

        @JvmStatic
        fun navigateBack(fragment: FeatureFragment) {
            // Navigates up only while this fragment is the current destination, so a late or
            // repeated back event does not pop a different screen.
            if (fragment.findNavController().currentDestination?.id == R.id.featureFragment) {
                fragment.findNavController().navigateUp()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activity!=null && activity is MainActivity){
            (activity as MainActivity).apply {
                // Inside apply, binding resolves to MainActivity's binding, so this hides the
                // activity's bottom navigation.
                binding.bottomNavigation.visibility= View.GONE

                // The qualified this@FeatureFragment is needed because apply shadows the
                // fragment's binding with the activity's.
                val rootNameBarNativeBinding = this@FeatureFragment.binding.adContainer
                val adview_name_bar =
                    rootNameBarNativeBinding.admobNativeContainerMain
                val adLayoutview_name_bar =
                    rootNameBarNativeBinding.nativeContainerMain
                if (AdConfig.nativeInnerEnabled
                ) {
                    // The trailing lambda handed to NativeAdHelper attaches a close listener,
                    // debounced by 600 ms, that delegates to FeaturePremiumNavigator.
                    NativeAdHelper(
                        this
                    ).showNativeAd(
                        adLayoutview_name_bar,
                        adview_name_bar,
                        95,
                        getString(R.string.native_inner),null ,{
                            rootNameBarNativeBinding.closeAd.setOnClickListener(
                                ClickTracker.DebouncedClickListener(
                                    null,
                                    600L,
                                    FeaturePremiumNavigator(this@FeatureFragment),
                                    ""
                                )
                            )
                        }
                    )
                } else {
                    // With native ads disabled, the container is hidden so it takes no space.
                    rootNameBarNativeBinding.nativeContainerMain.visibility =
                        View.GONE
                }
            }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Waits 600 ms before showing the interstitial on the main thread. Because it runs in the
        // view lifecycle scope, leaving before the delay ends cancels it. The empty proceed lambda
        // means nothing follows the ad.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) { delay(600)
            withContext(Dispatchers.Main){
                if (AdConfig.interstitialEnabled) {
                    val activity = activity
                    if (activity is MainActivity) {
                        InterstitialAdManager
                            .showInterstitialOrProceed(activity, activity.getString(R.string.interstitial)) { }
                    }
                }
            }
        }
        activity?.let {
            if (it is MainActivity) {

            }
        }
        // Applies the saved layout and attaches the adapter before any books are loaded into it.
        updateLayout()
        adapter.listener = FeatureItemClickListener(this)
        try {
            // The callback is tied to viewLifecycleOwner, so it is removed when the view is
            // destroyed. An IllegalStateException during registration is only logged.
            backPressedCallback = object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    navigateBack(this@FeatureFragment)
                }
            }
            activity?.onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner,
                backPressedCallback
            )
        } catch (e: IllegalStateException) {
            Log.e("TAG", "onCreateView: ", e)
        }



        // The cache is reused when it is non-empty and at least as large as the view model's list.
        // With 20 cached and 20 online, the cache is shown; with 20 cached and 25 online, the list
        // is reloaded. An empty cache always reloads.
        if ( cachedBooks.isNotEmpty() && cachedBooks.size>=bookViewModel.onlineBooks.size) {
            adapter.books.clear()
            adapter.books.addAll(cachedBooks)
            adapter.notifyDataSetChanged()
        } else {
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                // The snapshot is taken off the main thread, then the cache and the adapter are
                // both replaced on the main thread.
                val books = ArrayList<OnlineBook>(bookViewModel.onlineBooks)
                withContext(Dispatchers.Main) {
                    cachedBooks.clear()
                    cachedBooks.addAll(books)
                    adapter.books.clear()
                    adapter.books.addAll(cachedBooks)
                    adapter.notifyDataSetChanged()
                }
            }
        }
     binding.back.setDebouncedClickListener(requireContext(),"featured_books_closed", 0L) {
         // Returns early when the fragment is no longer attached to a context.
         val context = context ?: return@setDebouncedClickListener Unit
         if (activity is MainActivity) {
             navigateBack(this@FeatureFragment)
         }
     }



        binding.search.setDebouncedClickListener(requireContext(),"feature fragment search clicked", 0L) {
            val context = context ?: return@setDebouncedClickListener Unit
            if (activity is MainActivity) {
               NavigateToSearchAction(this@FeatureFragment).invoke()
            }
        }

        binding.gridIc.setDebouncedClickListener(requireContext(),"feature fragment grid clicked", 0L) {
            val context = context ?: return@setDebouncedClickListener Unit
            if (activity is MainActivity) {
               // Stores true under "Finished", the same value that makes updateLayout pick the
               // grid branch.
               bookViewModel.context.getSharedPreferences("setFeature", Context.MODE_PRIVATE).edit().putBoolean("Finished", true).apply()
                adapter.gridLayout = true
                binding.gridIc.visibility=View.INVISIBLE
                binding.listIc.visibility=View.VISIBLE
                gridLayoutManagerFeature = GridLayoutManager(requireContext(), 3)
                binding.list.layoutManager = gridLayoutManagerFeature
                // Reassigning the adapter rebinds every item using the new gridLayout flag.
                binding.list.adapter = adapter
            }
        }

        binding.listIc.setDebouncedClickListener(requireContext(),"feature fragment list clicked", 0L) {
            val context = context ?: return@setDebouncedClickListener Unit
            if (activity is MainActivity) {
               // Stores false, so the list layout is restored on the next visit.
               bookViewModel.context.getSharedPreferences("setFeature", Context.MODE_PRIVATE).edit().putBoolean("Finished", false).apply()
                adapter.gridLayout = false
                binding.gridIc.visibility=View.VISIBLE
                // listIc becomes GONE here, while the grid branch only makes gridIc INVISIBLE.
                binding.listIc.visibility=View.GONE
                linearLayoutManagerFeature = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
                binding.list.layoutManager = linearLayoutManagerFeature
                binding.list.adapter = adapter
            }
        }
        return binding.root

    }

    fun updateLayout() {
        // "Finished" defaults to true, so a first visit shows the three-column grid.
        if (bookViewModel.context.getSharedPreferences("setFeature", Context.MODE_PRIVATE).getBoolean("Finished", true)) {
            adapter.gridLayout = true
            binding.gridIc.visibility=View.INVISIBLE
            binding.listIc.visibility=View.VISIBLE
            gridLayoutManagerFeature = GridLayoutManager(requireContext(), 3)
            binding.list.layoutManager = gridLayoutManagerFeature
            binding.list.adapter = adapter
        } else {
            adapter.gridLayout = false
            binding.gridIc.visibility=View.VISIBLE
            binding.listIc.visibility=View.GONE
            // Uses the nullable context property, while the grid branch uses requireContext.
            linearLayoutManagerFeature = LinearLayoutManager(context,LinearLayoutManager.VERTICAL,false)
            binding.list.layoutManager = linearLayoutManagerFeature
            binding.list.adapter = adapter
        }
    }

}
