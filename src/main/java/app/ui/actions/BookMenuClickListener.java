/*
 * Handles clicks on a book's popup menu in the all-files list, choosing an action by menu item id.
 * Delete and detail show a dialog for the book. Favourite and recent removal launch coroutines on
 * the IO dispatcher. Share goes through the view model. Read opens the book by file suffix: a PDF
 * is test-opened first and either shows a dialog or navigates to the PDF reader with the book in a
 * bundle, while an EPUB starts the EpubViewer activity. Each handled case dismisses the fragment's
 * popup menu, and the method returns true for every id, including unknown ones.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import androidx.navigation.NavDestination;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.AllFilesFragment;
import com.example.ebook.views.fragments.EpubViewer;

import app.viewmodel.BookViewModel;

import java.util.ArrayList;

/**
 * The favourite case launches two independent coroutines on fresh IO scopes, so the order in which
 * they run is not fixed. When reading, a size of zero or less only shows the corrupt-file toast. A
 * positive size whose path ends in neither ".pdf" nor ".epub" does nothing beyond dismissing the
 * menu; the suffix check is case-sensitive, so "book.PDF" falls here. Navigation and popBackStack
 * run only while the current destination is allFilesFragment, so a repeated tap after the screen
 * has moved on does nothing. The PDF bundle carries the book under "key", the string "null" under
 * "key2" and false under "key3".
 */
public final class BookMenuClickListener implements PopupMenu.OnMenuItemClickListener { @Override
    public final boolean onMenuItemClick(MenuItem item) { AllFilesFragment fragment = this.fragment; BookInfo bookInfo = book; ArrayList<BookInfo> allFiles = AllFilesFragment.allFiles; switch (item.getItemId()) { case R.id.delete: fragment.showDialog(R.layout.delete_dailog, bookInfo); fragment.getPopupMenu().dismiss(); break; case R.id.detail: fragment.showDialog(R.layout.detail_dailog, bookInfo); fragment.getPopupMenu().dismiss(); break; case R.id.fav: { kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatchers.getIO(); BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AllFilesBookCheckCoroutine(fragment, bookInfo, null)); BuildersKt.launch(CoroutineScopeKt.CoroutineScope(dispatcher), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AllFilesFavouriteToggle(fragment, bookInfo)); fragment.getPopupMenu().dismiss(); break; } case R.id.read: { String path = bookInfo.getPath(); int size = bookInfo.getSize(); int zero = 0; if (size > 0) { Bundle bundle = new Bundle(); bundle.putParcelable("key", bookInfo); bundle.putString("key2", "null"); bundle.putBoolean("key3", false); if (path.endsWith(".pdf")) { if (!fragment.hasStoragePermission()) { Log.d("permission", "Permission denied"); NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination(); if ((destination != null && destination.getId() == R.id.allFilesFragment ? 1 : 0) != 0) { NavHostFragment.findNavController(fragment).popBackStack(R.id.bottomNavigationFragment, false); } } else { String path1 = bookInfo.getPath(); /* a document that cannot be opened is treated as encrypted */ boolean failed; try { new app.pdf.PdfDocument2(path1, null); failed = false; } catch (Exception e) { failed = true; } catch (NoClassDefFoundError e) { failed = false; } if (failed) { fragment.showDialog(R.layout.encypted_dialog, bookInfo); } else { Log.d("percentage", String.valueOf(bookInfo.getPercentage())); NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination(); if ((destination != null && destination.getId() == R.id.allFilesFragment ? 1 : zero) != 0) { NavHostFragment.findNavController(fragment).navigate(R.id.action_allFilesFragment_to_pdfReader, bundle, null); } } } } else if (path.endsWith(".epub")) { if (fragment.hasStoragePermission()) { Log.d("permission", "Permission access"); Intent intent = new Intent(fragment.getContext(), EpubViewer.class); intent.setFlags(268435456); intent.putExtra("title", bookInfo.getName()); intent.putExtra("path", bookInfo.getPath()); Context activity = fragment.getActivity(); if (activity != null) { activity.startActivity(intent); } } else { Log.d("permission", "Permission denied"); NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination(); if ((destination != null && destination.getId() == R.id.allFilesFragment ? 1 : 0) != 0) { NavHostFragment.findNavController(fragment).popBackStack(R.id.bottomNavigationFragment, false); } } } } else { Toast.makeText(fragment.requireContext(), fragment.getString(R.string.file_is_corrupt), 0).show(); } fragment.getPopupMenu().dismiss(); break; } case R.id.recent: { BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PopMenuRemoveTask(fragment, bookInfo)); fragment.getPopupMenu().dismiss(); break; } case R.id.share: { BookViewModel viewModel = fragment.getBookViewModel(); String path = bookInfo.getPath(); Context context = fragment.requireContext(); viewModel.shareBook(context, path); fragment.getPopupMenu().dismiss(); break; } default: break; } return true; }
    /**
     * Supplies the popup menu, the dialogs, the permission check and the navigation controller
     * that every case uses.
     */
    public final AllFilesFragment fragment;
    /**
     * The book the menu was opened for; every case acts on this one book.
     */
    public final BookInfo book;

    public BookMenuClickListener(BookInfo book, AllFilesFragment fragment) {
        this.fragment = fragment;
        this.book = book;
    }
}
