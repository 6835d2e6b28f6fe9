/*
 * Zero-argument action for DownloadFragment that removes the selected books in the background,
 * choosing a path by how many are selected. With two or more books, it passes the fragment and its
 * selectedBooks list to recentRemoveCoroutine on an IO scope and then dismisses the fragment's
 * popUp. With exactly one book, it runs removeRecentFile on an IO scope. With none, it does
 * nothing and returns Unit.
 */
package app.ui.actions;

import android.widget.PopupWindow;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.DownloadFragment;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ConfirmDeleteBooksAction extends Lambda implements Function0 {

    public final DownloadFragment fragment;

    @Override
    public final Object invoke() {
        if (this.fragment.selectedBooks.size() > 1) {
            DownloadFragment downloadFragment = this.fragment;
            ArrayList<BookInfo> selectedBooks = downloadFragment.selectedBooks;
            // A new scope is built on Dispatchers.IO for each call, so the job is not tied to the
            // fragment's lifecycle. The coroutine gets the list object itself, not a copy, so
            // later changes to selectedBooks are visible to it.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RecentRemoveCoroutineKt.recentRemoveCoroutine(downloadFragment, selectedBooks, continuation));

            // popUp is late-initialised: reaching here before it is set throws
            // UninitializedPropertyAccessException. The popup closes right after the launch,
            // without waiting for the job.
            PopupWindow popupWindow = this.fragment.popUp;
            if (popupWindow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("popUp");
                throw null;
            }
            popupWindow.dismiss();
        } else if (!this.fragment.selectedBooks.isEmpty()) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RemoveRecentFileJobKt.removeRecentFile(this.fragment, continuation));
        }
        return Unit.INSTANCE;
    }

    public ConfirmDeleteBooksAction(DownloadFragment downloadFragment) {
        super(0);
        this.fragment = downloadFragment;
    }
}
