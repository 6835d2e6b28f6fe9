package app.ui.actions;

import com.example.ebook.views.fragments.SearchOnlineFragment;

public final class SearchOnlineVisibilityAction2 extends aj.k_2 implements zi.a_2 {
    public final SearchOnlineFragment fragment;

    public SearchOnlineVisibilityAction2(SearchOnlineFragment searchOnlineFragment) {
        super(0);
        this.fragment = searchOnlineFragment;
    }

    @Override // zi.a_2
    public final Object invoke() {
        // 8 is View.GONE and 0 View.VISIBLE; every other state view is hidden, so only the
        // progress bar shows.
        this.fragment.getBinding().emptyView.setVisibility(8);
        this.fragment.getBinding().recyclerView.setVisibility(8);
        this.fragment.getBinding().noResultView.setVisibility(8);
        this.fragment.getBinding().progressBar.setVisibility(0);
        return oi.n_2.a;
    }
}
