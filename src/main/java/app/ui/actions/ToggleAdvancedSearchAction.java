/*
 * Shows or hides the advanced search panel on the SearchOnlineFragment, switching the toggle icon
 * to match.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.SearchOnlineFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToggleAdvancedSearchAction extends Lambda implements Function0 {

    public final SearchOnlineFragment fragment;

    @Override
    public final Object invoke() {
        // 8 is View.GONE and 0 is View.VISIBLE. A panel that is INVISIBLE (4) counts as shown, so
        // the next tap hides it with GONE.
        if (this.fragment.getBinding().advancedSearchLayout.getVisibility() == 8) {
            this.fragment.getBinding().toggleIcon.setImageResource(com.norronex.reader.pdf.book.ebookreader.R.drawable.pop_up);
            this.fragment.getBinding().advancedSearchLayout.setVisibility(0);
            return Unit.INSTANCE;
        }
        this.fragment.getBinding().toggleIcon.setImageResource(com.norronex.reader.pdf.book.ebookreader.R.drawable.drop_down);
        this.fragment.getBinding().advancedSearchLayout.setVisibility(8);
        return Unit.INSTANCE;
    }

    public ToggleAdvancedSearchAction(SearchOnlineFragment searchOnlineFragment) {
        super(0);
        this.fragment = searchOnlineFragment;
    }
}
