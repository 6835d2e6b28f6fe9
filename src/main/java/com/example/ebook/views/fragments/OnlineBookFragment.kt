/*
 * Shows the online book catalogue in a two-column grid and lets the user view a book's cover,
 * search and sort. The list lives in a companion-level field, so every instance of the fragment
 * shares it, and it keeps its contents when the view is rebuilt. onCreateView fills that list from
 * MainActivity's view model when it is empty, hands it to the adapter, and wires the back, search,
 * sort and clear controls to separate action objects. The three sort flags record the last chosen
 * order, and every sort method sets exactly one of them before giving the adapter a sorted copy.
 * showDialog builds a full-screen dialog and configures it for the cover preview or the sort
 * picker, depending on which layout id it gets.
 */
package com.example.ebook.views.fragments

import app.ui.adapter.OnlineBookAdapter2
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.norronex.reader.pdf.book.ebookreader.R
import com.example.ebook.data.models.OnlineBook
import com.example.ebook.views.activities.MainActivity
import app.binding2.SearchBarBinding
import app.ui.actions.BaseHiltFragment2
import app.ui.actions.DismissLoadingAndPopAction
import app.ui.actions.OnlineBackPressCallback
import app.ui.actions.OnlineBookRefreshAction
import app.ui.actions.OnlineBookResetAction
import app.ui.actions.OnlineBookSearchWatcher
import app.ui.actions.SearchIconClickAction
import app.ui.actions.SortIconClickAction
import utils.ClickTracker
import utils.ClickTracker.setDebouncedClickListener
import app.viewmodel.BookViewModel

class OnlineBookFragment : BaseHiltFragment2() {
    /**
     * Read at the start of onCreateView without being inflated there, so it must already be
     * assigned when onCreateView runs; a lateinit read before assignment throws.
     */
    lateinit var binding: SearchBarBinding
    lateinit var gridLayoutManager: GridLayoutManager
    lateinit var backPressedCallback: OnlineBackPressCallback
    /**
     * Created on first access and then reused for the fragment's lifetime; it receives the
     * fragment itself.
     */
    val adapter by lazy { OnlineBookAdapter2(this) }
    /**
     * Replaced on every showDialog call, so it holds only the most recently built dialog.
     */
    lateinit var dialog: AlertDialog

    companion object {
        /**
         * Because this is a companion field, it is shared by all instances and survives view
         * recreation; nothing here clears it, so later fills append only while it is empty.
         */
        @JvmField
        var books = ArrayList<OnlineBook>()

        @JvmStatic
        fun hideKeyboard(onlineBookFragment: OnlineBookFragment) {
            val activity = onlineBookFragment.activity
            if (activity is MainActivity) {
                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                val currentFocus = activity.currentFocus ?: View(activity)
                inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            }
        }
    }

    var sortNameAsc = false
    var sortNameDesc = false
    var sortDate = false

    @SuppressLint("ResourceAsColor", "CutPasteId")
    fun showDialog(layout: Int) {


        val dialogView = LayoutInflater.from(requireContext()).inflate(layout, null)
        val builder = AlertDialog.Builder(requireContext()).setView(dialogView)
        dialog = builder.create()
        // The transparent window background lets the inflated layout draw its own shape, and the
        // window is stretched to fill the screen and centred.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.setCancelable(true)
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog!!.window!!.setGravity(Gravity.CENTER)

        dialog!!.show()


        when (layout) {
            R.layout.cover_dialog -> {
                val close = dialogView.findViewById<ImageView>(R.id.cover_close)!!
                val coverImage = dialogView.findViewById<ImageView>(R.id.cover_photo)!!
                close.setOnClickListener(
                    ClickTracker.DebouncedClickListener(requireContext(), 600L, {
                        dialog?.dismiss()
                    }, "Book Detail Cover Dialog Cross Clicked")
                )
                // Shows the adapter's coverUrl, caches every Glide variant on disk, and displays
                // epub_holder until the image loads.
                Glide.with(binding.root).load(adapter.coverUrl).diskCacheStrategy(
                    DiskCacheStrategy.ALL
                ).placeholder(
                    R.drawable.epub_holder
                ).into(coverImage)
            }
            R.layout.online_sort_dialog -> {

                val byNameAsc = dialogView.findViewById<ConstraintLayout>(R.id.sort_name_asc)!!
                val byNameDes = dialogView.findViewById<ConstraintLayout>(R.id.sort_name_des)!!

                val byDate = dialogView.findViewById<ConstraintLayout>(R.id.file_date)!!
                val checkbox_1 = dialogView.findViewById<ImageView>(R.id.checkbox_1)!!
                val checkbox_2 = dialogView.findViewById<ImageView>(R.id.checkbox_2)!!

                val checkbox_4 = dialogView.findViewById<ImageView>(R.id.checkbox_4)!!

                // The checkboxes only indicate state, so they are disabled; taps are handled by
                // the surrounding rows.
                checkbox_1.isEnabled = false
                checkbox_2.isEnabled = false

                checkbox_4.isEnabled = false
                // A completed_icon marks the active flag. Each sort method clears the other two
                // flags, so at most one row is marked, and none are before the first sort.
                if (sortNameAsc) checkbox_1.setImageResource(R.drawable.completed_icon) else checkbox_1.setImageResource(
                    R.drawable.unsort_icon
                )
                if (sortNameDesc) checkbox_2.setImageResource(R.drawable.completed_icon) else checkbox_2.setImageResource(
                    R.drawable.unsort_icon
                )


                if (sortDate) checkbox_4.setImageResource(R.drawable.completed_icon) else checkbox_4.setImageResource(
                    R.drawable.unsort_icon
                )

                // Each row applies its order and then closes the dialog; the 600 ms debounce used
                // above is not set here, so these listeners use ClickTracker's default.
                byNameAsc.setDebouncedClickListener(
                    requireContext(),
                    action = {
                        sortByTitleAsc()
                        dialog?.dismiss()
                    }, label = "online sort Asc clicked"
                )
                byNameDes.setDebouncedClickListener(
                    requireContext(),
                    action = {
                        sortByTitleDesc()
                        dialog?.dismiss()
                    }, label = "online sort Des clicked"
                )
                byDate.setDebouncedClickListener(
                    requireContext(),
                    action = {
                        sortByDate()
                        dialog?.dismiss()
                    }, label = "online sort Date clicked"
                )
            }
        }
    }

