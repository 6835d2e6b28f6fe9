/*
 * Shows the user's local books in a vertical list and narrows it as the user types into the search
 * field. The navigation argument picks the source: the whole library from BookViewModel or its
 * earlier search results. Both are copied into bookList and handed to SearchFileAdapter. onCreate
 * adjusts the host's views, and onCreateView builds the list and wires the back handling, the text
 * watcher and the adapter's action listener. onViewCreated then focuses the field and asks for the
 * keyboard. Adapter actions either mark a favourite and go home, open the book in the reader with
 * a rewritten path, or remove a favourite.
 */
package com.example.ebook.views.fragments

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.room.BookInfo
import com.example.ebook.views.activities.MainActivity
import adapter.ADD
import adapter.DELETE
import adapter.OPEN
import adapter.SearchAdapterListener
import app.ui.adapter.SearchFileAdapter
import app.binding2.ListItemBinding
import utils.ClickTracker.setDebouncedClickListener
import app.ui.actions.HiltFragment
import app.ui.actions.SearchFileFragmentArgs
import app.viewmodel.BookViewModel

class SearchFileFragment : HiltFragment() {
    /**
     * Source of both list variants, and receiver of the favourite add, update and delete calls;
     * being lateinit, it must be assigned before onCreateView reads it.
     */
    lateinit var bookViewModel: BookViewModel
    /**
     * Read in onCreate on some branches as well as in onCreateView, so it must be assigned before
     * onCreate runs.
     */
    lateinit var binding: ListItemBinding
    private  lateinit var   linearLayoutManager: LinearLayoutManager
    private lateinit var  gridLayoutManager: GridLayoutManager
    private lateinit var backPressedCallback: OnBackPressedCallback
    // Adapter for displaying list items in a RecyclerView
    private val adapter: SearchFileAdapter by lazy { SearchFileAdapter(this) }
    @JvmField val cacheUriPrefix = "file:///data/user/0/com.norronex.reader.pdf.book.ebookreader/cache/"
    /**
     * onCreateView resets this to false before choosing a layout manager, so the initial true
     * never takes effect there.
     */
    @JvmField var useGrid= true
    /**
     * Owned by the fragment instance, so it outlives a destroyed view; onCreateView clears it
     * before refilling.
     */
    private val bookList = ArrayList<BookInfo>()
    private val args: SearchFileFragmentArgs by navArgs()
    /**
     * Acts only when hosted by MainActivity; when nothing has focus, a new unattached View
     * supplies the window token instead.
     */
    fun hideKeyboard() {
        activity?.let { act ->
            if (act is MainActivity) {
                val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val view = act.currentFocus ?: View(act)
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        } ?: return

    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity ?: return).apply {
            if(this is MainActivity)  {
                // With storage permission, the activity's bottom navigation is hidden. Without it,
                // or under another host, the fragment's filterSearch is hidden instead and the
                // activity is left untouched.
                if(hasStoragePermission())   {
                    this.binding.bottomNavigation.visibility = View.GONE
                }else   {
                    this@SearchFileFragment.binding.filterSearch.visibility = View.GONE
                }
            }else {
                this@SearchFileFragment.binding.filterSearch.visibility = View.GONE
            }
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        activity?.apply {
            (this as? MainActivity)
        }
        try {
            // Registered against viewLifecycleOwner, so it goes away with the view. Trace: the
            // first back press with "pdf" typed hides the keyboard and clears the text, and a
            // second press on the empty field navigates up. The destination check skips navigateUp
            // if the graph is already elsewhere.
            backPressedCallback =  object : OnBackPressedCallback(true)   {
                override fun handleOnBackPressed() {
                    if (binding.searchEdit.text.isNotEmpty()) {
                        hideKeyboard()
                        binding.searchEdit.text.clear()
                    } else  if(findNavController().currentDestination?.id == R.id.searchFileFragment)   {
                        (activity as? MainActivity)?.logFirebaseScreenName("main_search_closed")
                        findNavController().navigateUp()
                    }
                }
            }
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,backPressedCallback)
        }catch (e: IllegalStateException)   {
            Log.e("TAG", "onCreateView: ",e )
        }


        // 0 (DEFAULT_SELECTION) loads the whole library and 1 loads the search results; any other
        // value leaves bookList as it was, which is empty on first creation. Clearing before
        // addAll keeps a recreated view from doubling entries.
        when (args.whichfragment)   {
            DEFAULT_SELECTION -> {
                bookList.clear()
                bookList.addAll(bookViewModel.books)
            }
            1 -> {
                bookList.clear()
                bookList.addAll(bookViewModel.searchResults)
            }
        }
        useGrid = false
        // Both managers are rebuilt on every view creation, and the grid has three columns.
        gridLayoutManager = GridLayoutManager(requireContext(), 3)
        linearLayoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        if (useGrid){
            binding.recyclerItems.layoutManager = gridLayoutManager
        } else {
            binding.recyclerItems.layoutManager  = linearLayoutManager
        }
        binding.recyclerItems.adapter = adapter
        adapter.updateBooks(bookList)
        // Every edit, including deleting down to an empty field, passes the full text to
        // adapter.filter; there is no minimum query length here.
        binding.searchEdit.addTextChangedListener(object: TextWatcher   {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val query = s.toString()
                adapter.filter(query)
            }

        })
        // Navigates up at once, without first clearing the query the way the system back press
        // does.
        binding.back.setDebouncedClickListener(requireContext(), "search file back clicked", 0L) {
            findNavController().navigateUp()
        }
        binding.searchEdit.setDebouncedClickListener(requireContext(), "search file edit text clicked", 0L) {
            binding.searchEdit.requestFocus()
        }
        adapter.listener = object : SearchAdapterListener     {

            override fun handleAction(whichAction: Int, book: BookInfo) {
                when (whichAction)    {
                    // The book is stored as a favourite (a new row, or the fav flag of its row)
                    // before navigating home.
                    ADD -> {
                        // The copy carries fav = true while book keeps its own flag; both writes
                        // are keyed on the same path.
                        bookViewModel.addFavorite(book.copy(fav = true))
                        bookViewModel.updateFavorite(book.path, true)

                        val action =
                            SearchFileFragmentDirections.actionSearchFileFragmentToHomeFragment()
                        findNavController().navigate(action)
                    }

                    OPEN -> {
                        // Example: a path of cacheUriPrefix + "a.pdf" becomes the file-provider
                        // root_files base + "a.pdf"; a path without the prefix passes through
                        // unchanged.
                        val bookItem = book.copy(
                            path= book.path.replace(cacheUriPrefix,"content://com.norronex.reader.pdf.book.ebookreader.fileprovider/root_files/"),
                        )
                        val action =
                            SearchFileFragmentDirections.actionSearchFileFragmentToReadPdfActivity(bookItem)
                        findNavController().navigate(action)
                    }

                    DELETE -> {
                        // Removes the favourite by path; no navigation follows, so the user stays
                        // on this screen.
                        bookViewModel.deleteFavorite(book.path)
                    }

                }
            }

        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.apply {
            this.logFirebaseScreenName("search_file_frag_onviewcreated")
            this.logFirebaseScreenView("search_file_frag_onviewcreated")

        }
        val context = requireContext()
        val editTextInput = binding.searchEdit
        // The field is enabled and focused before showSoftInput; SHOW_IMPLICIT marks the request
        // as not directly asked for by the user, so the system may decline to show the keyboard.
        editTextInput.isEnabled = true
        editTextInput.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editTextInput, InputMethodManager.SHOW_IMPLICIT)
    }


    companion object    {
        /**
         * The args.whichfragment value that selects the whole library.
         */
        const val DEFAULT_SELECTION = 0

    }
}
