/*
 * Injection hook that receives a BookDetailFragment whose dependencies are to be supplied.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.BookDetailFragment;

public interface BookDetailFragmentInjector {
    void inject(BookDetailFragment bookDetailFragment);
}
