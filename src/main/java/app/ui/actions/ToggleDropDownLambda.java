package app.ui.actions;

import com.norronex.reader.pdf.book.ebookreader.R;
import com.example.ebook.views.fragments.SearchOnlineFragment;

/**
 * Opens or closes the drop-down and keeps the icon in step.
 */
public final class ToggleDropDownLambda extends aj.k_2 implements zi.a_2 {
    public final SearchOnlineFragment fragment;

    @Override
    public final Object invoke() {
        // Only GONE (8) counts as closed. Any other visibility, INVISIBLE included, is treated as
        // open and closes the drop-down.
        if (this.fragment.getBinding().dropDownLayout.getVisibility() == 8) {
            this.fragment.getBinding().dropDownIcon.setImageResource(R.drawable.pop_up);
            this.fragment.getBinding().dropDownLayout.setVisibility(0);
        } else {
            this.fragment.getBinding().dropDownIcon.setImageResource(R.drawable.drop_down);
            this.fragment.getBinding().dropDownLayout.setVisibility(8);
        }
        return oi.n_2.a;
    }

    public ToggleDropDownLambda(SearchOnlineFragment searchOnlineFragment) {
        super(0);
        this.fragment = searchOnlineFragment;
    }
}
