/*
 * Checks in a coroutine body whether the book at info's path is already stored in the Room
 * database and, if it is not, hands it to the fragment's book view model through addFavorite.
 * create() copies the fragment and info into a fresh instance for each run, and invoke() builds
 * that instance and calls invokeSuspend directly with Unit.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;

import com.example.ebook.data.room.BookDb;
import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.AllFilesFragment;

@DebugMetadata(
        c = "com.example.ebook.views.fragments.AllFilesFragment$popMenu$2$2",
        f = "AllFilesFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AllFilesBookCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Book whose path is looked up, and which is added when the lookup says it is absent.
    public final BookInfo info;
    public final AllFilesFragment fragment;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in by the caller before any work starts.
        ResultKt.throwOnFailure(result);
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // the book is only inserted when it is not stored yet
        if (Intrinsics.areEqual(BookDb.provider.getDatabase(context).bookDao().existsByPath(this.info.getPath()), Boolean.FALSE)) {
            AllFilesFragment owner = this.fragment;
            BookInfo book = this.info;
            Intrinsics.checkNotNullParameter(book, "book");
            owner.getBookViewModel().addFavorite(book);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each run gets its own instance that carries the same fragment and book; the value
        // argument is ignored.
        return (Continuation<Unit>) (Continuation) new AllFilesBookCheckCoroutine(this.fragment, this.info, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((AllFilesBookCheckCoroutine) (Object) this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public AllFilesBookCheckCoroutine(AllFilesFragment fragment, BookInfo info, Continuation<? super AllFilesBookCheckCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = fragment;
        this.info = info;
    }
}
