/*
 * onCreateView wires back handling and the header buttons, sets grid or list from preferences and
 * calls loadFiles. loadFiles scans the device on an IO coroutine when no books are known, then
 * calls updateList on the main thread, which sorts into the shared allFiles and hands it to the
 * adapter. Selection state (isSelectionMode, selectedBooks, popUp) lives in public fields that the
 * action classes read and change. showDialog builds one of four dialogs into the single dialog
 * field, which onPause closes.
 */
package com.example.ebook.views.fragments

import android.app.AlertDialog
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.PopupMenu
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.ListScreenBinding
import app.download.FileFetcher
import app.pdf.PdfDocument2
import app.ui.actions.AllFilesCheckListener
import app.ui.actions.AllFilesClickListener
import app.ui.actions.AllFilesDialogDismisser
import app.ui.actions.AllFilesFilterAction
import app.ui.actions.AllFilesSearchNavigator
import app.ui.actions.AllFilesSelectionPopup
import app.ui.actions.AllFilesSortAction
import app.ui.actions.DeleteFilesAction
import app.ui.actions.DismissDialogAction2
import app.ui.actions.HiltAllFilesFragment
import app.ui.actions.MarkFilesFinishedAction
import app.ui.actions.RefreshFilesAction
import app.ui.actions.ToggleSelectAllAction
import app.ui.adapter.AllFilesAdapter
import app.viewmodel.BookViewModel
import com.example.ebook.data.room.BookInfo
import com.google.android.material.textfield.TextInputEditText
import com.norronex.reader.pdf.book.ebookreader.R
import exceptions.PdfPasswordException
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every PDF and EPUB file found on the device, sorted as chosen in the sort dialog (name, date or
 * size, ascending or descending, kept in the view model's preferences), as a grid or a list ("setFile"
 * preferences), with multi-select delete, share, favourite and remove from recent.
 */
class AllFilesFragment : HiltAllFilesFragment() {
    lateinit var binding: ListScreenBinding
    lateinit var bookViewModel: BookViewModel
    lateinit var dialog: Dialog
    lateinit var popUp: PopupWindow
    lateinit var popupMenu: PopupMenu
    /**
     * Tracks whether popUp is open, so back in selection mode dismisses it only when it is shown.
     */
    @JvmField var popUpShowing = false
    @JvmField var isSelectionMode = false
    /**
     * Starts as grid, the same default setupLayoutManager reads from preferences.
     */
    @JvmField var isGridView = true
    /**
     * Books chosen in selection mode, or the single book a delete dialog was opened for.
     */
    @JvmField val selectedBooks = ArrayList<BookInfo>()
    private var hidePassword = true
    private lateinit var backPressedCallback: OnBackPressedCallback

    val cachePath = "file:///data/user/0/com.norronex.reader.pdf.book.ebookreader/cache/"

    val adapter by lazy { AllFilesAdapter(this) }

