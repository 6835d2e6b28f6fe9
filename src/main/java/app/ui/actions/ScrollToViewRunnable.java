/*
 * Scrolls the language screen's scroll view vertically so that the given radio button's top edge
 * sits at the top.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.RadioButton;

import com.example.ebook.views.fragments.LanguageFragment;

public final class ScrollToViewRunnable implements Runnable {
    public final LanguageFragment fragment;
    public final View view;

    @Override
    public final void run() {
        LanguageFragment languageFragment = fragment;
        View view = this.view;
        boolean pendingCheck = LanguageFragment.pendingOnBoardingCheck;
        Intrinsics.checkNotNullParameter(languageFragment, "this$0");
        Intrinsics.checkNotNullParameter(view, "$view");
        // getTop is measured within the view's parent and is 0 until the view has been laid out.
        languageFragment.getBinding().scrollView.scrollTo(0, view.getTop());
    }

    public ScrollToViewRunnable(LanguageFragment languageFragment, RadioButton view) {
        this.fragment = languageFragment;
        this.view = view;
    }
}
