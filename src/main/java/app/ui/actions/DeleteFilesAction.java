/*
 * Deletes the books selected in AllFilesFragment, then dismisses the fragment's dialog. With more
 * than one selection, it shows a non-cancelable deleting dialog held in LoadingDialogHolder and
 * launches DeleteMultipleCoroutine on an IO scope. With exactly one, it deletes the file on the
 * calling thread. If that file is then gone, it calls deleteFavorite with its path and removes the
 * book from allFiles, the search results and the book list. It shows a toast and resets the
 * selection.
 */
package app.ui.actions;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.activities.MainActivity;
import com.example.ebook.views.fragments.AllFilesFragment;
import com.google.android.gms.ads.nativead.NativeAd;

import java.io.File;
import java.util.ArrayList;

import app.ads2.LoadingDialogHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteFilesAction extends Lambda implements Function0 {
    public final AllFilesFragment fragment;

    public DeleteFilesAction(AllFilesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        NativeAd nativeAd = MainActivity.exitNativeAd;
        AllFilesFragment allFilesFragment = this.fragment;
        if (allFilesFragment.selectedBooks.size() > 1) {
            AllFilesFragment allFilesFragment2 = this.fragment;
            ArrayList<BookInfo> book = allFilesFragment2.selectedBooks;
            Context context = allFilesFragment2.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
            Dialog deletingDialog = new Dialog(context);
            // Kept in the static LoadingDialogHolder.dialog. The steps below read it back from
            // that field, so they act on whatever dialog the field holds at that moment.
            LoadingDialogHolder.dialog = deletingDialog;
            deletingDialog.setContentView(R.layout.deleting_dialog);
            Dialog dialog2 = LoadingDialogHolder.dialog;
            if (dialog2 != null) {
                dialog2.setCancelable(false);
            }
            // A failure to show the dialog is swallowed so the deletion still gets launched.
            try {
                Dialog dialog3 = LoadingDialogHolder.dialog;
                if (dialog3 != null) {
                    dialog3.show();
                }
            } catch (Exception e) {
            }
            // The coroutine receives the fragment's own selectedBooks list, not a copy.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteMultipleCoroutine(allFilesFragment2, book));
        } else if (!this.fragment.selectedBooks.isEmpty()
                && (new File(this.fragment.selectedBooks.get(0).getPath()).delete()
                        || !new File(this.fragment.selectedBooks.get(0).getPath()).exists())) {
            // Reached only with exactly one selection, when File.delete succeeded or the file was
            // already absent. For example, a file removed from disk elsewhere is still dropped
            // from the lists.
            AllFilesFragment allFilesFragment3 = this.fragment;
            // Every step works on the same element, selectedBooks.get(0). Once the file is gone
            // from disk, it is removed from the view model, the static allFiles list,
            // displayedBooks and bookList, and only then is the list refreshed.
            allFilesFragment3.getBookViewModel().deleteFavorite(allFilesFragment3.selectedBooks.get(0).getPath());
            AllFilesFragment.allFiles.remove(allFilesFragment3.selectedBooks.get(0));
            if (allFilesFragment3.getBookViewModel().getSearchResults().contains(allFilesFragment3.selectedBooks.get(0))) {
                allFilesFragment3.getBookViewModel().getSearchResults().remove(allFilesFragment3.selectedBooks.get(0));
            }
            allFilesFragment3.getBookViewModel().getBooks().remove(allFilesFragment3.selectedBooks.get(0));
            Log.i("AppSleep", "onResume 3: " + allFilesFragment3.getBookViewModel().getBooks().size());
            Toast.makeText(allFilesFragment3.requireContext(), allFilesFragment3.getString(R.string.file_is_successfully_deleted), 0).show();
            // Runs after the toast because every earlier step still reads selectedBooks.get(0).
            allFilesFragment3.resetSelection();
        }
        // Runs on every branch, including an empty selection or a failed single delete. The
        // multi-file branch gets here right after launching, before deletion finishes. An
        // unassigned dialog field throws UninitializedPropertyAccessException instead of
        // returning.
        Dialog dialog4 = this.fragment.dialog;
        if (dialog4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        }
        dialog4.dismiss();
        return Unit.INSTANCE;
    }
}
