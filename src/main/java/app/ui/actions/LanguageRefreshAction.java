/*
 * Kotlin no-argument callback that passes its captured language fragment to the fragment's static
 * back-navigation handler and returns Unit.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.example.ebook.views.fragments.LanguageFragment;

public final class LanguageRefreshAction extends Lambda implements Function0 {

    public final LanguageFragment fragment;

    public LanguageRefreshAction(LanguageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public Object invoke() {
        LanguageFragment.handleBackNavigation(this.fragment);
        return Unit.INSTANCE;
    }
}
