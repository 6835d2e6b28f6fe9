/*
 * Coroutine body that, once started in a CoroutineScope, passes a book name and a favorite flag to
 * the fragment's BookViewModel.updateFavorite. It runs straight through with no suspension point;
 * invoke builds a fresh copy through create and runs invokeSuspend on that copy.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import app.viewmodel.BookViewModel;

import com.example.ebook.views.fragments.BookDetailFragment;

@DebugMetadata(c = "com.example.ebook.views.fragments.BookDetailFragment$updateFav$1", f = "BookDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class FavUpdateCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookDetailFragment fragment;
    public final boolean favorite;
    public final String bookName;

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows any failure carried in the resume value before doing any work, as the coroutine
        // machinery requires.
        ResultKt.throwOnFailure(obj);
        BookViewModel s = fragment.getBookViewModel();
        boolean z = favorite;
        // For example, favorite true and bookName "Dune" call updateFavorite("Dune", true).
        s.updateFavorite(bookName, z);
        return Unit.INSTANCE;
    }

    public FavUpdateCoroutine(BookDetailFragment bookDetailFragment, boolean z, String str, Continuation<? super FavUpdateCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = bookDetailFragment;
        this.favorite = z;
        this.bookName = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Each start gets its own instance holding the same captured fields, so one object is
        // never resumed twice.
        return (Continuation<Unit>) (Continuation) new FavUpdateCoroutine(fragment, favorite, bookName, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be the CoroutineScope and obj2 the Continuation; the casts throw otherwise.
        return ((FavUpdateCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
