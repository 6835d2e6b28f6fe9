/*
 * Runs a feedback form screen where the user toggles issue options, attaches up to four images,
 * and submits through a share action. onCreateView hides parts of the host MainActivity, schedules
 * an interstitial ad, and binds each option view to its own action object, which gets this
 * fragment. It also registers the image picker, whose results fill selectedImages before
 * refreshImageList copies them into the horizontal list. The adapter reports deletions back
 * through onRemove, which removes the same index from both lists. binding must already be set when
 * onCreateView runs, since it is read there and not assigned. The back-press callback added in
 * onCreateView is taken off the dispatcher in onDestroy.
 */
package com.example.ebook.views.fragments

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.views.activities.MainActivity
import app.binding2.FeedBackScreenShotBinding
import app.ads2.InterstitialAdManager
import app.ui.adapter.FeedbackImageAdapter
import app.ui.actions.FeedBackBackPressedCallback
import app.ui.actions.FeedBackScreenShotAction
import app.ui.actions.FeedBackScreenShotAction2
import app.ui.actions.FeedbackDismissAction
import app.ui.actions.FeedbackScreenshotAction
import app.ui.actions.FeedbackScreenshotAction2
import app.ui.actions.FeedbackScreenshotAltAction
import app.ui.actions.FeedbackScreenshotAction3
import app.ui.actions.FeedbackShareAction
import app.ui.actions.HiltFeedBackScreenShotFragmentBase
import app.ui.actions.PickImageAction
import app.ui.actions.ScreenShotAction
import app.ui.actions.ShowScreenshotAction
import utils.ClickTracker.setDebouncedClickListener
import app.viewmodel.BookViewModel
import config.AdConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FeedBackScreenShotFragment (): HiltFeedBackScreenShotFragmentBase(),
    FeedbackImageAdapter.FeedbackListener {

    lateinit var binding: FeedBackScreenShotBinding
    lateinit var recyclerImgHorizontalAdapter: FeedbackImageAdapter
    lateinit var callback: FeedBackBackPressedCallback
    lateinit var bookViewModel: BookViewModel

    /**
     * Image URIs picked for the feedback. The picker result handler stops adding once this holds
     * four, and onRemove deletes by adapter position, so its order must match the adapter's paths.
     */
    @JvmField val selectedImages = ArrayList<android.net.Uri>()
    /**
     * Positions of the issues currently selected. Each position appears at most once, because
     * toggleIssueSelection removes a position that is already present instead of adding it again.
     */
    @JvmField var selectedIssueIndexes = ArrayList<Int>()

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }

    /**array containing the issues' options. */
    lateinit var issueOptions: Array<String>

    /** Launches an activity and adds the returned image URIs. */
    lateinit var imagePickerLauncher: ActivityResultLauncher<Intent>

    /** Removes the image at [position] from the list and from the adapter. */
    override fun onRemove(position: Int) {
        // An out-of-range position is ignored entirely, so neither list changes. The adapter gets
        // its own bounds check, since it may not be built yet or its list may be a different
        // length.
        if (position < selectedImages.size && position >= 0) {
            selectedImages.removeAt(position)
            if (::recyclerImgHorizontalAdapter.isInitialized) {
                val adapter = recyclerImgHorizontalAdapter
                if (position >= 0 && position < adapter.paths.size) {
                    adapter.paths.removeAt(position)
                    adapter.notifyItemRemoved(position)
                }
            }
        }
    }

    /**are used to update the UI when the image list changes. */
    fun refreshImageList() {
        // The first call builds the adapter from selectedImages and sets up the horizontal
        // RecyclerView. Later calls replace the adapter's whole list with a copy of selectedImages
        // and redraw all items. For example, going from two images to three rebinds all three.
        if (::recyclerImgHorizontalAdapter.isInitialized) {
            recyclerImgHorizontalAdapter.paths.clear()
            recyclerImgHorizontalAdapter.paths.addAll(selectedImages)
            recyclerImgHorizontalAdapter.notifyDataSetChanged()
        } else {
            recyclerImgHorizontalAdapter = FeedbackImageAdapter(requireContext(), selectedImages, this)
            with(binding.uploadScreenShot) {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                setHasFixedSize(true)
                adapter = recyclerImgHorizontalAdapter
            }
        }
    }

    /** to toggle an issue using TextView*/
    @SuppressLint("ResourceType")
    fun toggleIssueSelection(textView: TextView?, position: Int) {

        // Only the exact tag "Unchecked" switches to checked. Any other tag, including null from a
        // null textView, goes to the unchecked branch, and the index below is toggled either way.
        if (textView?.tag == "Unchecked") {
            textView?.tag = "Checked"
            textView?.backgroundTintList =
                resources.getColorStateList(R.color.colorPrimary)
        } else {
            textView?.tag = "Unchecked"

            // The unchecked tint depends on bookViewModel.appMode, so bookViewModel must be
            // initialized before any toggle.
            if (bookViewModel.appMode) {
                textView?.backgroundTintList =
                    resources.getColorStateList(R.color.dark_background)
            } else {
                textView?.backgroundTintList =
                    resources.getColorStateList(R.color.lightTextColor)
            }
        }
        // Both branches add when the position is absent, so toggling position 2 twice from an
        // empty list gives [2] and then [].
        if (selectedIssueIndexes.isNotEmpty()) {

            if (selectedIssueIndexes.contains(position)) {
                selectedIssueIndexes.remove(position)
            } else {
                selectedIssueIndexes.add(position)
            }
        } else {
            selectedIssueIndexes.add(position)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        /**showing an interstitial ad after a delay on the main thread*/
        CoroutineScope(Dispatchers.IO).launch {
            delay(600)
            withContext(Dispatchers.Main) {
                if (AdConfig.interstitialEnabled) {
                    val fragmentActivity = activity
                    if (fragmentActivity is MainActivity) {
                        val interString: String = fragmentActivity.getString(R.string.interstitial)
                        InterstitialAdManager.showInterstitialOrProceed(fragmentActivity, interString) { }
                    }
                }
            }
        }

        (activity as? MainActivity)?.let { mainActivity ->
            mainActivity.binding.bottomNavigation.visibility = View.GONE
            mainActivity.binding.toastLayout.visibility = View.GONE
        }

        // Nine issue labels, in a fixed order.
        issueOptions = arrayOf("Crash", "App not responding", "Ads", "Function disabled", "Files not Opening", "Premium not working", "Don't know how to use", "Suggestions", "Others")
        // Every view gets a debounced click listener wrapping a separate action object that holds
        // this fragment. The close and submit listeners also pass a label string.
        binding.backFeedback.setDebouncedClickListener(requireContext(), "feedback_close",
            action = FeedbackDismissAction(this))
        binding.crash.setDebouncedClickListener(requireContext(),
            action = ShowScreenshotAction(this))
        binding.appNotResponsive.setDebouncedClickListener(requireContext(),
            action = FeedbackScreenshotAction3(this))
        binding.ads.setDebouncedClickListener(requireContext(),
            action = FeedBackScreenShotAction(this))
        binding.functionDisable.setDebouncedClickListener(requireContext(),
            action = FeedBackScreenShotAction2(this))
        binding.filterNotApplied.setDebouncedClickListener(requireContext(),
            action = FeedbackScreenshotAction(this))
        binding.premiumNotWorking.setDebouncedClickListener(requireContext(),
            action = FeedbackScreenshotAction2(this))
        binding.dontKnowUse.setDebouncedClickListener(requireContext(),
            action = FeedbackScreenshotAltAction(this))
        binding.suggestion.setDebouncedClickListener(requireContext(),
            action = ScreenShotAction(this))
        binding.uploadScreenShotClick.setDebouncedClickListener(requireContext(),
            action = PickImageAction(this))
        binding.submitBtn.setDebouncedClickListener(requireContext(), "feed back form submit clicked",
            action = FeedbackShareAction(this))

        // Handles both multi-select results (clipData) and single-image results (data). Example:
        // with 3 images already held and 3 clip items, the first item brings the count to 4, and
        // the second item hits the size >= 4 branch and breaks.
        imagePickerLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.let { data ->
                    data.clipData?.let { clip ->
                        for (i in 0 until clip.itemCount) {
                            when {
                                // add runs only when the size check passes, so the list never
                                // grows past four.
                                selectedImages.size < 4 && selectedImages.add(clip.getItemAt(i).uri) -> {}
                                selectedImages.size >= 4 -> break
                            }
                        }
                    } ?: data.data?.let { uri ->
                        when {
                            selectedImages.size < 4 -> {
                                selectedImages.add(uri)
                            }
                        }
                    }
                    // Runs whenever the result carries data, even if nothing was added because the
                    // cap was already reached.
                    refreshImageList()
                }
            }
        }

        // The callback is tied to the activity's lifecycle, not the fragment's, so it stays
        // registered after this fragment goes away unless onDestroy removes it. Any exception is
        // swallowed, which leaves callback uninitialized.
        try {
            callback = FeedBackBackPressedCallback(this)
            requireActivity().onBackPressedDispatcher.addCallback(
                requireActivity(), callback
            )
        }catch(_:Exception){

        }
        return binding.root
    }
    /**hide the soft input Method, and call the super's onDestroy. */
    override fun onDestroy() {
        // The isInitialized check covers the case where registration threw. Disabling and removing
        // the callback stops the activity's dispatcher from routing back presses to this destroyed
        // fragment.
        if (::callback.isInitialized) {
            callback.apply {
                isEnabled = false
                remove()
            }
        }
        activity.let {
            if (it is MainActivity) {
                val imm = it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Falls back to a new unattached View when nothing has focus, so there is always a
                // view whose window token can be passed.
                val view = it.currentFocus ?: View(activity)
                imm?.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.RESULT_UNCHANGED_SHOWN)
            }
        }
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs both the screen name and a screen view under the same label, but only when hosted
        // by MainActivity.
        if(activity is MainActivity){
            (activity as MainActivity).logFirebaseScreenName("feedback_frag_onviewcreated")
            (activity as MainActivity).logFirebaseScreenView("feedback_frag_onviewcreated")
        }
    }

}
