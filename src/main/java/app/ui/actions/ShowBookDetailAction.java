/*
 * Invoked as a no-argument function, it passes its BookDetailFragment to the static
 * BookDetailFragment.showBookDetail and returns Unit.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.example.ebook.views.fragments.BookDetailFragment;

public final class ShowBookDetailAction extends Lambda implements Function0 {
    public final BookDetailFragment fragment;

    @Override
    public final Object invoke() {
        BookDetailFragment bookDetailFragment = fragment;
        BookDetailFragment.showBookDetail(bookDetailFragment);
        return Unit.INSTANCE;
    }

    public ShowBookDetailAction(BookDetailFragment bookDetailFragment) {
        super(0);
        this.fragment = bookDetailFragment;
    }
}
