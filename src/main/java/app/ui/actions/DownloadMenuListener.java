/*
 * Popup-menu handler for one book in the download list. Each menu id maps to an action on the held
 * DownloadFragment: delete and detail open dialogs, fav and recent start background coroutines on
 * the IO dispatcher, and share goes through the BookViewModel. Read opens the book. PDFs go
 * through a password probe before the app navigates to the PDF reader, and EPUBs start a separate
 * EpubViewer activity; both paths depend on the fragment's storage-permission check. Every handled
 * item ends by dismissing the fragment's popup menu.
 */
package app.ui.actions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.widget.PopupMenu;
import android.widget.Toast;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.DownloadFragment;
import com.example.ebook.views.fragments.EpubViewer;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import androidx.navigation.fragment.NavHostFragment;
import app.pdf.PdfDocument2;
import app.viewmodel.BookViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DownloadMenuListener implements PopupMenu.OnMenuItemClickListener {
    /**
     * The fragment that owns the popup and the dialogs this listener opens.
     */
    public final DownloadFragment fragment;
    /**
     * The book the popup was opened for; every action applies to it.
     */
    public final BookInfo book;

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        DownloadFragment downloadFragment = this.fragment;
        BookInfo bookInfo = this.book;
        ArrayList<BookInfo> arrayList = DownloadFragment.bookList;
        Intrinsics.checkNotNullParameter(downloadFragment, "this$0");
        Intrinsics.checkNotNullParameter(bookInfo, "$book");
        // Unknown ids match no case, so they do not dismiss the popup, yet the method still
        // returns true and consumes the click.
        switch (menuItem.getItemId()) {
            case R.id.delete:
                downloadFragment.showBookDialog(R.layout.delete_dailog, bookInfo);
                downloadFragment.getPopupMenu().dismiss();
                break;
            case R.id.detail:
                downloadFragment.showBookDialog(R.layout.detail_dailog, bookInfo);
                downloadFragment.getPopupMenu().dismiss();
                break;
            case R.id.fav:
                // Each launch builds its own new CoroutineScope on the IO dispatcher. The insert
                // and the favourite toggle therefore run concurrently, with no fixed order between
                // them.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PopMenuBookInsert(downloadFragment, bookInfo, null));
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> FavouriteToggleCoroutineKt.FavouriteToggleCoroutine(downloadFragment, bookInfo, continuation));
                downloadFragment.getPopupMenu().dismiss();
                break;
            case R.id.read:
                String path = bookInfo.getPath();
                // A size of 0 or less is treated as a corrupt file, and the only result is a
                // toast.
                if (bookInfo.getSize() > 0) {
                    // The bundle carries the book under key, the literal string "null" under key2
                    // and false under key3. It is only used by the PDF navigation below.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("key", bookInfo);
                    bundle.putString("key2", "null");
                    bundle.putBoolean("key3", false);
                    // Suffix matching is case-sensitive in both branches. For example, book.PDF
                    // matches neither, so choosing read for it only dismisses the popup.
                    if (StringsKt.endsWith(path, ".pdf", false)) {
                        if (!downloadFragment.checkStoragePermission()) {
                            Log.d("permission", "Permission denied");
                            NavController findNavController = NavHostFragment.findNavController(downloadFragment);
                            NavDestination currentDestination = findNavController.getCurrentDestination();
                            // Back navigation happens only while downloadFragment is still the
                            // current destination, so a tap that arrives after the user has left
                            // that screen does nothing.
                            if (currentDestination != null && currentDestination.getId() == R.id.downloadFragment) {
                                NavHostFragment.findNavController(downloadFragment).popBackStack(R.id.bottomNavigationFragment, false);
                            }
                        } else {
                            String path2 = bookInfo.getPath();
                            boolean locked = true;
                            // a file that cannot be opened without a password is treated as protected
                            try {
                                // Opening with a null password is only a probe; the document
                                // object is not kept.
                                new PdfDocument2(path2, null);
                                locked = false;
                            } catch (Exception e) {
                            } catch (NoClassDefFoundError e) {
                                // If the PDF class cannot be loaded, the file is treated as not
                                // locked and the reader is opened anyway.
                                locked = false;
                            }
                            if (locked) {
                                // Protected files get the password dialog instead of navigation.
                                downloadFragment.showBookDialog(R.layout.encypted_dialog, bookInfo);
                            } else {
                                Log.d("percentage", String.valueOf(bookInfo.getPercentage()));
                                NavController findNavController2 = NavHostFragment.findNavController(downloadFragment);
                                NavDestination currentDestination2 = findNavController2.getCurrentDestination();
                                // The action id is only valid from downloadFragment, so navigation
                                // is skipped when another destination is current.
                                if (currentDestination2 != null && currentDestination2.getId() == R.id.downloadFragment) {
                                    NavHostFragment.findNavController(downloadFragment).navigate(R.id.action_downloadFragment_to_pdfReader, bundle, null);
                                }
                            }
                        }
                    } else if (path.endsWith(".epub")) {
                        if (downloadFragment.checkStoragePermission()) {
                            Log.d("permission", "Permission access");
                            Intent intent = new Intent(downloadFragment.getContext(), EpubViewer.class);
                            intent.setFlags(268435456);
                            intent.putExtra("title", bookInfo.getName());
                            intent.putExtra("path", bookInfo.getPath());
                            // If the fragment is detached, getActivity returns null and the viewer
                            // is not started.
                            Context activity = downloadFragment.getActivity();
                            if (activity != null) {
                                activity.startActivity(intent);
                            }
                        } else {
                            Log.d("permission", "Permission denied");
                            NavController findNavController3 = NavHostFragment.findNavController(downloadFragment);
                            NavDestination currentDestination3 = findNavController3.getCurrentDestination();
                            if (currentDestination3 != null && currentDestination3.getId() == R.id.downloadFragment) {
                                NavHostFragment.findNavController(downloadFragment).popBackStack(R.id.bottomNavigationFragment, false);
                            }
                        }
                    }
                } else {
                    Toast.makeText(downloadFragment.requireContext(), downloadFragment.getString(R.string.file_is_corrupt), 0).show();
                }
                downloadFragment.getPopupMenu().dismiss();
                break;
            case R.id.recent:
                // DownloadRecentRemover.remove runs in a fresh IO scope, so the popup is dismissed
                // without waiting for it to finish.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new DownloadRecentRemover(downloadFragment, bookInfo).remove(continuation));
                downloadFragment.getPopupMenu().dismiss();
                break;
            case R.id.share:
                BookViewModel bookViewModel = downloadFragment.getBookViewModel();
                String path3 = bookInfo.getPath();
                Context requireContext = downloadFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                // requireContext throws if the fragment is detached, so sharing needs an attached
                // fragment.
                bookViewModel.shareBook(requireContext, path3);
                downloadFragment.getPopupMenu().dismiss();
                break;
        }
        return true;
    }

    /**
     * The parameter order (book, fragment) differs from the field order, so callers must pass the
     * book first.
     */
    public DownloadMenuListener(BookInfo bookInfo, DownloadFragment downloadFragment) {
        this.fragment = downloadFragment;
        this.book = bookInfo;
    }
}
