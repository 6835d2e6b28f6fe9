/*
 * Puts the online search screen into its loading state: the empty, result-list and no-result views
 * are hidden and the progress bar is shown.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.example.ebook.views.fragments.SearchOnlineFragment;

public final class SearchOnlineVisibilityAction2 extends Lambda implements Function0 {
    public final SearchOnlineFragment fragment;

    public SearchOnlineVisibilityAction2(SearchOnlineFragment searchOnlineFragment) {
        super(0);
        this.fragment = searchOnlineFragment;
    }

    @Override // Function0
    public final Object invoke() {
        this.fragment.getBinding().emptyView.setVisibility(8);
        this.fragment.getBinding().recyclerView.setVisibility(8);
        this.fragment.getBinding().noResultView.setVisibility(8);
        // 0 is View.VISIBLE; the other three views use GONE (8), so they take no layout space
        // while loading.
        this.fragment.getBinding().progressBar.setVisibility(0);
        return Unit.INSTANCE;
    }
}
