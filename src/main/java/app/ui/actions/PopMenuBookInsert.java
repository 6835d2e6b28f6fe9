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

/**
 * Coroutine body for the download list's popup menu. The book is inserted only when the favorite
 * lookup for its path, compared against Boolean.FALSE, holds.
 */
@DebugMetadata(c = "com.example.ebook.views.fragments.DownloadFragment$popMenu$2$2", f = "DownloadFragment.kt", l = {}, m = "invokeSuspend")
public final class PopMenuBookInsert extends SuspendLambda implements Function2 {
    public final DownloadFragment fragment;
    public final BookInfo book;

    public PopMenuBookInsert(DownloadFragment downloadFragment, BookInfo bookInfo, Continuation<? super PopMenuBookInsert> continuation) {
        super(continuation);
        this.fragment = downloadFragment;
        this.book = bookInfo;
    }

    // Builds a fresh instance tied to the new continuation and carries over the same fragment and
    // book.
    @Override
    public final Continuation<Unit> a(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PopMenuBookInsert(this.fragment, this.book, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PopMenuBookInsert) (Object) a(coroutineScope, (Continuation) continuation)).d(Unit.INSTANCE);
    }

    @Override
    public final Object d(Object obj) {
        ResultKt.throwOnFailure(obj);
        BookDb.Companion bookDbProvider = BookDb.provider;
        Context contextRequireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext()");
        // The database is opened with requireContext, which throws when the fragment is detached,
        // so this must run while the fragment is attached.
        if (Intrinsics.areEqual(bookDbProvider.getDatabase(contextRequireContext).bookDao().isFavorite(this.book.getPath()), Boolean.FALSE)) {
            this.fragment.getBookViewModel().insertBook(this.book);
        }
        return Unit.INSTANCE;
    }
}
