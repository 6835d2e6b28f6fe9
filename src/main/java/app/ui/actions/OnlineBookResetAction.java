/*
 * Closes the online book search UI. It hides the keyboard, shows the title bar, hides the search
 * card, empties the query text and reapplies the sort.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.view.View;

import com.example.ebook.views.fragments.OnlineBookFragment;

public final class OnlineBookResetAction extends Lambda implements Function0 {
    public final OnlineBookFragment fragment;

    public OnlineBookResetAction(OnlineBookFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        OnlineBookFragment.hideKeyboard(fragment);
        fragment.getBinding().titleBar.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the search card's space reserved in the layout.
        fragment.getBinding().searchCard.setVisibility(View.INVISIBLE);
        fragment.getBinding().editQuery.getText().clear();
        fragment.applySort();

        return Unit.INSTANCE;
    }
}
