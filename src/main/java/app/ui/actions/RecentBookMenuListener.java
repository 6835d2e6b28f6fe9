/*
 * Handles a recent-book popup menu choice for one book. Delete and detail open dialogs, fav and
 * recent launch IO coroutines, share goes through the view model, and read opens the book. Reading
 * checks the size, the storage permission and the file extension, then opens a PDF in the reader
 * screen by navigation or an EPUB in the EpubViewer activity by intent. Each recognised item
 * dismisses the popup menu, and the click is always reported as consumed.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.Intrinsics;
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
import com.example.ebook.views.fragments.EpubViewer;
import com.example.ebook.views.fragments.RecentFragment;

import app.pdf.PdfDocument2;
import app.viewmodel.BookViewModel;

public final class RecentBookMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final BookInfo book;
    public final RecentFragment fragment;

    public RecentBookMenuListener(BookInfo bookInfo, RecentFragment recentFragment) {
        this.fragment = recentFragment;
        this.book = bookInfo;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        RecentFragment fragment = this.fragment;
        BookInfo book = this.book;
        int itemCount = RecentFragment.NONE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(book, "$book");
        switch (item.getItemId()) {
            case R.id.delete:
                // The layout id chooses which dialog opens, and the book is passed along for it to
                // act on or display.
                fragment.showDialog(R.layout.delete_dailog, book);
                fragment.getPopupMenu().dismiss();
                break;
            case R.id.detail:
                fragment.showDialog(R.layout.detail_dailog, book);
                fragment.getPopupMenu().dismiss();
                break;
            case R.id.fav: {
                // The favourite toggle runs on the IO dispatcher in its own scope, and the menu is
                // dismissed without waiting for it.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleFavouriteTask(fragment, book));
                fragment.getPopupMenu().dismiss();
                break;
            }
            case R.id.read: {
                String path = book.getPath();
                // A size of zero or less is treated as a corrupt file, so only a toast is shown; 0
                // is Toast.LENGTH_SHORT.
                if (book.getSize() <= 0) {
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.file_is_corrupt), 0).show();
                } else {
                    // key carries the book, while key2 and key3 hold the fixed values "null" and
                    // false; the bundle is used only for the PDF reader navigation.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("key", book);
                    bundle.putString("key2", "null");
                    bundle.putBoolean("key3", false);
                    // Only .pdf and .epub paths are opened; endsWith is case-sensitive, so any
                    // other ending just dismisses the menu.
                    if (path.endsWith(".pdf")) {
                        // Without storage permission, the user is sent back to the bottom
                        // navigation screen, but only from the recent screen; inclusive false
                        // keeps that destination on the stack.
                        if (!fragment.hasStoragePermission()) {
                            Log.d("permission", "Permission denied");
                            NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                            if (destination != null && destination.getId() == R.id.recentFragment) {
                                NavHostFragment.findNavController(fragment).popBackStack(R.id.bottomNavigationFragment, false);
                            }
                        } else {
                            String pdfPath = book.getPath();
                            boolean encrypted = false;

                            // Opening the document with a null password works as a probe: any
                            // Exception is taken to mean the file is encrypted, and the encrypted
                            // dialog is shown instead of the reader. A NoClassDefFoundError is
                            // swallowed and the file is treated as readable.
                            try {
                                new PdfDocument2(pdfPath, null);
                            } catch (Exception e) {
                                encrypted = true;
                            } catch (NoClassDefFoundError e) {
                            }

                            if (encrypted) {
                                fragment.showDialog(R.layout.encypted_dialog, book);
                            } else {
                                Log.d("percentage", String.valueOf(book.getPercentage()));

                                // An IllegalStateException from navigation is logged and
                                // swallowed, which leaves the user on the recent screen.
                                try {
                                    NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                                    if (destination != null && destination.getId() == R.id.recentFragment) {
                                        NavHostFragment.findNavController(fragment).navigate(R.id.action_recentFragment_to_pdfReader, bundle, null);
                                    }
                                } catch (IllegalStateException e) {
                                    Log.i("TAG", "readingBookFromStorage: ", e);
                                }
                            }
                        }
                    } else if (path.endsWith(".epub")) {
                        if (fragment.hasStoragePermission()) {
                            Log.d("permission", "Permission access");
                            Intent intent = new Intent(fragment.getContext(), EpubViewer.class);
                            // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK (0x10000000).
                            intent.setFlags(268435456);
                            intent.putExtra("title", book.getName());
                            intent.putExtra("path", book.getPath());
                            // The activity is started from the host activity; with no activity
                            // attached, the intent is built but never sent.
                            Context activity = fragment.getActivity();
                            if (activity != null) {
                                activity.startActivity(intent);
                            }
                        } else {
                            Log.d("permission", "Permission denied");
                            NavDestination destination = NavHostFragment.findNavController(fragment).getCurrentDestination();
                            if (destination != null && destination.getId() == R.id.recentFragment) {
                                NavHostFragment.findNavController(fragment).popBackStack(R.id.bottomNavigationFragment, false);
                            }
                        }
                    }
                }

                fragment.getPopupMenu().dismiss();
                break;
            }
            case R.id.recent: {
                // Removal from recents runs on the IO dispatcher in a fresh scope, and the menu
                // closes without waiting for it.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentRemoveCoroutine2(fragment, book));
                fragment.getPopupMenu().dismiss();
                break;
            }
            case R.id.share: {
                BookViewModel viewModel = fragment.getBookViewModel();
                String sharePath = book.getPath();
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // Sharing is handed to the view model together with the fragment's context and the
                // book path.
                viewModel.shareBook(context, sharePath);
                fragment.getPopupMenu().dismiss();
                break;
            }
            default:
                break;
        }

        return true;
    }
}
