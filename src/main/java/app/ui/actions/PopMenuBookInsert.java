package app.ui.actions;

import android.content.Context;

import com.example.ebook.data.room.BookDb;
import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.DownloadFragment;

/**
 * Coroutine body for the download list's popup menu. The book is inserted only when the favorite
 * lookup for its path, compared against Boolean.FALSE, holds.
 */
@ti.e_2(c = "com.example.ebook.views.fragments.DownloadFragment$popMenu$2$2", f = "DownloadFragment.kt", l = {}, m = "invokeSuspend")
public final class PopMenuBookInsert extends ti.g_2 implements zi.p_2 {
    public final DownloadFragment fragment;
    public final BookInfo book;

    public PopMenuBookInsert(DownloadFragment downloadFragment, BookInfo bookInfo, ri.d_2<? super PopMenuBookInsert> continuation) {
        super(continuation);
        this.fragment = downloadFragment;
        this.book = bookInfo;
    }

    // Builds a fresh instance tied to the new continuation and carries over the same fragment and
    // book.
    @Override
    public final ri.d_2<oi.n_2> a(Object obj, ri.d_2<?> continuation) {
        return (ri.d_2<oi.n_2>) (ri.d_2) new PopMenuBookInsert(this.fragment, this.book, (ri.d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PopMenuBookInsert) (Object) a(coroutineScope, (ri.d_2) continuation)).d(oi.n_2.a);
    }

    @Override
    public final Object d(Object obj) {
        w5.s3_2.u(obj);
        BookDb.Companion bookDbProvider = BookDb.provider;
        Context contextRequireContext = this.fragment.requireContext();
        aj.j_2.e(contextRequireContext, "requireContext()");
        // The database is opened with requireContext, which throws when the fragment is detached,
        // so this must run while the fragment is attached.
        if (aj.j_2.a(bookDbProvider.getDatabase(contextRequireContext).bookDao().isFavorite(this.book.getPath()), Boolean.FALSE)) {
            this.fragment.getViewModel().insertBook(this.book);
        }
        return oi.n_2.a;
    }
}
