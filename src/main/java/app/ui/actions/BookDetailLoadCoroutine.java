/*
 * Coroutine body that adds the fragment's current book to favourites through its BookViewModel,
 * but only when the Room DAO reports that the book is not yet a favourite. create builds a fresh
 * instance holding the same fragment, and invoke runs that instance's invokeSuspend with Unit. The
 * body calls no suspending function, so it finishes in one pass. The fragment must be attached,
 * because requireContext throws otherwise.
 */
package app.ui.actions;

import kotlin.ResultKt;
import android.content.Context;

import app.book.dao.BookDao;
import com.example.ebook.data.room.BookDb;
import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.BookDetailFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.example.ebook.views.fragments.BookDetailFragment$initListener$8$1",
        f = "BookDetailFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class BookDetailLoadCoroutine extends SuspendLambda implements Function2 {
    public final BookDetailFragment fragment;

    public BookDetailLoadCoroutine(BookDetailFragment fragment, Continuation<? super BookDetailLoadCoroutine> completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>)(Continuation)(new BookDetailLoadCoroutine(this.fragment, (Continuation)completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((BookDetailLoadCoroutine)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows when the coroutine was resumed with a failure, before any database work starts.
        ResultKt.throwOnFailure(result);
        BookDb.Builder provider = BookDb.provider;
        Context context = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // isFavorite is looked up by the book's path. Its answer is compared with Boolean.FALSE
        // through areEqual, so a null answer skips the add just as true does; only an explicit
        // false adds the book.
        BookDao bookDao = provider.getInstance(context).bookDao();
        BookInfo book = this.fragment.book;
        // A null book means the lateinit property was never assigned. Kotlin then throws
        // UninitializedPropertyAccessException, and the throw null after it is never reached.
        if (book == null) {
            Intrinsics.throwUninitializedPropertyAccessException("book");
            throw null;
        }

        // Only add the book when it is not already a favourite
        if (Intrinsics.areEqual(bookDao.isFavorite(book.getPath()), Boolean.FALSE)) {
            BookDetailFragment fragment = this.fragment;
            BookInfo currentBook = fragment.book;
            if (currentBook == null) {
                Intrinsics.throwUninitializedPropertyAccessException("book");
                throw null;
            }

            fragment.getBookViewModel().addFavorite(currentBook);
        }

        return Unit.INSTANCE;
    }
}
