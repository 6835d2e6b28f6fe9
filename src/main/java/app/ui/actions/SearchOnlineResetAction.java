/*
 * Restores the online search screen's normal header: it shows the back button, title and search
 * button and removes the search bar from the layout.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.view.View;

import com.example.ebook.views.fragments.SearchOnlineFragment;

public final class SearchOnlineResetAction extends Lambda implements Function0 {
    public final SearchOnlineFragment fragment;

    public SearchOnlineResetAction(SearchOnlineFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        fragment.getBinding().backButton.setVisibility(View.VISIBLE);
        fragment.getBinding().titleText.setVisibility(View.VISIBLE);
        fragment.getBinding().searchButton.setVisibility(View.VISIBLE);
        // GONE, unlike INVISIBLE, frees the search bar's space in the layout.
        fragment.getBinding().searchBar.setVisibility(View.GONE);


        return Unit.INSTANCE;
    }
}
