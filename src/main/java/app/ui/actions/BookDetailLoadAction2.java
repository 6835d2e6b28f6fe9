/*
 * Starts BookDetailDownloadCoroutine for the held fragment whenever the action is invoked. The
 * coroutine runs in a scope built just for that call from Dispatchers.getIO() and a new
 * InitTimeoutTask. invoke() returns Unit at once and does not wait for the work to finish.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import com.example.ebook.views.fragments.BookDetailFragment;

public final class BookDetailLoadAction2 extends Lambda implements Function0 {

    public final BookDetailFragment fragment;

    @Override
    public final Object invoke() {
        // A new InitTimeoutTask is combined with Dispatchers.getIO() on every call, so no two loads share
        // one.
        InitTimeoutTask ch = new InitTimeoutTask();
        ul.b_2 m = Dispatchers.getIO();
        // getClass() throws NullPointerException if the dispatcher is null, before any scope is
        // built.
        m.getClass();
        BuildersKt.h(CoroutineScopeKt.CoroutineScope(CoroutineContext.a_2.a(m, ch)), null, new BookDetailDownloadCoroutine(this.fragment, null), 3);
        return Unit.INSTANCE;
    }

    public BookDetailLoadAction2(BookDetailFragment bookDetailFragment) {
        super(0);
        this.fragment = bookDetailFragment;
    }
}
