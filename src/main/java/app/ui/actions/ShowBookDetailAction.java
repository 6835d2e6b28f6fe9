package app.ui.actions;

import com.example.ebook.views.fragments.BookDetailFragment;

/**
 * Calls the static BookDetailFragment.showBookDetail on the held fragment only when invoked.
 */
public final class ShowBookDetailAction extends aj.k_2 implements zi.a_2 {
    public final BookDetailFragment fragment;

    @Override
    public final Object invoke() {
        BookDetailFragment bookDetailFragment = fragment;
        BookDetailFragment.showBookDetail(bookDetailFragment);
        return oi.n_2.a;
    }

    public ShowBookDetailAction(BookDetailFragment bookDetailFragment) {
        super(0);
        this.fragment = bookDetailFragment;
    }
}
