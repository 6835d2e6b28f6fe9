package app.ui.actions;

import com.example.ebook.views.fragments.BookDetailFragment;

public final class BookDetailLoadAction2 extends aj.k_2 implements zi.a_2 {

    public final BookDetailFragment fragment;

    @Override
    public final Object invoke() {
        // A new InitTimeoutTask is combined with pl.k0_2.b on every call, so no two loads share
        // one.
        InitTimeoutTask ch = new InitTimeoutTask();
        ul.b_2 m = pl.k0_2.b;
        // getClass() throws NullPointerException if m is null, before anything is started.
        m.getClass();
        i6.d_2.h(d0.a_2.a(ri.f_2.a_2.a(m, ch)), null, new BookDetailDownloadCoroutine(this.fragment, null), 3);
        return oi.n_2.a;
    }

    public BookDetailLoadAction2(BookDetailFragment bookDetailFragment) {
        super(0);
        this.fragment = bookDetailFragment;
    }
}
