/*
 * No-argument function object that calls the static SearchOnlineFragment.refresh with the held
 * fragment and returns Unit. It can be passed wherever a Kotlin Function0 callback is expected.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.SearchOnlineFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SearchOnlineRefreshAction extends Lambda implements Function0 {
    public final SearchOnlineFragment fragment;

    @Override
    public final Object invoke() {
        SearchOnlineFragment.refresh(this.fragment);
        return Unit.INSTANCE;
    }

    public SearchOnlineRefreshAction(SearchOnlineFragment searchOnlineFragment) {
        super(0);
        this.fragment = searchOnlineFragment;
    }
}
