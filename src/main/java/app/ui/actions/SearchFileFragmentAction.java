package app.ui.actions;

import com.example.ebook.views.fragments.SearchFileFragment;

public final class SearchFileFragmentAction extends aj.k_2 implements zi.a_2 {

    public final SearchFileFragment fragment;

    public SearchFileFragmentAction( SearchFileFragment searchFileFragment) {
        super(0);
        this.fragment = searchFileFragment;
    }

    @Override
    public final Object invoke() {
        // A no-argument callback: it reloads the fragment's file list and returns the unit value.
        SearchFileFragment.loadFiles(this.fragment);
        return oi.n_2.a;
    }
}
