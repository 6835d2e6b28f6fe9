/*
 * Hosts the reader screen for one book, taking the BookInfo under "key" and a hide flag under
 * "key3" from the fragment arguments. onCreateView picks a storage-access check by SDK level. When
 * access is available, it reads the stored page values on an IO coroutine, may start loadBook,
 * then returns to the main thread to set the dark-mode icon. When access is missing, it clears the
 * book database and pops back to bottomNavigationFragment. onResume repeats the access check after
 * a pause and also checks that the file still exists. The back callback dismisses the shared
 * companion dialog, or leaves the screen if that fails.
 */
package com.example.ebook.views.fragments

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.binding2.EpubBinding
import app.ui.actions.epubChangeIconCoroutine
import app.ui.actions.EpubDelayTimer
import app.ui.actions.changeIcon
import app.ui.actions.EpubIconTask
import app.ui.actions.EpubPercentageUpdater
import app.ui.actions.HiltEpubFragmentBase
import app.viewmodel.BookViewModel
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookDb
import com.example.ebook.data.room.BookInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class EpubFragment : HiltEpubFragmentBase() {
    companion object {
        /**
         * Held in the companion, so every EpubFragment instance shares one dialog. Reading it
         * before it is assigned throws, and the back handler's catch treats that as a reason to
         * pop.
         */
        lateinit var dialog: Dialog

        /**
         * Starts three IO coroutines, each in a new scope, and does not wait for them. It then
         * sets the drawable on the calling thread, so callers must run it on the main thread, as
         * onCreateView does through withContext(Dispatchers.Main).
         */
        fun updateDarkModeIcon(epubFragment: EpubFragment) {
            CoroutineScope(Dispatchers.IO).launch { epubFragment.changeIcon() }
            CoroutineScope(Dispatchers.IO).launch { EpubIconTask(epubFragment).execute() }
            CoroutineScope(Dispatchers.IO).launch { epubChangeIconCoroutine(epubFragment) }
            val bookViewModel = epubFragment.bookViewModel
            // getDarkMode() true gives dark_icon2 and false gives dark_icon.
            if (bookViewModel.getDarkMode()) epubFragment.binding.c.setImageResource(R.drawable.dark_icon2)
           else
                epubFragment.binding.c.setImageResource(R.drawable.dark_icon)
        }
    }
    private lateinit var backPressedCallback: OnBackPressedCallback
    private lateinit var bookInfo: BookInfo
    /**
     * Read-only access to bookInfo, which exists only after onCreateView has read the arguments;
     * reading it earlier throws.
     */
    val args: BookInfo get() = bookInfo
    /**
     * Stays null until onCreateView runs. Only true hides views in onResume; null and false leave
     * them visible.
     */
    private var hideViews: Boolean? = null
    /**
     * Stays false on the first onResume, so the permission and file checks there run only after
     * the fragment has been paused at least once.
     */
    private var wasPaused = false
    /**
     * The back handler acts only while this is true and sets it to false. It is a JvmField, so
     * Java code, such as whatever receives the fragment in EpubDelayTimer, can write it directly.
     */
    @JvmField var clickEnabled = true
    lateinit var bookViewModel: BookViewModel
    private fun hasStoragePermission(): Boolean {
        // Always false below Android M. On M and later, one granted permission is enough: read
        // granted with write denied gives true.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(
                            requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED)
    }
    /**
     * Returns at once; the EpubPercentageUpdater runs on IO with 0 and null as its other
     * arguments. The cast throws ClassCastException if that object is not a suspend CoroutineScope
     * lambda.
     */
    fun loadBook(path: String) {
        CoroutineScope(Dispatchers.IO).launch(block = EpubPercentageUpdater(this@EpubFragment, 0, path, null) as suspend CoroutineScope.() -> Unit)
    }

    lateinit var binding: EpubBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Log.d("on", "onCreateView")

        // The ViewModel is scoped to this fragment, not to the activity.
        bookViewModel = ViewModelProvider(this).get(BookViewModel::class.java)
        requireArguments().apply {
            // requireArguments throws when no arguments were set, and the !! throws when "key" is
            // absent. A missing "key3" reads as false.
            bookInfo = getParcelable<BookInfo>("key")!!
            hideViews = getBoolean("key3")
        }
        // Changes only the in-memory BookInfo; nothing here writes it back.
        bookInfo.cover = null

        // Below M the book opens without any check. On R and later only isExternalStorageManager
        // decides, so the hasStoragePermission branches are reached only from M to Q.
        when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                when {
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                        when {
                            Environment.isExternalStorageManager() -> {
                                // Open the book only when both stored values agree, then refresh the icon
                                CoroutineScope(Dispatchers.IO).launch {
                                    val cacheDir = bookInfo.path
                                    // Example: a stored position of 120 and a page count of 120
                                    // call loadBook. A position of 80 against a count of 120 opens
                                    // nothing, but the icon update still runs.
                                    if (loadReadingPosition(cacheDir) > 0) {
                                        val position = loadReadingPosition(cacheDir)
                                        if (position == loadPageCount(cacheDir))
                                            loadBook(cacheDir)
                                        else {
                                            loadReadingPosition(cacheDir)
                                        }
                                    } else {
                                        loadReadingPosition(cacheDir)
                                    }
                                    withContext(Dispatchers.Main) {
                                        updateDarkModeIcon(this@EpubFragment)
                                    }
                                }

                            }

                            else -> {
                                // Deletion runs on IO while the pop below happens at once on the
                                // main thread, without waiting for it.
                                CoroutineScope(Dispatchers.IO).launch {
                                    BookDb.provider.getDatabase(requireContext()).bookDao().deleteAllAsync()
                                }
                                // Pops only while this fragment is the current destination.
                                // popBackStack with false keeps bottomNavigationFragment and
                                // removes everything above it.
                                if (findNavController().currentDestination?.id == R.id.epubFragment) {
                                    findNavController().popBackStack(
                                        R.id.bottomNavigationFragment,
                                        false
                                    )
                                }
                            }

                        }
                    }
                    // Reached only on Android M through Q.
                    hasStoragePermission() -> {


                        CoroutineScope(Dispatchers.IO).launch {
                            val cacheDir = bookInfo.path
                            if (loadReadingPosition(cacheDir) > 0) {
                                val position = loadReadingPosition(cacheDir)
                                if (position == loadPageCount(cacheDir))
                                    loadBook(cacheDir)
                                else {
                                    loadReadingPosition(cacheDir)
                                }
                            } else {
                                loadReadingPosition(cacheDir)
                            }
                            withContext(Dispatchers.Main) {
                                updateDarkModeIcon(this@EpubFragment)
                            }
                        }
                    }
                    !hasStoragePermission() -> {
                        CoroutineScope(Dispatchers.IO).launch {
                            BookDb.provider.getDatabase(requireContext()).bookDao().deleteAllAsync()
                        }
                        if (findNavController().currentDestination?.id == R.id.epubFragment) {
                            findNavController().popBackStack(
                                R.id.bottomNavigationFragment,
                                false
                            )
                        }

                    }
                }
            }

            else -> {
                // Below Android M there is no runtime permission to check.
                CoroutineScope(Dispatchers.IO).launch {
                    val cacheDir = bookInfo.path
                    if (loadReadingPosition(cacheDir) > 0) {
                        val position = loadReadingPosition(cacheDir)
                        if (position == loadPageCount(cacheDir))
                            loadBook(cacheDir)
                        else {
                            loadReadingPosition(cacheDir)
                        }
                    } else {
                        loadReadingPosition(cacheDir)
                    }

                    withContext(Dispatchers.Main) {
                        updateDarkModeIcon(this@EpubFragment)
                    }
                }
            }
        }

        // Set on every view creation.
        binding.g.isEnabled = false

        // Registered with viewLifecycleOwner, so the callback is removed when the view is
        // destroyed.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (clickEnabled) {
                    clickEnabled = false
                    val delayTimer = EpubDelayTimer(this@EpubFragment)
                    delayTimer.start()
                    Log.d("Click", clickEnabled.toString())

                    // When dismiss succeeds, the fragment stays on screen. Any exception,
                    // including an unassigned dialog, leads to the guarded pop instead.
                    try {
                        dialog.dismiss()
                    } catch (e: Exception) {
                        // Without a usable dialog, leave the reader screen
                        if (findNavController().currentDestination?.id == R.id.epubFragment) {
                            findNavController().popBackStack()
                        }
                    }
                }
            }
        }
        // If the fragment has no activity, no callback is added and back keeps its default
        // behaviour.
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            backPressedCallback
        )
        return binding.root
    }

    override fun onPause() {
        wasPaused = true
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        Log.d("on", "onResume")
        if (wasPaused) {
            val path = bookInfo.path
            val myFile = File(path)
            // True below M. On R and later it is isExternalStorageManager, and from M to Q it is
            // hasStoragePermission's result.
            val hasPermission = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.M -> {
                    when {
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                            Environment.isExternalStorageManager()
                        }

                        !hasStoragePermission() -> {
                            hasStoragePermission()
                            false
                        }

                        else -> true
                    }
                }

                else -> true
            }
            if (!hasPermission) {
                if (findNavController().currentDestination?.id == R.id.epubFragment) {
                    findNavController().popBackStack(R.id.bottomNavigationFragment, false)
                }
            }
            // Runs even after the permission pop above. The favorite is still deleted, but the
            // second pop is skipped because the current destination has changed by then.
            if (!myFile.exists()) {
                bookViewModel.deleteFavorite(bookInfo.path)
                if (findNavController().currentDestination?.id == R.id.epubFragment) {
                    findNavController().popBackStack(R.id.bottomNavigationFragment, false)
                }
            }

        }


        // Applied on every resume, so the five views are hidden again each time the screen
        // returns.
        if (hideViews == true) {
            binding.apply {
                e.visibility = View.INVISIBLE
                f.visibility = View.INVISIBLE
                b.visibility = View.INVISIBLE
                h.visibility = View.INVISIBLE
                d.visibility = View.INVISIBLE
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Runs after super, so it discards everything saved, including state written by the base
        // classes. The arguments, which hold BookInfo, are saved by the FragmentManager
        // separately.
        outState.clear()
    }


    /**
     * Reads getPageCount for the path. onCreateView opens the book only when this equals
     * loadReadingPosition's value, so the two must read different stored values.
     */
    suspend fun loadPageCount(filepath: String): Int {

        // A missing count becomes 0. The caller compares only positions above 0, so a book with no
        // stored count is never opened by that comparison.
        return bookViewModel.getPageCount(filepath) ?: 0

    }

    /**
     * Reads getPageReached for the path. A result of 0 or less skips both the comparison and the
     * opening in onCreateView.
     */
    suspend fun loadReadingPosition(filepath: String): Int {

        // A missing position becomes 0, which onCreateView treats the same as a stored 0.
        return bookViewModel.getPageReached(filepath) ?: 0

    }

    /**
     * Only calls super; all setup happens in onCreateView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }


}
