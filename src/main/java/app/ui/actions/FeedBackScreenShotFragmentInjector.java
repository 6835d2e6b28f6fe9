package app.ui.actions;

import com.example.ebook.views.fragments.FeedBackScreenShotFragment;

/**
 * Implemented by the generated component. injectInto performs member injection for
 * FeedBackScreenShotFragment.
 */
public interface FeedBackScreenShotFragmentInjector {
    void injectInto(FeedBackScreenShotFragment fragment);
}
