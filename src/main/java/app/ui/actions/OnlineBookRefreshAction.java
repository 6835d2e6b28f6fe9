package app.ui.actions;

import com.example.ebook.views.fragments.OnlineBookFragment;

/**
 * invoke only calls hideKeyboard on the fragment; nothing else changes.
 */
public final class OnlineBookRefreshAction extends aj.k_2 implements zi.a_2 {
    public final OnlineBookFragment fragment;

    public OnlineBookRefreshAction(OnlineBookFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        OnlineBookFragment.hideKeyboard(fragment);

        return oi.n_2.a;
    }
}
