/*
 * Lists online books or online favourites, filters them from a search field, and offers
 * collapsible filter panels and tag chips that fill the query. The navigation argument chooses
 * which BookViewModel list is copied into bookList, the unfiltered base that SearchResultAdapter
 * shows. Several controls hand bookList back to the adapter to restore the full list after
 * filtering. Chips feed text through setText, so they go through the same text watcher as typing.
 * Arrow controls toggle panel visibility, showing an open icon when a panel is expanded and a
 * drop-down icon when it is collapsed. The back press clears a non-empty query before navigating
 * up.
 */
package com.example.ebook.views.fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.models.OnlineBook
import com.example.ebook.views.activities.MainActivity
import app.ui.actions.searchOnlineListener
import app.ui.adapter.SearchResultAdapter
import app.binding2.TagFilterBinding
import utils.ClickTracker.setDebouncedClickListener
import app.ui.actions.HiltSearchFragmentBase
import app.ui.actions.SearchOnlineFragmentArgs
import app.viewmodel.BookViewModel

class SearchOnlineFragment : HiltSearchFragmentBase() {
    /**
     * Supplies onlineBooks and onlineFavorites; being lateinit, it must be assigned before
     * onCreateView reads it.
     */
    lateinit var bookViewModel: BookViewModel
    /**
     * Read throughout onCreateView and its listeners, and returned as the root view.
     */
    lateinit var binding: TagFilterBinding
    private  lateinit var   linearLayoutManager: LinearLayoutManager
    private lateinit var  gridLayoutManager: GridLayoutManager
    private lateinit var backPressedCallback: OnBackPressedCallback
    // Adapter for displaying list items in a RecyclerView
    private val adapter: SearchResultAdapter by lazy { SearchResultAdapter(this)}

