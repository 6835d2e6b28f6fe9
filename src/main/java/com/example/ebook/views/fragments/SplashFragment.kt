/*
 * Runs the startup screen. onCreate records a start time and begins loading ads: an onboarding
 * interstitial into OnBoardingFragment's static slot, a splash interstitial, and a splash native
 * ad. Their callbacks set splashInterstitialShown and nativeAdLoaded. On each resume, a book
 * handed in through MainActivity.pendingBookInfo is given storage access: all-files access on API
 * 30 and later, runtime read/write permissions below that. The book is then stored if its path is
 * new and opened in the EPUB viewer or the PDF reader. Every resume also posts a polling runnable
 * that reveals the continue button once both ad flags are true or more than 15 seconds have passed
 * since onCreate, and that button shows an interstitial or routes onward.
 */
package com.example.ebook.views.fragments

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.ads.AppOpenAdManager
import com.example.ebook.data.room.BookDb
import com.example.ebook.views.activities.MainActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.nabinbhandari.android.permissions.PermissionHandler
import com.nabinbhandari.android.permissions.Permissions
import app.ads2.BillingManager
import app.ads2.InterstitialAdManager
import app.ads2.InterstitialLoadAdapter
import app.ads2.NativeAdHelper
import utils.ClickTracker.DebouncedClickListener
import config.AdConfig
import app.binding2.LoadingBinding
import app.download.AppPreferences
import app.ui.actions.BaseHiltFragment
import app.ui.actions.ManageStorageClickListener
import app.ui.actions.SplashPermissionDialogListener
import app.viewmodel.BookViewModel
import java.util.Calendar
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class SplashFragment : BaseHiltFragment() {
    /**
     * Must be assigned before onCreate runs, because onCreate reads binding.splashNative and
     * onCreateView returns binding.root without inflating anything; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: LoadingBinding
    /**
     * Counts denials from the runtime permission handler used below API 30; a grant resets it to
     * zero and the third denial in a row ends the process.
     */
    private var storageDenyCount = 0
    /**
     * Rebuilt on every onResume; while it waits for the ad flags it reposts itself on
     * delayHandler.
     */
    private var splashRunnable: Runnable? = null
    private lateinit var backPressedCallback: OnBackPressedCallback
    /**
     * Used from the IO coroutines in onResume to add a newly seen external book, so it must be set
     * before a pending book is handled.
     */
    lateinit var bookViewModel: BookViewModel
    /**
     * Registered as a field initializer so registration happens before the fragment is created,
     * which the Activity Result API requires; the callback ignores the result, and the access
     * state is checked again in onResume when the user returns.
     */
    private val requestManageAllFilesLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
    /**
     * Becomes true only when the splash interstitial load callback reports isLoaded, and nothing
     * here sets it back to false.
     */
    private var splashInterstitialShown = false
    /**
     * True once the native slot no longer blocks the splash screen: a cached ad was shown, a new
     * ad loaded, the native slot is disabled, or ads were removed.
     */
    private var nativeAdLoaded = false
    /**
     * Set in onCreate, not in onResume, so the 15 second limit counts from creation and is not
     * reset by pause and resume.
     */
    private var startTimeMillis: Long = 0



    private var mainHandler: Handler? = Handler(Looper.getMainLooper())

    companion object {
        // Static, so an ad loaded by one splash instance is shown by later instances without a new
        // request; NativeAdCallback writes it.
        @JvmField
        var nativeAd: NativeAd? = null
    }

    /**
     * Runs the polling runnable on the main thread; onPause clears it, so polling stops in the
     * background and restarts with a new runnable on the next resume.
     */
    private val delayHandler = Handler(Looper.getMainLooper())


    /**
     * Single shared function object handed to InterstitialLoadAdapter; it stores whatever it
     * receives, including null, in OnBoardingFragment.interstitialAd, and a non-null value of
     * another type would throw ClassCastException at the cast.
     */
    private class InterstitialAdCallback private constructor() : (Any?) -> Unit {
        override fun invoke(p1: Any?) {
            OnBoardingFragment.interstitialAd = p1 as InterstitialAd?
        }

        companion object {
            val instance = InterstitialAdCallback()
        }
    }

    /**
     * Single shared function object that stores the delivered native ad, or null, in the
     * companion's nativeAd for reuse by later splash instances.
     */
    private class NativeAdCallback private constructor() : (Any?) -> Unit {
        override fun invoke(p1: Any?) {
            nativeAd = p1 as NativeAd?
        }

        companion object {
            val instance = NativeAdCallback()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTimeMillis = Calendar.getInstance().timeInMillis
        // The onboarding interstitial is requested only when it is enabled, ads are not removed,
        // no ad is already held in OnBoardingFragment.interstitialAd, and the network is
        // available; otherwise nothing is requested.
        if (AdConfig.onboardInterstitialEnabled && !BillingManager.hasRemovedAds) {
            (activity as? MainActivity)?.apply {
                if (OnBoardingFragment.interstitialAd == null) {
                    if (InterstitialAdManager.isNetworkAvailable(requireContext())) {
                        val adRequest = AdRequest.Builder().build()
                        val adUnitId =
                            this.getString(R.string.onboard_interstitial)
                        Log.i(
                            "interstitial_ad_log",
                            "Ad Call with ID: $adUnitId"
                        )
                        InterstitialAd.load(
                            this,
                            adUnitId,
                            adRequest,
                            InterstitialLoadAdapter(
                                InterstitialAdCallback.instance
                            )
                        )
                    }
                }
            }
        }
        // This request is not gated on BillingManager.hasRemovedAds, and its callback only ever
        // sets the flag to true, so a failed load leaves the button waiting for the 15 second
        // limit.
        if (AdConfig.splashInterstitialEnabled) {
            if (activity is MainActivity) {
                InterstitialAdManager.loadInterstitial(
                    activity as MainActivity,
                    (activity as MainActivity).getString(R.string.splash_interstitial),
                    { isLoaded ->
                        if (isLoaded) {
                            splashInterstitialShown = true
                        }
                    }
                )
            }
        }
        (activity as? MainActivity)?.let {
            if (!BillingManager.hasRemovedAds) {
                if (AdConfig.splashNativeEnabled) {
                    // A cached ad is shown at once; with no cached ad a new one is requested, and
                    // NativeAdCallback keeps it for later instances.
                    nativeAd?.let { adLocal ->
                        NativeAdHelper(requireContext()).populateAdView(
                            adLocal,
                            binding.splashNative.nativeContainerMain,
                            binding.splashNative.admobNativeContainerMain,
                            351
                        )
                        nativeAdLoaded = true
                    } ?:
                        NativeAdHelper(requireContext()).showNativeAd(
                            binding.splashNative.nativeContainerMain,
                            binding.splashNative.admobNativeContainerMain,
                            351,
                            requireContext().getString(R.string.native_splash),
                            NativeAdCallback.instance as (Any?) -> Unit,
                            { isLoaded ->
                                if (isLoaded) {
                                    // Only successful loads are recorded, so a failed load leaves
                                    // the flag false and the splash screen falls back to the time
                                    // limit.
                                    nativeAdLoaded = isLoaded
                                }
                            })
                } else {
                    binding.splashNative.nativeContainerMain.isVisible = false
                    nativeAdLoaded = true
                }
            } else {
                nativeAdLoaded = true
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Consumes back presses while the splash screen is shown.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (nativeAd != null) {
                }
            }
        }
        // Tied to viewLifecycleOwner, so the callback is removed automatically when the view is
        // destroyed and back handling returns to normal.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        (activity as MainActivity).binding.bottomNavigation.isGone = true
        // The hard cast on the line above means this fragment fails with ClassCastException unless
        // it is hosted by MainActivity.
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Removes the pending polling runnable and any copies it reposted.
        delayHandler.removeCallbacksAndMessages(null)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainHandler?.removeCallbacksAndMessages(null)

    }
    /**
     * Starts true so that the first resume on API 30 and later without all-files access shows the
     * permission dialog.
     */
    @JvmField
    var permissionPending = true

    @RequiresApi(Build.VERSION_CODES.M)
    override fun onResume() {
        super.onResume()
        AppOpenAdManager.isShowing = true

        // Without a pending external book, only the polling setup at the end of this method runs.
        if (MainActivity.pendingBookInfo != null) {

            // Once the R+ dialog has been shown, permissionPending stays false, so later resumes on
            // API 30+ do not show it again.
            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {

                    MainActivity.openedFromExternal = true

                    // The existence check and insert run on the IO dispatcher and are not awaited,
                    // so the viewer may open before the book is stored; only an explicit false
                    // result adds it, and true or null skips the insert.
                    CoroutineScope(Dispatchers.IO).launch {
                        MainActivity.pendingBookInfo?.let { book ->
                            val path = book.path

                            val exists =
                                BookDb.provider.getDatabase(requireContext()).bookDao().existsByPath(path)
                            if (exists == false) {
                                bookViewModel.addFavorite(book)
                            }
                        }
                    }

                    val bookInfo = MainActivity.pendingBookInfo
                    // Any extension containing the letter "e" counts as EPUB: "epub" opens
                    // EpubViewer, while "pdf" or a null extension goes to the PDF reader.
                    val isEpub = bookInfo?.extension?.let { it.contains("e") } ?: false

                    if (isEpub) {
                        (activity as? MainActivity)?.apply {
                            // FLAG_ACTIVITY_NEW_TASK starts the viewer as a new task; the title
                            // and path extras are read from pendingBookInfo when the intent is
                            // built.
                            val intent = Intent(requireContext(), EpubViewer::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                putExtra("title", MainActivity.pendingBookInfo?.name)
                                putExtra("path", MainActivity.pendingBookInfo?.path)
                            }
                            startActivity(intent)
                        }
                    } else {
                        // The PDF reader receives the book under "key", the literal string "null"
                        // under "key2", and true under "key3".
                        val bundle = Bundle().apply {
                            putParcelable(
                                "key",
                                MainActivity.pendingBookInfo
                            )
                            putString("key2", "null")
                            putBoolean("key3", true)
                        }
                        // Navigates only while the splash screen is the current destination, so a
                        // repeated resume cannot apply the action from another destination, which
                        // NavController would reject with IllegalArgumentException.
                        if (findNavController().currentDestination?.id == R.id.splashFragment) {
                            findNavController().navigate(
                                R.id.action_splashFragment_to_pdfReader,
                                bundle
                            )
                        }
                    }

                } else {
                    if (!Environment.isExternalStorageManager() && permissionPending) {
                        permissionPending = false
                        // Because the dialog is not cancelable, the user must choose a button;
                        // both listeners receive this fragment.
                        AlertDialog.Builder(requireContext())
                            .setTitle("Storage Permission").setCancelable(false)
                            .setMessage("E-Book Reader requires file permission to view books from phone")
                            .setPositiveButton(
                                "Allow",
                                ManageStorageClickListener(this)
                            )
                            .setNegativeButton(
                                "Deny",
                                SplashPermissionDialogListener(this)
                            ).show()

                    }
                }
            } else {
                // Below API 30, the runtime read and write permissions are checked on every resume
                // while a book is pending.
                val perms = arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                val op = Permissions.Options().apply {
                    setRationaleDialogTitle("Storage Permission")
                    setSettingsDialogTitle("Settings")

                }
                Permissions.check(
                    requireContext(),
                    perms,
                    "E-Book Reader requires file permission to view books from phone",
                    op,
                    object : PermissionHandler() {
                        override fun onDenied(
                            context: Context,
                            deniedPermissions: java.util.ArrayList<String>,
                        ) {
                            // For example, two denials leave the count at 2 and nothing happens; a
                            // third denial before any grant calls exitProcess(0).
                            storageDenyCount++
                            when (storageDenyCount) {
                                3 -> {
                                    exitProcess(0)
                                }
                            }
                        }

                        override fun onGranted() {

                            storageDenyCount = 0

                            // Set before the book is stored and opened; the same steps follow as
                            // in the all-files branch above.
                            MainActivity.openedFromExternal = true

                            CoroutineScope(Dispatchers.IO).launch {
                                MainActivity.pendingBookInfo?.let { book ->
                                    val path = book.path

                                    val exists =
                                        BookDb.provider.getDatabase(requireContext()).bookDao()
                                            .existsByPath(path)
                                    if (exists == false) {
                                        bookViewModel.addFavorite(book)
                                    }
                                }
                            }

                            val bookInfo = MainActivity.pendingBookInfo
                            val isEpub = bookInfo?.extension?.let { it.contains("e") } ?: false

                            if (isEpub) {
                                (activity as? MainActivity)?.apply {
                                    val intent =
                                        Intent(requireContext(), EpubViewer::class.java).apply {
                                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                            putExtra("title", MainActivity.pendingBookInfo?.name)
                                            putExtra("path", MainActivity.pendingBookInfo?.path)
                                        }
                                    startActivity(intent)
                                }
                            } else {
                                val bundle = Bundle().apply {
                                    putParcelable(
                                        "key",
                                        MainActivity.pendingBookInfo
                                    )
                                    putString("key2", "null")
                                    putBoolean("key3", true)
                                }
                                if (findNavController().currentDestination?.id == R.id.splashFragment) {
                                    findNavController().navigate(
                                        R.id.action_splashFragment_to_pdfReader,
                                        bundle
                                    )
                                }
                            }

                        }
                    }
                )

            }
        }

        // Checks on each tick while at most 15 seconds have passed. If both ad flags are true, it
        // reveals the button and stops; otherwise it reposts itself after 1 ms. For example, if
        // the interstitial fails and the native ad loads at 2 seconds, the flags never both become
        // true, and the button appears on the first tick past 15 seconds.
        splashRunnable = Runnable {
            val secondsSinceInterstitialCall =
                InterstitialAdManager.secondsSince(startTimeMillis)
            if (secondsSinceInterstitialCall <= 15) {
                if (splashInterstitialShown && nativeAdLoaded) {
                    binding.letsStart.isVisible = true
                    binding.progressBar.isGone = true
                    // Clears any other queued copies of the runnable, so polling stops completely
                    // once the button is visible.
                    delayHandler.removeCallbacksAndMessages(null)
                } else {
                    splashRunnable?.let { runnable ->
                        delayHandler.postDelayed(
                            runnable, 1
                        )
                    }
                }
            } else if (secondsSinceInterstitialCall > 15) {
                binding.letsStart.isVisible = true
                binding.progressBar.isGone = true
                delayHandler.removeCallbacksAndMessages(null)
            }
        }
        // Starts polling; the non-null assertion holds because the property was assigned just
        // above.
        delayHandler.postDelayed(splashRunnable!!, 1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.apply {
            // Records this screen in analytics each time the view is created.
            this.logFirebaseScreenName("splash_screen_on_app_opening")
            this.logFirebaseScreenView("splash_frag_onviewcreated")
        }
        binding.letsStart.setOnClickListener(
            DebouncedClickListener(
                requireContext(),
                600,
                {
                    // With the splash interstitial enabled, routing is handed to
                    // InterstitialAdManager, with SplashNavigator as the next step; otherwise the
                    // routing below runs directly.
                    if (AdConfig.splashInterstitialEnabled) {
                        if (activity is MainActivity) {
                            InterstitialAdManager.showInterstitialOrProceed(
                                activity as MainActivity,
                                (activity as MainActivity).getString(R.string.interstitial),
                                SplashNavigator(this)
                            )
                        }
                    } else {
                        val context = requireContext()
                        // Creates the shared AppPreferences instance on first use, so later reads
                        // in this and other screens share it.
                        if (AppPreferences.instance == null) {
                            AppPreferences.instance = AppPreferences(context)
                        }
                        // If the instance is still null, the language check is skipped, and
                        // `isOnBoard() != true` holds, so onboarding is chosen whenever it is
                        // enabled.
                        val appPreferences = AppPreferences.instance
                        // Routing order is language selection until it is done, then onboarding if
                        // enabled and not yet finished, otherwise home.
                        if (appPreferences != null && !appPreferences.isOnLanguage()) {
                            if (findNavController().currentDestination?.id == R.id.splashFragment) {
                                findNavController().navigate(R.id.languageFragment)
                            }
                        } else if (AdConfig.onBoardingEnabled && appPreferences?.isOnBoard() != true) {
                            if (findNavController().currentDestination?.id == R.id.splashFragment) {
                                findNavController().navigate(R.id.action_splashFragment_to_onBoardingFragment)
                            }
                        } else {
                            if (findNavController().currentDestination?.id == R.id.splashFragment) {
                                findNavController().navigate(R.id.action_splashFragment_to_homeFragment)
                            }
                        }
                    }
                }, "splash_screen_continue_button"
            )
        )
        // Launched in GlobalScope with no dispatcher, so it runs on Dispatchers.Default and is not
        // tied to the fragment's lifecycle; the import happens only when the host is MainActivity.
        GlobalScope.launch {
            ensureActive()
            val host = (activity as? MainActivity)
            if (host != null) {
                val context = requireContext().applicationContext
                // The catalog CSV location comes from HomeFragment.getCatalogFile, resolved
                // against the application context, and its absolute path is passed to the host's
                // importCsv.
                val csvPath = HomeFragment.getCatalogFile(context).absolutePath
                host.importCsv(csvPath)
            }
        }
    }

}