    /**
     * Reapplies the remembered order. Example: with sortNameAsc set, sortByTitleAsc runs and
     * resets the other flags, so the later checks fail and the final else is skipped. With all
     * three flags false, the adapter gets books in their stored order.
     */
    fun applySort() {
        if (sortNameAsc) {
            sortByTitleAsc()
        }
        if (sortNameDesc) {
            sortByTitleDesc()
        }
        if (sortDate) {
            sortByDate()
        } else if (sortNameAsc.not() && sortNameDesc.not() && sortDate.not()) {
            adapter.setData(books)
        }
    }

    /**
     * sortedWith returns a new list and leaves books unchanged, so the unsorted order stays
     * available for applySort.
     */
    fun sortByDate() {
        sortNameAsc = false
        sortNameDesc = false
        sortDate = true
        var sortedList = books.sortedWith(IssueDateComparator())
        adapter.setData(sortedList as MutableList<OnlineBook>)
    }

    fun sortByTitleAsc() {
        sortNameAsc = true
        sortNameDesc = false
        sortDate = false
        val sortedList = books.sortedWith(TitleAscComparator())
        adapter.setData(sortedList as MutableList<OnlineBook>)
    }

    fun sortByTitleDesc() {
        sortNameAsc = false
        sortNameDesc = true
        sortDate = false
        val sortedList = books.sortedWith(TitleDescComparator())
        adapter.setData(sortedList as MutableList<OnlineBook>)
    }

    private class IssueDateComparator : Comparator<OnlineBook> {
        override fun compare(a: OnlineBook, b: OnlineBook): Int {
            // The arguments are swapped, so later issue dates come first.
            return compareValues(b.issueDate, a.issueDate)
        }
    }

    private class TitleAscComparator : Comparator<OnlineBook> {
        override fun compare(a: OnlineBook, b: OnlineBook): Int {
            // Comparing lowercased titles ignores case: "apple" sorts before "Banana", although a
            // plain comparison would put "Banana" first.
            return compareValues(a.title.lowercase(), b.title.lowercase())
        }
    }

    private class TitleDescComparator : Comparator<OnlineBook> {
        override fun compare(a: OnlineBook, b: OnlineBook): Int {
            // Uses the same lowercasing as TitleAscComparator with the arguments swapped, which
            // gives the reverse order.
            return compareValues(b.title.lowercase(), a.title.lowercase())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val localViewModel = ViewModelProvider(this)[BookViewModel::class.java]
        // The second argument sets the grid to two columns.
        gridLayoutManager = GridLayoutManager(context, 2)
        binding.recyclerResults.layoutManager = gridLayoutManager
        binding.recyclerResults.adapter = adapter
        // The list is the catalogue that the activity's view model holds, taken on first use.
        if (books.isEmpty()) (activity as? MainActivity)?.let { books.addAll(it.bookViewModel.onlineBooks + it.bookViewModel.onlineFavorites) }

        // An empty list is never pushed, so the adapter keeps whatever it already holds.
        if (books.isNotEmpty()) adapter.setData(books)

        backPressedCallback = OnlineBackPressCallback(this)
        // The callback is registered against viewLifecycleOwner, so it is removed automatically
        // when this view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        binding.back.setDebouncedClickListener(
            requireContext(),
            action = DismissLoadingAndPopAction(this@OnlineBookFragment),
            label = "online back icon clicked"
        )
        binding.searchIcon.setDebouncedClickListener(
            requireContext(),
            action = SearchIconClickAction(this@OnlineBookFragment),
            label = "online search icon clicked"
        )
        binding.sortIcon.setDebouncedClickListener(
            requireContext(),
            action = SortIconClickAction(this@OnlineBookFragment),
            label = "online sort icon clicked"
        )

        // Each edit of the query is passed to OnlineBookSearchWatcher. searchText runs the refresh
        // action and editClose runs the reset action.
        binding.editQuery.addTextChangedListener(OnlineBookSearchWatcher(this@OnlineBookFragment))
        binding.searchText.setDebouncedClickListener(
            requireContext(),
            action = OnlineBookRefreshAction(this@OnlineBookFragment),
            label = "online edit Search Icon Clicked"
        )
        binding.editClose.setDebouncedClickListener(
            requireContext(),
            action = OnlineBookResetAction(this@OnlineBookFragment),
            label = "online edit Close Icon Clicked"
        )

        Log.d("TAG", "onCreateView: $books")
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = activity
        // The screen view is logged only when the fragment is hosted by MainActivity.
        if (activity is MainActivity) {
            (activity as MainActivity).logFirebaseScreenView("online book fragment called")
        }
    }
}
