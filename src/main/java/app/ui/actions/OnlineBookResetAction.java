package app.ui.actions;

import android.view.View;

import com.example.ebook.views.fragments.OnlineBookFragment;

/**
 * Leaves search mode and restores the title bar.
 */
public final class OnlineBookResetAction extends aj.k_2 implements zi.a_2 {
    public final OnlineBookFragment fragment;

    public OnlineBookResetAction(OnlineBookFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {
        OnlineBookFragment.hideKeyboard(fragment);
        fragment.getBinding().titleBar.setVisibility(View.VISIBLE);
        // INVISIBLE keeps the search bar's space, unlike GONE.
        fragment.getBinding().searchBar.setVisibility(View.INVISIBLE);
        // The query is emptied before applySort runs.
        fragment.getBinding().searchEditText.getText().clear();
        fragment.applySort();

        return oi.n_2.a;
    }
}