    companion object {
        /** The files as listed, in the chosen order; the book detail pager reads it as list 2. */
        @JvmField var allFiles = ArrayList<BookInfo>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // One handler for both the system back and the header back arrow: in selection mode it
        // only leaves selection; otherwise it pops only while this screen is the current
        // destination.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (isSelectionMode) {
                    if (popUpShowing) popUp.dismiss()
                    resetSelection()
                } else if (findNavController().currentDestination?.id == R.id.allFilesFragment) {
                    findNavController().popBackStack()
                }
            }
        }
        // Tied to the view lifecycle, so the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback)
        adapter.listener = AllFilesClickListener(this)
        setupLayoutManager()
        binding.back.setOnClickListener { backPressedCallback.handleOnBackPressed() }
        binding.search.setOnClickListener { AllFilesSearchNavigator(this).invoke() }
        binding.sortIcon.setOnClickListener { AllFilesSortAction(this).invoke() }
        binding.gridIc.setOnClickListener { MarkFilesFinishedAction(this).invoke() }
        binding.listIc.setOnClickListener { RefreshFilesAction(this).invoke() }
        binding.selected.setOnClickListener { ToggleSelectAllAction(this).invoke() }
        binding.menu.setOnClickListener { AllFilesSelectionPopup(this).invoke() }
        loadFiles()
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        try {
            // dialog is lateinit and set only by showDialog; before any dialog was shown this
            // throws, and the empty catch swallows that.
            dialog.dismiss()
        } catch (e: Exception) {
        }
    }

    fun hasStoragePermission(): Boolean = FileFetcher(requireContext()).checkStoragePermission()

    /** Scans the device for PDF and EPUB files when none are known yet, then lists them. */
    fun loadFiles() {
        // The scan runs off the main thread; the list is rebuilt on Main afterwards because
        // updateList touches views.
        CoroutineScope(Dispatchers.IO).launch {
            // Skips the scan when books are already loaded or permission is missing; updateList
            // then shows what is known, or the empty panel.
            if (bookViewModel.books.isEmpty() && hasStoragePermission()) {
                FileFetcher.fetchPdfAndEpub(FileFetcher(requireContext()), bookViewModel) { }
            }
            withContext(Dispatchers.Main) { updateList() }
        }
    }

    /** Grid or list as kept under "setFile" ("Finished" true is grid), then the list again. */
    fun setupLayoutManager() {
        // Missing key counts as grid, so a first start shows three columns.
        isGridView = requireContext().getSharedPreferences("setFile", 0).getBoolean("Finished", true)
        // In grid mode the list icon is shown to switch away, and in list mode the grid icon; the
        // same pair is set again in resetSelection.
        binding.gridIc.visibility = if (isGridView) View.INVISIBLE else View.VISIBLE
        binding.listIc.visibility = if (isGridView) View.VISIBLE else View.GONE
        binding.list.layoutManager = if (isGridView) GridLayoutManager(requireContext(), 3)
        else LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        binding.list.adapter = adapter
    }

    /**
     * Lists the device files in the order kept in the view model's sort preferences. They are handed to the book
     * detail pager as the view model's recentBooks (its list 2), which it sorts the same way, so positions agree.
     */
    fun updateList() {
        val books = ArrayList(bookViewModel.books)
        // recentBooks gets the unsorted order, a separate copy from the list sorted below.
        bookViewModel.recentBooks = ArrayList(books)
        // Name wins over size and size over date, the same order the sort dialog uses when it
        // ticks a box.
        allFiles = ArrayList(when {
            bookViewModel.sortByName -> if (bookViewModel.sortDescending) books.sortedByDescending { it.name } else books.sortedBy { it.name }
            bookViewModel.sortBySize -> if (bookViewModel.sortDescending) books.sortedByDescending { it.size } else books.sortedBy { it.size }
            else -> if (bookViewModel.sortDescending) books.sortedByDescending { it.date } else books.sortedBy { it.date }
        })
        adapter.setBookList(allFiles)
        // The empty-state panel shows only when no file is listed.
        binding.panel.visibility = if (allFiles.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Leaves selection mode and shows the normal header again. */
    fun resetSelection() {
        isSelectionMode = false
        selectedBooks.clear()
        binding.selected.setImageResource(R.drawable.unselected_ic)
        binding.selected.visibility = View.GONE
        binding.menu.visibility = View.GONE
        binding.search.visibility = View.VISIBLE
        binding.sortIcon.visibility = View.VISIBLE
        binding.gridIc.visibility = if (isGridView) View.INVISIBLE else View.VISIBLE
        binding.listIc.visibility = if (isGridView) View.VISIBLE else View.GONE
        binding.headerTx.text = getString(R.string.all_files)
        // Reloads the list so per-item selection marks drawn by the adapter are cleared.
        updateList()
    }

    fun showDialog(layoutId: Int, book: BookInfo?) {
        val dialogView = LayoutInflater.from(requireContext()).inflate(layoutId, null)
        dialog = AlertDialog.Builder(requireContext()).setView(dialogView).create()
        // A transparent window background and a full-screen layout let the inflated layout draw
        // its own card, centred.
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialog.setCancelable(true)
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        dialog.window!!.setGravity(Gravity.CENTER)
        dialog.show()
        when (layoutId) {
            R.layout.sort_dialog -> {
                val name: CheckBox = dialogView.findViewById(R.id.sort_name_ck)
                val date: CheckBox = dialogView.findViewById(R.id.sort_date_ck)
                val size: CheckBox = dialogView.findViewById(R.id.sort_size_ck)
                val asc: RadioButton = dialogView.findViewById(R.id.sort_by_asc)
                val dec: RadioButton = dialogView.findViewById(R.id.sort_by_dec)
                name.isChecked = bookViewModel.sortByName
                // Only one box ends up ticked: with sortByName and sortBySize both true, name is
                // ticked and size is not.
                size.isChecked = !name.isChecked && bookViewModel.sortBySize
                date.isChecked = !name.isChecked && !size.isChecked
                asc.isChecked = !bookViewModel.sortDescending
                dec.isChecked = bookViewModel.sortDescending
                // The checked direction is shown in white and the other in grey.
                asc.setTextColor(if (asc.isChecked) Color.WHITE else Color.parseColor("#999999"))
                dec.setTextColor(if (dec.isChecked) Color.WHITE else Color.parseColor("#999999"))
                asc.setOnCheckedChangeListener(AllFilesCheckListener(asc))
                dec.setOnCheckedChangeListener(AllFilesCheckListener(dec))
                // These three boxes behave like radio buttons: a click unticks the other two, and
                // clicking the ticked one keeps it ticked.
                name.setOnClickListener { date.isChecked = false; size.isChecked = false; name.isChecked = true }
                date.setOnClickListener { name.isChecked = false; size.isChecked = false; date.isChecked = true }
                size.setOnClickListener { name.isChecked = false; date.isChecked = false; size.isChecked = true }
                dialogView.findViewById<Button>(R.id.done)
                    .setOnClickListener { AllFilesFilterAction(size, this, name, date, dec, asc).invoke() }
                dialogView.findViewById<Button>(R.id.cancel).setOnClickListener { AllFilesDialogDismisser(this).invoke() }
            }

            R.layout.delete_dailog -> {
                if (book != null) {
                    // Opened for one book, the dialog replaces any selection with just that book.
                    selectedBooks.clear()
                    selectedBooks.add(book)
                }
                dialogView.findViewById<Button>(R.id.apply).setOnClickListener {
                    DeleteFilesAction(this).invoke()
                    // Outside selection mode the single-book selection is cleared again, so no
                    // stale entry remains.
                    if (!isSelectionMode) selectedBooks.clear()
                }
                dialogView.findViewById<Button>(R.id.cancel).setOnClickListener { DismissDialogAction2(this).invoke() }
            }

            R.layout.detail_dailog -> {
                // Detail and password dialogs need a book; without one the dialog is already shown
                // but left unwired.
                val file = book ?: return
                dialogView.findViewById<TextView>(R.id.file_name_tx).text = file.name
                dialogView.findViewById<TextView>(R.id.file_location_tx).text = file.path
                dialogView.findViewById<TextView>(R.id.file_size_tx).text =
                    if (file.size > 1024) (file.size / 1024).toString() + " MBs " else (file.size.toString() + " KBs")
                // A date that does not parse as a number leaves the date field as laid out.
                file.date.toLongOrNull()?.let {
                    dialogView.findViewById<TextView>(R.id.file_date_tx).text = BookViewModel.formatDate(it)
                }
                dialogView.findViewById<Button>(R.id.dismiss).setOnClickListener { dialog.dismiss() }
            }

            R.layout.encypted_dialog -> {
                val file = book ?: return
                val password: TextInputEditText = dialogView.findViewById(R.id.edit_text)
                dialogView.findViewById<Button>(R.id.cancel).setOnClickListener { dialog.dismiss() }
                dialogView.findViewById<Button>(R.id.open).setOnClickListener {
                    // An empty password only shows a toast; the dialog stays open.
                    if (password.text.isNullOrEmpty()) {
                        Toast.makeText(requireContext(), getString(R.string.please_enter_password_to_open_file), Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                    // Opening the PDF with the password bytes tests it; only PdfPasswordException
                    // counts as a wrong password, and other exceptions are not caught here.
                    val opened = try {
                        PdfDocument2(file.path, password.text.toString().toByteArray())
                        true
                    } catch (e: PdfPasswordException) {
                        false
                    }
                    if (opened) {
                        val bundle = Bundle()
                        bundle.putParcelable("key", file)
                        // The reader gets the book under "key", the checked password under "key2"
                        // and false under "key3".
                        bundle.putString("key2", password.text.toString())
                        bundle.putBoolean("key3", false)
                        // Navigates only while this screen is still current, so a second tap after
                        // leaving does not navigate again.
                        if (findNavController().currentDestination?.id == R.id.allFilesFragment) {
                            findNavController().navigate(R.id.action_allFilesFragment_to_pdfReader, bundle)
                        }
                        dialog.dismiss()
                    } else {
                        Toast.makeText(requireContext(), getString(R.string.please_enter_valid_password), Toast.LENGTH_SHORT).show()
                    }
                }
                // While hidePassword is true the field masks what is typed.
                password.transformationMethod = if (hidePassword) PasswordTransformationMethod.getInstance()
                else HideReturnsTransformationMethod.getInstance()
            }
        }
    }
}
