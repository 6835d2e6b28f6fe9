/*
 * Hands the books selected in AllFilesFragment to a coroutine on an IO scope. With more than one
 * selection, it copies selectedBooks into a fresh list held in a Ref.ObjectRef, launches
 * MultiAddFavAction with that copy and the fragment, and dismisses the fragment's popUp. With
 * exactly one, it launches AddFavouriteJob with only the fragment. An empty selection does
 * nothing.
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
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class ProcessSelectedFilesAction extends Lambda implements Function0 {
    public final AllFilesFragment fragment;

    public ProcessSelectedFilesAction(AllFilesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {

        {
            AllFilesFragment allFilesFragment = this.fragment;
            if (allFilesFragment.selectedBooks.size() > 1) {
                AllFilesFragment allFilesFragment2 = this.fragment;
                ArrayList<BookInfo> book = allFilesFragment2.selectedBooks;
                Ref.ObjectRef objectRef = new Ref.ObjectRef();
                // The copy is taken on the calling thread before launch, so later changes to
                // selectedBooks do not alter the list the job receives.
                ArrayList arrayList = new ArrayList();
                objectRef.element = arrayList;
                ((ArrayList) arrayList).clear();
                ((ArrayList) objectRef.element).addAll(book);
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MultiAddFavAction(objectRef, allFilesFragment2));
                // Dismissed only on the multi-select path. An unassigned popUp field throws
                // UninitializedPropertyAccessException after the job has already been launched.
                PopupWindow popupWindow = this.fragment.popUp;
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("popUp");
                    throw null;
                }
            } else if (!allFilesFragment.selectedBooks.isEmpty()) {
                // No copy is made here; the job gets only the fragment.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddFavouriteJob(this.fragment));
            }

            return Unit.INSTANCE;
        }
    }
}
