/*
 * Acts on the recent list's selection, depending on how many books are selected. With more than
 * one, it launches a RecentFavoriteAddTask per book on the IO dispatcher, leaves selection mode
 * and dismisses the fragment's popup. With exactly one, it launches a single RecentRemoveAction.
 * With none, it does nothing.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import android.widget.PopupWindow;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.RecentFragment;

import java.util.ArrayList;

public final class RecentDismissAction extends Lambda implements Function0 {
    public final RecentFragment fragment;

    @Override
    public final Object invoke() {
        if (fragment.selectedBooks.size() > 1) {
            RecentFragment recentFragment = fragment;
            ArrayList<BookInfo> arrayList = recentFragment.selectedBooks;
            Intrinsics.checkNotNullParameter(arrayList, "list");
            for (BookInfo bookInfo : arrayList) {
                // Each book gets its own coroutine in a new scope. launch returns at once, so
                // selection mode ends without waiting for any task to finish.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentFavoriteAddTask(recentFragment, bookInfo, null));
            }
            recentFragment.exitSelectionMode();
            PopupWindow popupWindow = fragment.popUp;
            if (popupWindow != null) {
                popupWindow.dismiss();
            } else {
                // If popUp was never assigned, this throws UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("popUp");
                throw null;
            }
        } else if (!fragment.selectedBooks.isEmpty()) {
            // Reached only when exactly one book is selected. The action is given the fragment,
            // not the book.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentRemoveAction(fragment));
        }
        return Unit.INSTANCE;
    }

    public RecentDismissAction(RecentFragment recentFragment) {
        super(0);
        this.fragment = recentFragment;
    }
}
