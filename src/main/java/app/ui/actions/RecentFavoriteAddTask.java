/*
 * Coroutine body that marks one book from the recent list as a favourite by passing its path and
 * true to the recent fragment's view model. invoke uses create to rebuild the task with the same
 * fragment and book, then runs invokeSuspend. That body has no suspension point and completes in
 * one pass, returning Unit.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.RecentFragment;

@DebugMetadata(c = "com.example.ebook.views.fragments.RecentFragment$multiAddFav$1$1", f = "RecentFragment.kt", l = {}, m = "invokeSuspend")
public final class RecentFavoriteAddTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RecentFragment fragment;
    public final BookInfo book;

    public RecentFavoriteAddTask(RecentFragment recentFragment, BookInfo bookInfo, Continuation<? super RecentFavoriteAddTask> continuation) {
        super(2, (Continuation) continuation);
        this.fragment = recentFragment;
        this.book = bookInfo;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new RecentFavoriteAddTask(this.fragment, this.book, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RecentFavoriteAddTask) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume value is rethrown before the view model is touched.
        ResultKt.throwOnFailure(obj);
        // No favourite lookup is made first, unlike PopMenuBookInsert; the update is sent with
        // true for every book this task receives.
        this.fragment.getBookViewModel().updateFavorite(this.book.getPath(), true);
        return Unit.INSTANCE;
    }
}
