package app.ui.actions;

import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.RecentFragment;

/**
 * Coroutine body that marks one book's path as favorite. Unlike the download popup variant, it
 * sets the flag with no prior lookup.
 */
@ti.e_2(c = "com.example.ebook.views.fragments.RecentFragment$multiAddFav$1$1", f = "RecentFragment.kt", l = {}, m = "invokeSuspend")
public final class RecentFavoriteAddTask extends ti.g_2 implements zi.p_2 {
    public final RecentFragment fragment;
    public final BookInfo book;

    public RecentFavoriteAddTask(RecentFragment recentFragment, BookInfo bookInfo, ri.d_2<? super RecentFavoriteAddTask> continuation) {
        super(continuation);
        this.fragment = recentFragment;
        this.book = bookInfo;
    }

    // New instance bound to the continuation, keeping the same fragment and book.
    @Override
    public final ri.d_2<oi.n_2> a(Object obj, ri.d_2<?> continuation) {
        return (ri.d_2<oi.n_2>) (ri.d_2) new RecentFavoriteAddTask(this.fragment, this.book, (ri.d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((RecentFavoriteAddTask) (Object) a(coroutineScope, (ri.d_2) continuation)).d(oi.n_2.a);
    }

    @Override
    public final Object d(Object obj) {
        w5.s3_2.u(obj);
        this.fragment.getViewModel().updateFavorite(this.book.getPath(), true);
        return oi.n_2.a;
    }
}
