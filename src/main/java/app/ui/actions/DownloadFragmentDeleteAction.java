/*
 * Acts on the download screen's selected books. With more than one selected, it snapshots the
 * selection, launches favoriteAddCoroutine for that snapshot on an IO-dispatched scope, and closes
 * the fragment's popup. With exactly one selected, it launches DownloadFavouriteAction.perform
 * instead; with none, it does nothing. Each launch returns at once, so the work finishes after
 * invoke has already returned Unit.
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
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class DownloadFragmentDeleteAction extends Lambda implements Function0 {
    public final DownloadFragment fragment;

    @Override
    public final Object invoke() {
        if (this.fragment.selectedBooks.size() > 1) {
            DownloadFragment downloadFragment = this.fragment;
            ArrayList<BookInfo> selectedBooks = downloadFragment.selectedBooks;

            // The books go into a fresh list held in a Ref, so the coroutine reads a copy that
            // later changes to selectedBooks, such as clearing the selection, do not touch.
            Ref.ObjectRef booksRef = new Ref.ObjectRef();
            ArrayList<BookInfo> booksCopy = new ArrayList<>();
            booksRef.element = booksCopy;
            booksCopy.clear();
            ((ArrayList) booksRef.element).addAll(selectedBooks);

            // Each launch builds its own new scope with a new Job, not tied to the fragment's
            // lifecycle.
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> FavoriteAddCoroutineKt.favoriteAddCoroutine(downloadFragment, (ArrayList<BookInfo>) booksRef.element, continuation)
            );

            PopupWindow popupWindow = this.fragment.popUp;
            if (popupWindow != null) {
                popupWindow.dismiss();
            } else {
                // Reached when popUp was never assigned: this raises
                // UninitializedPropertyAccessException after the coroutine has already been
                // launched.
                Intrinsics.throwUninitializedPropertyAccessException("popUp");
                throw null;
            }
        } else if (!this.fragment.selectedBooks.isEmpty()) {
            BuildersKt.launch(
                    CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()),
                    EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> new DownloadFavouriteAction(this.fragment).perform(continuation)
            );
        }

        return Unit.INSTANCE;
    }

    public DownloadFragmentDeleteAction(DownloadFragment downloadFragment) {
        super(0);
        this.fragment = downloadFragment;
    }
}
