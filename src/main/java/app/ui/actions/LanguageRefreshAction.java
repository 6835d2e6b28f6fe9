package app.ui.actions;

import com.example.ebook.views.fragments.LanguageFragment;

public final class LanguageRefreshAction extends aj.k_2 implements zi.a_2 {

    public final LanguageFragment fragment;

    public LanguageRefreshAction(LanguageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Delegates to the static refreshLanguage with this fragment.
     */
    public Object invoke() {
        LanguageFragment.refreshLanguage(this.fragment);
        return oi.n_2.a;
    }
}
