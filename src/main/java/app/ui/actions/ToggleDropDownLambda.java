/*
 * Zero-argument callback that opens or closes the drop-down layout on the online search screen and
 * swaps its icon to match.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.SearchOnlineFragment;

public final class ToggleDropDownLambda extends Lambda implements Function0 {
    public final SearchOnlineFragment fragment;

    @Override
    public final Object invoke() {
        // Only GONE (8) counts as closed. A VISIBLE or INVISIBLE layout is treated as open, so it
        // gets hidden and the drop_down icon is set.
        if (this.fragment.getBinding().dropDownLayout.getVisibility() == 8) {
            this.fragment.getBinding().dropDownIcon.setImageResource(R.drawable.pop_up);
            this.fragment.getBinding().dropDownLayout.setVisibility(0);
        } else {
            this.fragment.getBinding().dropDownIcon.setImageResource(R.drawable.drop_down);
            this.fragment.getBinding().dropDownLayout.setVisibility(8);
        }
        return Unit.INSTANCE;
    }

    public ToggleDropDownLambda(SearchOnlineFragment searchOnlineFragment) {
        super(0);
        this.fragment = searchOnlineFragment;
    }
}
