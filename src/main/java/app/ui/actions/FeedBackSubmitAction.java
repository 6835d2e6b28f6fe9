/*
 * Keeps the fragment given at construction, so every later invocation acts on that same instance,
 * regardless of what is currently on screen.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.FeedBackFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Back-arrow callback that passes the held fragment to FeedBackFragment.navigateToBottomNavigation and always
 * returns Unit.
 */
public final class FeedBackSubmitAction extends Lambda implements Function0 {
    public final FeedBackFragment fragment;

    @Override
    public final Object invoke() {
        FeedBackFragment.navigateToBottomNavigation(this.fragment);

        return Unit.INSTANCE;
    }

    public FeedBackSubmitAction(FeedBackFragment feedBackFragment) {
        // Arity 0 tells Kotlin's Lambda base class that this callback takes no arguments.
        super(0);
        this.fragment = feedBackFragment;
    }
}
