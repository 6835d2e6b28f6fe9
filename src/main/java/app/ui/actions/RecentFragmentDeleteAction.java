/*
 * Removes the recent screen's selected books in the background. More than one selection launches
 * MultiRemoveRecentCoroutine and closes the popup, a single selection launches RecentPopUpRemover,
 * and an empty selection does nothing.
 */
package app.ui.actions;

import android.widget.PopupWindow;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.RecentFragment;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class RecentFragmentDeleteAction extends Lambda implements Function0 {
    public final RecentFragment fragment;

    @Override
    public final Object invoke() {
        if (this.fragment.selectedBooks.size() > 1) {
            RecentFragment recentFragment = this.fragment;
            ArrayList<BookInfo> selectedBooks = recentFragment.selectedBooks;

            // The coroutine receives the selectedBooks list itself rather than a snapshot, so it
            // sees any changes made to that list before it reads it.
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new MultiRemoveRecentCoroutine(recentFragment, selectedBooks));

            // Dismissal comes after the launch, so an unassigned popUp throws
            // UninitializedPropertyAccessException when the removal has already been launched.
            PopupWindow popupWindow = this.fragment.popUp;
            if (popupWindow != null) {
                popupWindow.dismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("popUp");
                throw null;
            }
        } else if (!this.fragment.selectedBooks.isEmpty()) {
            // Both launches use a fresh IO scope unrelated to the fragment's lifecycle and return
            // without waiting for the work to finish.
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new RecentPopUpRemover(this.fragment));
        }

        return Unit.INSTANCE;
    }

    public RecentFragmentDeleteAction(RecentFragment recentFragment) {
        super(0);
        this.fragment = recentFragment;
    }
}
