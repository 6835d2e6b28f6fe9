/*
 * A no-argument callback that starts two coroutines for a BookDetailFragment on the IO dispatcher
 * and returns Unit at once.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import com.example.ebook.views.fragments.BookDetailFragment;

public final class BookDetailLoadAction extends Lambda implements Function0 {
    public final BookDetailFragment fragment;

    @Override
    public final Object invoke() {
        // Each launch gets its own new scope on the same dispatcher, so the load and refresh
        // coroutines run on their own and invoke does not wait for either one; launch order does
        // not fix the order in which they run.
        ul.b_2 dispatcher = Dispatchers.getIO();
        BuildersKt.h(CoroutineScopeKt.CoroutineScope(dispatcher), null, new BookDetailLoadCoroutine(this.fragment, null), 3);
        BuildersKt.h(CoroutineScopeKt.CoroutineScope(dispatcher), null, new BookDetailRefreshCoroutine(this.fragment, null), 3);
        return Unit.INSTANCE;
    }

    public BookDetailLoadAction(BookDetailFragment bookDetailFragment) {
        super(0);
        this.fragment = bookDetailFragment;
    }
}
