/*
 * Coroutine body that adds a downloaded book to favourites only when the database reports it is
 * not one already. invokeSuspend reads the book's favourite flag through the book DAO by path,
 * blocking the running thread until the read returns. It calls addFavorite on the fragment's view
 * model only for an explicit false. invoke and create rebuild the task with the same fragment and
 * book before running it.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import android.content.Context;

import com.example.ebook.data.room.BookDb;
import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.DownloadFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

@DebugMetadata(c = "com.example.ebook.views.fragments.DownloadFragment$popMenu$2$2", f = "DownloadFragment.kt", l = {}, m = "invokeSuspend")
public final class PopMenuBookInsert extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadFragment fragment;
    public final BookInfo book;

    public PopMenuBookInsert(DownloadFragment downloadFragment, BookInfo bookInfo, Continuation<? super PopMenuBookInsert> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = downloadFragment;
        this.book = bookInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PopMenuBookInsert(this.fragment, this.book, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PopMenuBookInsert) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The provider supplies the database for a context; getDatabase is called inside the
        // blocking block below.
        BookDb.DatabaseProvider bookDbProvider = BookDb.provider;
        // requireContext throws IllegalStateException if the fragment has detached, before the
        // database is reached.
        Context contextRequireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
        Boolean favourite;
        try {
            // runBlocking turns the suspending DAO call into a plain return value, and an
            // interrupt during the wait is rethrown as IllegalStateException.
            favourite = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> bookDbProvider.getDatabase(contextRequireContext).bookDao().getFavAsync(this.book.getPath(), continuation));
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        // Comparing against Boolean.FALSE means a null result and true both skip the insert; only
        // a stored false adds the book.
        if (Intrinsics.areEqual(favourite, Boolean.FALSE)) {
            this.fragment.getBookViewModel().addFavorite(this.book);
        }
        return Unit.INSTANCE;
    }
}
