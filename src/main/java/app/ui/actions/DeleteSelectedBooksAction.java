/*
 * Deletes the DownloadFragment's selected books when invoked, then closes the fragment's
 * confirmation dialog. Two or more books show a non-cancelable deleting dialog kept in
 * LoadingDialogHolder, then hand the list to deleteMultipleCoroutine2 on an IO scope. For one
 * book, the file is deleted on the calling thread, and the fragment's lists, view model and views
 * are updated directly. The dialog field must be set before invoke, because it is dismissed on
 * every path, including an empty selection.
 */
package app.ui.actions;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.activities.MainActivity;
import com.example.ebook.views.fragments.DownloadFragment;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.File;
import java.util.ArrayList;

import app.ads2.LoadingDialogHolder;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteSelectedBooksAction extends Lambda implements Function0 {

    public final DownloadFragment fragment;

    @Override
    public final Object invoke() {
        NativeAd nativeAd = MainActivity.exitNativeAd;
        if (this.fragment.selectedBooks.size() > 1) {
            DownloadFragment downloadFragment = this.fragment;
            ArrayList<BookInfo> selectedBooks = downloadFragment.selectedBooks;
            Context requireContext = downloadFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
            (LoadingDialogHolder.dialog = new Dialog(requireContext))
                    .setContentView(com.norronex.reader.pdf.book.ebookreader.R.layout.deleting_dialog);
            Dialog loadingDialog = LoadingDialogHolder.dialog;
            if (loadingDialog != null) {
                // Non-cancelable, so the back key cannot close it while deletion runs.
                loadingDialog.setCancelable(false);
            }
            // Any exception from show is swallowed, and deletion still starts.
            try {
                Dialog dialogToShow = LoadingDialogHolder.dialog;
                if (dialogToShow != null) {
                    dialogToShow.show();
                }
            } catch (Exception e) {
            }

            // Runs on a fresh IO scope that is not bound to the fragment's lifecycle. The
            // coroutine gets the live selectedBooks list, not a copy.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DeleteMultipleCoroutine2Kt.deleteMultipleCoroutine2(selectedBooks, downloadFragment, continuation));

        } else if (!this.fragment.selectedBooks.isEmpty()
                && (new File(this.fragment.selectedBooks.get(0).getPath()).delete()
                        || !new File(this.fragment.selectedBooks.get(0).getPath()).exists())) {
            // Favourites, the static list, the view model's books and search results are updated
            // only when the file is gone from disk.
            this.fragment.getBookViewModel().deleteFavorite(this.fragment.selectedBooks.get(0).getPath());
            // This line is also reached when delete fails but the file no longer exists, so
            // entries for a file that is already gone are still cleared. bookList is static, and
            // remove matches by equals.
            DownloadFragment.bookList.remove(this.fragment.selectedBooks.get(0));
            // contains is checked first, so the log line fires only when the view model actually
            // held the book.
            if (this.fragment.getBookViewModel().getBooks().contains(this.fragment.selectedBooks.get(0))) {
                this.fragment.getBookViewModel().getBooks().remove(this.fragment.selectedBooks.get(0));
                Log.i("AppSleep", "onResume: 9 " + this.fragment.getBookViewModel().getBooks().size());
            }
            // Removal from search results is attempted every time; List.remove on an absent
            // element just returns false.
            this.fragment.getBookViewModel().getSearchResults().remove(this.fragment.selectedBooks.get(0));
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.fragment.requireContext(),
                    this.fragment.getString(com.norronex.reader.pdf.book.ebookreader.R.string.file_is_successfully_deleted),
                    0).show();
            // resetViews runs last, after every list has dropped the book.
            this.fragment.resetViews();
        }
        // Reached on every path, including an empty selection and a failed single delete whose
        // file still exists, so the confirmation dialog closes whenever it was initialised.
        Dialog confirmDialog = this.fragment.dialog;
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            return Unit.INSTANCE;
        }
        // An unset dialog property throws here; the throw null after it is never reached and only
        // ends this path without a return value.
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }

    public DeleteSelectedBooksAction(DownloadFragment downloadFragment) {
        super(0);
        this.fragment = downloadFragment;
    }
}
