/*
 * Builds the settings screen shown inside MainActivity. It toggles the host's ad container and
 * bottom navigation, and turns back presses into a switch to the home tab. It wires each settings
 * row to an action object through debounced click listeners. The companion's showDialog inflates
 * either the clear-data or the rate dialog and stores it in the shared dialog field, which onPause
 * later dismisses. The clear-data path runs clearData on the IO dispatcher and then ends the
 * process.
 */
package com.example.ebook.views.fragments

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.RatingBar
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.cardview.widget.CardView
import app.ads2.BillingManager
import app.ads2.InterstitialAdManager
import app.binding2.SettingsBinding
import config.AdConfig
import app.ui.actions.HiltSettingFragmentBase
import app.ui.actions.LanguageNavAction
import app.ui.actions.OpenPolicyLambda
import app.ui.actions.OpenPremiumAction
import app.ui.actions.OpenPremiumScreenAction
import app.ui.actions.RateUsAction
import app.ui.actions.RatingChangeListener
import app.ui.actions.SettingDismissAction
import app.ui.actions.SettingRateAction
import app.ui.actions.SettingToFeedbackNavigation
import app.ui.actions.ShareAppAction
import app.ui.actions.ShowCacheDialogAction
import app.ui.actions.ThemeToggleAction
import utils.ClickTracker.setDebouncedClickListener
import app.viewmodel.BookViewModel
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookDb
import com.example.ebook.views.activities.MainActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Objects

class SettingFragment : HiltSettingFragmentBase(){
    lateinit var binding: SettingsBinding

    /**
     * Written by showDialog from the rating bar's value when the rate dialog opens; the fragment's
     * own actions receive this fragment and can read it.
     */
    @JvmField var rating = 0f
    lateinit var bookViewModel: BookViewModel
    /**
     * Holds only the most recently shown dialog, because each showDialog call replaces it.
     */
    lateinit var dialog: AlertDialog

    private lateinit var  backPressedCallback : OnBackPressedCallback


    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Shows any layout as a full-screen, cancelable dialog and attaches handlers only for the
         * two layouts matched below. Any other layout is shown without handlers.
         */
        @JvmStatic fun showDialog(thiz: SettingFragment, layres: Int) {

            val view = LayoutInflater.from(thiz.requireContext()).inflate(layres, null)

            val dialog = AlertDialog.Builder(thiz.requireContext()).setView(view).create()
            thiz.dialog = dialog

            // Throws if the dialog has no window. Otherwise it gives the window a fully
            // transparent background, so only the inflated layout draws.
            Objects.requireNonNull<Window>(thiz.dialog.window)
                .setBackgroundDrawable(ColorDrawable(0))
            thiz.dialog.setCancelable(true)

            thiz.dialog.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            thiz.dialog.window!!.setGravity(Gravity.CENTER)
            thiz.dialog.show()

            when (layres) {
                R.layout.cache_dailog -> {

                    val cancel = view.findViewById<Button>(R.id.cancel)
                    val restart = view.findViewById<Button>(R.id.apply)

                    // The coroutine finishes clearData, a suspend call, before System.exit runs,
                    // so the deletes and the preference commit complete before the process ends.
                    restart.setDebouncedClickListener(thiz.requireContext(), "clear_data_done", action = {
                        CoroutineScope(Dispatchers.IO).launch {
                            clearData(thiz)
                            System.exit(0)
                        }
                    })
                    cancel.setDebouncedClickListener(thiz.requireContext(), "clear_data_cancel", action = {
                        thiz.dialog.dismiss()
                    })

                }

                R.layout.rate_dailog -> {

                    val ratingBar = view.findViewById<RatingBar>(R.id.rate1)
                    val rate = view.findViewById<CardView>(R.id.rate_us)
                    val cancel = view.findViewById<TextView>(R.id.may_be_later)
                    ratingBar.numStars = 5
                    // Seeds the field with the bar's value at show time, before any user change
                    // reaches the listener.
                    thiz.rating = ratingBar.rating
                    ratingBar.onRatingBarChangeListener = RatingChangeListener(thiz)


                    rate.setDebouncedClickListener(thiz.requireContext(), "Rate Dialog Rate Clicked", action = SettingRateAction(thiz))
                    cancel.setDebouncedClickListener(thiz.requireContext(), "rate_us_close", action = SettingDismissAction(thiz))

                }
 
            }

        }