    /**
     * Reset to false in onCreateView before the layout choice, so the linear manager is the one
     * applied.
     */
    var useGrid= true
    /**
     * Unfiltered base list. The back button, the authorArrow reopen and doneTx each pass it to
     * setItems to restore the full list.
     */
    val bookList = ArrayList<OnlineBook>()
    private val args: SearchOnlineFragmentArgs by navArgs()
    fun hideKeyboard() {
        activity?.let { act ->
            if (act is MainActivity) {
                val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val view = act.currentFocus ?: View(act)
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
        } ?: return

    }
    /**
     * Under MainActivity, this hides both the bottom navigation and the ad container; no
     * permission check is involved, and other hosts are left untouched.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity ?: return).apply {
            if(this is MainActivity)  {
                this.binding.bottomNavigation.visibility = View.GONE
                this.binding.adContainer.visibility = View.GONE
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
            // Tied to viewLifecycleOwner. With text present, a back press hides the keyboard and
            // clears the field; with an empty field it navigates up, but only while
            // searchOnlineFragment is the current destination.
            backPressedCallback =  object : OnBackPressedCallback(true)   {
                override fun handleOnBackPressed() {
                    if (binding.searchEdit.text.isNotEmpty()) {
                        hideKeyboard()
                        binding.searchEdit.text.clear()
                    } else      if(findNavController().currentDestination?.id == R.id.searchOnlineFragment)   {
                        (activity as? MainActivity)?.logFirebaseScreenName("main_search_closed")
                        findNavController().navigateUp()
                    }
                }
            }
            activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,backPressedCallback)
        }catch (e: IllegalStateException)   {
            Log.e("TAG", "onCreateView: ",e )
        }


        // 0 and 1 show the online books and 2 shows favorites. Any other value
        // leaves bookList unchanged, which is empty on first creation. Clearing first avoids
        // duplicate entries.
        when (args.whichFragment)   {
            DEFAULT_SELECTION -> {
                bookList.clear()
                bookList.addAll(bookViewModel.onlineBooks)
            }
            1 -> {
                bookList.clear()
                bookList.addAll(bookViewModel.onlineBooks)
            }
            2 -> {
                bookList.clear()
                bookList.addAll(bookViewModel.onlineFavorites)
            }
        }
        useGrid = false
        // The grid has three columns but is unused while useGrid is false.
        gridLayoutManager = GridLayoutManager(requireContext(), 3)
        linearLayoutManager = LinearLayoutManager(
            context, LinearLayoutManager.VERTICAL, false
        )
        if (useGrid){
            binding.recyclerTags.layoutManager = gridLayoutManager
        } else {
            binding.recyclerTags.layoutManager  = linearLayoutManager
        }
        binding.recyclerTags.adapter = adapter
        adapter.setItems(bookList)

        binding.searchEdit.setDebouncedClickListener(requireContext(), "online search edit clicked", 0L) {
            binding.searchEdit.requestFocus()
        }

        // Does not navigate: it shows the list again, restores the full bookList and resets the
        // genreArrow icon, leaving the query text in place.
        binding.back.setDebouncedClickListener(requireContext(), "online search back clicked", 0L) {
            binding.recyclerTags.visibility = View.VISIBLE
            adapter.setItems(bookList)
            binding.genreArrow.setImageResource(R.drawable.ic_drop_down)
        }
        // chipFirst, chipSecond, chipThird and chipFourth share this handling. Checking a chip
        // copies its label into searchEdit, and setText fires the watcher below: a label like
        // "Drama" filters, while a two-letter label leaves the list as it is. Unchecking does
        // nothing.
        binding.chipFirst.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked && buttonView.isChecked) {
                    binding.searchEdit.setText(buttonView.text.toString())
                    binding.typing.text = buttonView.text.toString()
                    binding.typing.visibility = View.VISIBLE
                    binding.filterSearch.visibility = View.GONE
                    binding.recyclerTags.visibility = View.VISIBLE
                }
            }
        })
        binding.chipThird.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked && buttonView.isChecked) {
                    binding.searchEdit.setText(buttonView.text.toString())
                    binding.typing.text = buttonView.text.toString()
                    binding.typing.visibility = View.VISIBLE
                    binding.filterSearch.visibility = View.GONE
                    binding.recyclerTags.visibility = View.VISIBLE
                }
            }
        })
        binding.chipFourth.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked && buttonView.isChecked) {
                    binding.searchEdit.setText(buttonView.text.toString())
                    binding.typing.text = buttonView.text.toString()
                    binding.typing.visibility = View.VISIBLE
                    binding.filterSearch.visibility = View.GONE
                    binding.recyclerTags.visibility = View.VISIBLE
                }
            }
        })
        binding.chipSecond.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                if (isChecked && buttonView.isChecked) {
                    binding.searchEdit.setText(buttonView.text.toString())
                    binding.typing.text = buttonView.text.toString()
                    binding.typing.visibility = View.VISIBLE
                    binding.filterSearch.visibility = View.GONE
                    binding.recyclerTags.visibility = View.VISIBLE
                }
            }
        })
        // Toggles filterLayout; the genreArrow icon is reset only when collapsing.
        binding.filterSearch.setDebouncedClickListener(requireContext(), "", 0L) {
            if (binding.filterLayout.visibility == View.GONE)  {
                binding.filterLayout.visibility = View.VISIBLE
            }else   {
                binding.filterLayout.visibility = View.GONE
                binding.genreArrow.setImageResource(R.drawable.ic_drop_down)

            }
        }

        // Toggles recyclerTags, but the icon it flips is filterBack's; reopening also restores the
        // full bookList.
        binding.authorArrow.setDebouncedClickListener(requireContext()) {
            if (binding.recyclerTags.visibility == View.GONE)  {
                binding.filterBack.setImageResource(R.drawable.ic_open)
                binding.recyclerTags.visibility = View.VISIBLE
                adapter.setItems(bookList)
            }else   {
                binding.recyclerTags.visibility = View.GONE
                binding.filterBack.setImageResource(R.drawable.ic_drop_down)

            }
        }
        // Toggles languageLayout and flips its own icon, the same way genreArrow and filterBack
        // do.
        binding.languageArrow.setDebouncedClickListener(requireContext()) {
            if (binding.languageLayout.visibility == View.GONE)  {
                binding.languageLayout.visibility = View.VISIBLE
                binding.languageArrow.setImageResource(R.drawable.ic_open)
            }else   {
                binding.languageLayout.visibility = View.GONE
                binding.languageArrow.setImageResource(R.drawable.ic_drop_down)

            }
        }
        // The control that shows filterSearch again after a chip or collapse has hidden it.
        binding.genreArrow.setDebouncedClickListener(requireContext()) {
            if (binding.filterSearch.visibility == View.GONE)  {
                binding.filterSearch.visibility = View.VISIBLE
                binding.genreArrow.setImageResource(R.drawable.ic_open)
            }else   {
                binding.filterSearch.visibility = View.GONE
                binding.genreArrow.setImageResource(R.drawable.ic_drop_down)

            }
        }
        // Toggles recyclerTags like authorArrow, but calls no setItems, so whatever items the
        // adapter holds, filtered or not, stay.
        binding.filterBack.setDebouncedClickListener(requireContext()) {
            if (binding.recyclerTags.visibility == View.GONE)  {
                binding.recyclerTags.visibility = View.VISIBLE
                binding.filterBack.setImageResource(R.drawable.ic_open)
            }else   {
                binding.recyclerTags.visibility = View.GONE
                binding.filterBack.setImageResource(R.drawable.ic_drop_down)

            }
        }
        // With text, clear() fires the watcher with an empty query, which calls filter("") and
        // hides doneTx; setItems(bookList) then restores the full list. With no text, it collapses
        // the language panel and resets that panel's icon.
        binding.doneTx.setDebouncedClickListener(requireContext()) {
            if(binding.searchEdit.text.isNotEmpty())    {
                binding.searchEdit.text.clear()

                adapter.setItems(bookList)
                binding.doneTx.visibility = View.INVISIBLE
            } else   {
                binding.doneTx.visibility = View.INVISIBLE
                binding.languageLayout.visibility = View.GONE
                binding.searchEdit.text.clear()
                binding.languageArrow.setImageResource(R.drawable.ic_drop_down)

            }
        }
        // The adapter reports each new result list and the book tapped in it.
        adapter.listener = searchOnlineListener
        binding.searchEdit.addTextChangedListener(object: TextWatcher   {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

                val query = s.toString()
                // Only queries of three or more characters filter. For example, "ab" changes
                // nothing and "abc" filters and shows doneTx. An empty query shows the full list
                // again and hides doneTx.
                if(query.length > 2)    {
                    adapter.filter(query)
                    binding.doneTx.visibility = View.VISIBLE
                }else if(query.isEmpty())    {
                    adapter.filter("")
                    binding.doneTx.visibility = View.INVISIBLE
                }

            }

        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MainActivity)?.apply {
            this.logFirebaseScreenName("search_online_frag_onviewcreated")
            this.logFirebaseScreenView("search_online_frag_onviewcreated")

        }
        val context = requireContext()
        val editInput = binding.searchEdit
        // The field is enabled and focused first, so showSoftInput has a focused target; the
        // system may still decline an implicit request.
        editInput.isEnabled = true
        editInput.requestFocus()
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(editInput, InputMethodManager.SHOW_IMPLICIT)
    }

    companion object    {
        /**
         * The args.whichFragment value for onlineBooks; value 1 loads the same list.
         */
        const val DEFAULT_SELECTION = 0

    }

}
