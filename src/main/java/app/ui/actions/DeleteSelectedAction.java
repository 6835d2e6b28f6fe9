/*
 * Delete callback for the all-files fragment's selected books: more than one selection goes to a
 * batch coroutine on the IO dispatcher, and a single selection goes to a different job.
 */
package app.ui.actions;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import android.widget.PopupWindow;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.AllFilesFragment;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteSelectedAction extends Lambda implements Function0 {
    public final AllFilesFragment fragment;

    public DeleteSelectedAction(AllFilesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // With two or more selections, the selectedBooks list itself is passed to
        // AllFilesRemoveRecentCoroutine, so later changes to it are visible to the running
        // coroutine, and the popup window is dismissed here. With exactly one selection,
        // RecentRemovalCheckJob is launched with only the fragment and the popup is left open. An
        // empty selection does nothing.
        if (this.fragment.selectedBooks.size() > 1) {
            AllFilesFragment fragment = this.fragment;
            ArrayList<BookInfo> selectedBooks = fragment.selectedBooks;
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AllFilesRemoveRecentCoroutine(fragment, selectedBooks));
            PopupWindow popUp = this.fragment.popUp;
            popUp.dismiss();
        } else if (!this.fragment.selectedBooks.isEmpty()) {
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentRemovalCheckJob(this.fragment));
        }
        return Unit.INSTANCE;
    }
}
