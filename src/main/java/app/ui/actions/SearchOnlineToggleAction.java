/*
 * Opens or closes the online search filter panel, swapping the dropdown icon and showing or hiding
 * the divider with it.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.SearchOnlineFragment;

public final class SearchOnlineToggleAction extends Lambda implements Function0 {
    public final SearchOnlineFragment fragment;

    public SearchOnlineToggleAction(SearchOnlineFragment searchOnlineFragment) {
        super(0);
        this.fragment = searchOnlineFragment;
    }

    @Override // Function0
    public final Object invoke() {
        // 8 is View.GONE and 0 is View.VISIBLE. Any state other than GONE, including INVISIBLE,
        // counts as open and is collapsed, so the panel, divider and icon always end up in step.
        if (this.fragment.getBinding().filterLayout.getVisibility() == 8) {
            this.fragment.getBinding().dropDownIcon.setImageResource(R.drawable.pop_up);
            this.fragment.getBinding().filterDivider.setVisibility(0);
            this.fragment.getBinding().filterLayout.setVisibility(0);
        } else {
            this.fragment.getBinding().dropDownIcon.setImageResource(R.drawable.drop_down);
            this.fragment.getBinding().filterDivider.setVisibility(8);
            this.fragment.getBinding().filterLayout.setVisibility(8);
        }
        return Unit.INSTANCE;
    }
}