         /**
          * Empties the book table and the download table, then wipes the "appMode" preferences; it
          * needs the fragment still attached for requireContext.
          */
         suspend fun clearData(thiz: SettingFragment) {
            val context = thiz.requireContext()
             BookDb.provider.getDatabase(context).bookDao().deleteAllAsync()
             BookDb.provider.getDatabase(thiz.requireContext()).downloadBookDao().deleteAll()
            val appModePrefs = thiz.requireContext().applicationContext.getSharedPreferences("appMode", Context.MODE_PRIVATE)
                // commit writes synchronously, so the cleared preferences are on disk before the
                // caller's System.exit; apply could still be pending then.
                appModePrefs.edit().clear().commit() // Clears all 'appMode' preferences
             
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Shows an interstitial shortly after the settings screen opens
        CoroutineScope(Dispatchers.IO).launch {
            // The 600 ms wait runs off the main thread, then the switch to Main lets the ad
            // manager touch UI.
            delay(600)
            withContext(Dispatchers.Main) {

                if (AdConfig.interstitialEnabled) {
                    // After the delay the fragment may be detached, so a null or non-MainActivity
                    // host simply skips the ad.
                    val mainActivity = activity as? MainActivity
                    if (mainActivity != null) {
                        // The empty callback means nothing further happens once the ad is shown or
                        // skipped.
                        InterstitialAdManager.showInterstitialOrProceed(
                            mainActivity,
                            mainActivity.getString(R.string.interstitial),
                            {
                            })
                    }
                }

            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        Log.d("MyTestingTag", "onCreateView: SettingFragment()")
        val mainActivity = activity
        if (mainActivity is MainActivity) {

            // The banner container is made visible only while ads have not been removed. It is
            // never hidden here, so it keeps whatever state it had before.
            if (!BillingManager.hasRemovedAds) {
                mainActivity.binding.adContainer.visibility = View.VISIBLE
            }
            mainActivity.binding.bottomNavigation.visibility = View.VISIBLE
        }
        // Back press returns to the home tab
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val activity = activity
                if (activity is MainActivity) {
                    val bottomNavView: BottomNavigationView =
                        activity.findViewById(R.id.bottom_navigation)
                    // Setting selectedItemId makes the bottom navigation select the home tab, so
                    // back acts like tapping that tab.
                    bottomNavView.selectedItemId = R.id.homeFragment
                }
            }
        }
        // Registering with viewLifecycleOwner removes the callback when this view is destroyed, so
        // it never outlives the screen.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        // The premium card is hidden for users who have removed ads, and is otherwise left as the
        // layout defines it.
        if(BillingManager.hasRemovedAds) binding.premiumCard.visibility = View.GONE
            return binding.root
    }

    override fun onPause() {

        try {
            // The dialog is lateinit, so if no dialog was shown the access throws and is
            // swallowed. Only the last dialog assigned is dismissed.
            dialog.dismiss()
        } catch (e: Exception) {
            // no dialog has been shown yet
        }

        super.onPause()

    }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            val mainActivity = activity
            if (mainActivity is MainActivity) {
                mainActivity.logFirebaseScreenName("setting_frag_onviewcreated")
                mainActivity.logFirebaseScreenView("setting_frag_onviewcreated")
            }

            // The switch is set from the view model's stored mode before any listener is attached,
            // so this initial set fires no theme action.
            binding.switchToggle.isChecked = bookViewModel.appMode

            binding.NightModeLayout.setDebouncedClickListener(requireContext(),
                label = "setting fragment night mode clicked",
                action = ThemeToggleAction(this))
            binding.languageLayout.setDebouncedClickListener(requireContext(),
                label = "settings_language_open",
                action = LanguageNavAction(this)
            )
            binding.clearCacheLayout.setDebouncedClickListener(requireContext(),
                label = "settings_clear_data",
                action = ShowCacheDialogAction(this))
            // These two rows pass 0L positionally where the other rows rely on the listener's
            // default for that parameter.
            binding.premiumCard.setDebouncedClickListener(requireContext(),
                "Setting Premium Clicked", 0L,
                OpenPremiumAction(this))
            binding.go.setDebouncedClickListener(requireContext(),
                "Setting Go Clicked", 0L,
                OpenPremiumScreenAction(this))
            binding.rateUsLayout.setDebouncedClickListener(requireContext(),
                label = "rate_us_open",
                action = RateUsAction(this))
            binding.shareLayout.setDebouncedClickListener(requireContext(),
                label = "share_app_click",
                action = ShareAppAction(this))
            binding.privacyPolicyLayout.setDebouncedClickListener(requireContext(),
                label = "privacy_policy_click",
                action = OpenPolicyLambda(this))
            // Every action object gets this fragment, so the actions run against its binding,
            // context and navigation.
            binding.feedBackLayout.setDebouncedClickListener(requireContext(),
                label = "feedback_open",
                action = SettingToFeedbackNavigation(this))

        }
    }
