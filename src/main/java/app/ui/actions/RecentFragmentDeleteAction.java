package app.ui.actions;

import android.widget.PopupWindow;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.RecentFragment;

import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

/**
 * Removes the selected recent books. Several go through MultiRemoveRecentCoroutine and a single
 * one through RecentPopUpRemover. An empty selection does nothing.
 */
public final class RecentFragmentDeleteAction extends Lambda implements Function0 {
    public final RecentFragment fragment;

    @Override
    public final Object invoke() {
        if (this.fragment.selectedBooks.size() > 1) {
            RecentFragment recentFragment = this.fragment;
            ArrayList<BookInfo> selectedBooks = recentFragment.selectedBooks;

            // Each launch uses a new IO scope, not the fragment's lifecycle scope.
            BuildersKt.launch$default(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    null, null,
                    new MultiRemoveRecentCoroutine(recentFragment, selectedBooks),
                    3, null
            );

            // Only the multi-selection branch dismisses popUp here. If it was never assigned,
            // Kotlin's uninitialized-property exception is thrown.
            PopupWindow popupWindow = this.fragment.popUp;
            if (popupWindow != null) {
                popupWindow.dismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("popUp");
                throw null;
            }
        } else if (!this.fragment.selectedBooks.isEmpty()) {
            BuildersKt.launch$default(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    null, null,
                    new RecentPopUpRemover(this.fragment),
                    3, null
            );
        }

        return Unit.INSTANCE;
    }

    public RecentFragmentDeleteAction(RecentFragment recentFragment) {
        super(0);
        this.fragment = recentFragment;
    }
}
