/*
 * Shows the premium subscription screen, with prices read from static BillingManager fields, and
 * starts a purchase for the monthly or yearly plan. While the view exists it hides MainActivity's
 * top bar and bottom navigation. onResume sets the window to fullscreen and onDestroyView clears
 * it. isYearly picks between "yearly_sub" and "monthly_sub" when the buy button is pressed, and
 * the card click listeners receive the fragment. The back button, back icon and skip all end in
 * closePremium, and skip may go through an interstitial first.
 */
package com.example.ebook.views.fragments

import app.ads2.BillingManager
import app.ads2.BillingSetupListener
import app.ads2.InterstitialAdManager
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetailsParams
import app.ads2.BillingFlowLauncher
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.MyApplication
import com.example.ebook.views.activities.MainActivity
import config.AdConfig
import app.binding2.PremiumBinding
import app.ui.actions.ClickDispatcher2
import app.ui.actions.PremiumCardClickListener
import app.ui.actions.PremiumFragmentArgs
import app.ui.actions.PremiumFragmentBase
import app.ui.actions.PremiumPriceRunnable
import utils.ClickTracker.setDebouncedClickListener

class PremiumFragment : PremiumFragmentBase() {
    lateinit var binding: PremiumBinding
    lateinit var backPressedCallback: OnBackPressedCallback
    /**
     * Holds the delayed price retry posted in onCreateView; it stays null when prices were already
     * present.
     */
    @JvmField var countdownRunnable: PremiumPriceRunnable? = null
    /**
     * Defaults to the yearly plan, so the yearly card starts highlighted and the buy button
     * requests "yearly_sub".
     */
    @JvmField var isYearly = true

    companion object {
        const val DEFAULT_VALUE: Int = 0

        /**
         * Requires the fragment to be attached to MainActivity within MyApplication, because both
         * casts are unchecked. If billing is ready, it queries details for the single subscription
         * SKU and passes them to BillingFlowLauncher; otherwise it starts a billing connection
         * with BillingSetupListener.
         */
        fun launchPurchase(premiumFragment: PremiumFragment, sub: String) {
            val context: Context? = premiumFragment.activity
            val applicationContext = context?.applicationContext
            val billingManager = (applicationContext as MyApplication).sessionManager
            if (billingManager != null) {
                val mainActivity = premiumFragment.activity as MainActivity
                // The billing manager gets the current activity before either branch runs.
                billingManager.activity = mainActivity
                if (BillingManager.isBillingReady) {
                    val skuList: MutableList<String> = ArrayList()
                    skuList.add(sub)

                    val params = SkuDetailsParams.newBuilder()
                    params.setSkusList(skuList).setType(BillingClient.SkuType.SUBS)
                    BillingManager.billingClient?.querySkuDetailsAsync(params.build(), BillingFlowLauncher(mainActivity))
                } else {
                    BillingManager.billingClient?.startConnection(BillingSetupListener(billingManager, mainActivity))
                }
            }
        }

       /**
        * Pops only when the current destination is premiumFragment, so a second back or skip press
        * cannot pop some other screen. The IllegalStateException thrown when no NavController is
        * found is swallowed.
        */
       @JvmStatic fun closePremium( premiumFragment: PremiumFragment) {
            try {
                if (premiumFragment.findNavController().currentDestination?.id == R.id.premiumFragment) {
                    premiumFragment.findNavController().popBackStack()
                }
            } catch (e: IllegalStateException) {
            }

        }
    }

    private val args: PremiumFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val mainActivity = activity as? MainActivity
        if (mainActivity != null) {
            mainActivity.binding.topBar.visibility = View.GONE
            mainActivity.binding.bottomNavigation.visibility = View.GONE
        }

        if (isYearly) {
            binding.yearlyCard.setBackgroundResource(R.drawable.selected_premium)
        }
        // Emptiness of amountLifetime decides below whether a retry is scheduled.
        val amountLifetime = BillingManager.purchaseType
        val amountMonthly = BillingManager.lastSku
        val amountYearly = BillingManager.currentSku

        // Prices are not loaded yet: retry after a delay
        if (amountLifetime.isEmpty()) {
            // A Handler with no arguments uses the current thread's Looper, and the runnable runs
            // once 1000 ms later with the values read above.
            val handler = Handler()
            countdownRunnable = PremiumPriceRunnable(amountLifetime, amountMonthly, amountYearly, this@PremiumFragment, handler)
            handler.postDelayed(countdownRunnable!!, 1000)
        }

        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                closePremium(this@PremiumFragment)
            }
        }

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backPressedCallback)
        binding.backIcon.setDebouncedClickListener(
            requireContext(),
            action = { closePremium(this@PremiumFragment) },
            label = "premium_tile_close"
        )
        // When interstitials are on and the host is MainActivity, PremiumCloseAction is handed to
        // the ad manager. When interstitials are on but the host is another activity, nothing
        // happens; when they are off, the screen closes at once.
        binding.skip.setDebouncedClickListener(requireContext(), action = {
            if (AdConfig.interstitialEnabled) {

                val activity1 = activity
                // Check if the Fragment is attached to an Activity
                if (activity1 is MainActivity) {
                    val activity = activity1
                    InterstitialAdManager.showInterstitialOrProceed(activity, activity.getString(R.string.interstitial), PremiumCloseAction(this@PremiumFragment ))
                }

            } else {
                closePremium(this@PremiumFragment)

            }
        }, label = "Fav adapter skip Clicked")

        binding.monthlyCard.setOnClickListener(PremiumCardClickListener(this@PremiumFragment))

        // Each plan card has its own listener class, and both receive the fragment.
        binding.yearlyCard.setOnClickListener(ClickDispatcher2(this@PremiumFragment, 0))

        // Uses a 100 ms debounce, and isYearly at the moment of the click chooses the SKU.
        binding.getPremium.setDebouncedClickListener(requireContext(), "get premium button clicked", 100L) {
            if (isYearly) {
                launchPurchase(this@PremiumFragment, "yearly_sub"
                )
            } else {
                launchPurchase(
                    this@PremiumFragment, "monthly_sub"
                )
            }
        }


        // The labels are built from the current static values, so an empty lastSku shows only " \n
        // per month".
        binding.monthlyPrice.text = BillingManager.lastSku + " \n  per month"
        binding.yearlyPrice.text = BillingManager.currentSku + " \n per year"


        binding.monthlyLabel.text = BillingManager.lastSku + " Every month"
        binding.yearlyLabel.text = BillingManager.currentSku + " Every year"

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clears the fullscreen flag that onResume sets, so the activity leaves fullscreen after
        // this view is gone.
        if ((getActivity() is MainActivity)) (getActivity() as MainActivity).window?.clearFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
    }

    override fun onResume() {
        super.onResume()

        val activity: Activity? = activity
        // Runs on every resume, so returning to this screen restores fullscreen.
        if (activity is MainActivity) activity.window
            ?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both logging calls run only when the host is MainActivity.
        when (val activity = activity) {
            is MainActivity -> {
                (activity as MainActivity).logFirebaseScreenName(
                    "premium_frag_onviewcreated"
                )
                activity.logFirebaseScreenView(
                    "premium_frag_onviewcreated"
                )
            }
        }
    }
}
