package app.ui.actions;

import com.example.ebook.views.fragments.BookDetailFragment;

public final class BookDetailLoadAction extends aj.k_2 implements zi.a_2 {
    public final BookDetailFragment fragment;

    @Override
    public final Object invoke() {
        // Both coroutines run on the same dispatcher in separate scopes. Neither waits for the
        // other, and their finishing order is not fixed.
        ul.b_2 dispatcher = pl.k0_2.b;
        i6.d_2.h(d0.a_2.a(dispatcher), null, new BookDetailLoadCoroutine(this.fragment, null), 3);
        i6.d_2.h(d0.a_2.a(dispatcher), null, new BookDetailRefreshCoroutine(this.fragment, null), 3);
        return oi.n_2.a;
    }

    public BookDetailLoadAction(BookDetailFragment bookDetailFragment) {
        super(0);
        this.fragment = bookDetailFragment;
    }
}
