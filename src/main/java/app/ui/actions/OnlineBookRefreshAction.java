/*
 * No-argument callback whose only effect is hiding the soft keyboard through OnlineBookFragment's
 * static helper; it returns Unit.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.example.ebook.views.fragments.OnlineBookFragment;

public final class OnlineBookRefreshAction extends Lambda implements Function0 {
    public final OnlineBookFragment fragment;

    public OnlineBookRefreshAction(OnlineBookFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        OnlineBookFragment.hideKeyboard(fragment);

        return Unit.INSTANCE;
    }
}
