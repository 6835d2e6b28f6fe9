package app.ui.actions;

import android.content.Context;

import com.example.ebook.data.room.BookDb;
import com.example.ebook.data.room.BookInfo;
import com.example.ebook.views.fragments.AllFilesFragment;

/**
 * Coroutine body that adds a book through the view model only when its path is not stored yet.
 */
@ti.e_2(
        c = "com.example.ebook.views.fragments.AllFilesFragment$popMenu$2$2",
        f = "AllFilesFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class AllFilesBookCheckCoroutine extends ti.g_2 implements zi.p_2 {
    public final BookInfo info;
    public final AllFilesFragment fragment;

    @Override
    public final Object d(Object result) {
        w5.s3_2.u(result);
        BookDb.Companion companion = BookDb.Companion;
        Context context = this.fragment.requireContext();
        aj.j_2.e(context, "requireContext()");
        // the book is only inserted when it is not stored yet
        if (aj.j_2.a(companion.getInstance(context).bookDao().exists(this.info.getPath()), Boolean.FALSE)) {
            AllFilesFragment owner = this.fragment;
            BookInfo book = this.info;
            aj.j_2.f(book, "book");
            owner.getViewModel().insertBook(book);
        }
        return oi.n_2.a;
    }

    @Override
    public final ri.d_2<oi.n_2> a(Object value, ri.d_2<?> completion) {
        // Each start gets a fresh instance with the same fragment and book. The value argument is
        // not used.
        return (ri.d_2<oi.n_2>) (ri.d_2) new AllFilesBookCheckCoroutine(this.fragment, this.info, (ri.d_2) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Builds a new instance and runs its body at once with the unit value.
        return ((AllFilesBookCheckCoroutine) (Object) this.a((pl.a0_2) scope, (ri.d_2) continuation)).d(oi.n_2.a);
    }

    public AllFilesBookCheckCoroutine(AllFilesFragment fragment, BookInfo info, ri.d_2<? super AllFilesBookCheckCoroutine> continuation) {
        super(continuation);
        this.fragment = fragment;
        this.info = info;
    }
}
