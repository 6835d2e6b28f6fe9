/*
 * Injection entry point that HiltFeedBackFragmentBase casts its generated component to when
 * attaching.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.FeedBackFragment;

public interface FeedBackFragmentInjector {
    void injectInto(FeedBackFragment feedBackFragment);
}
