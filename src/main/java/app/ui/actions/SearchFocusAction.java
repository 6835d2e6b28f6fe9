package app.ui.actions;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.ebook.views.fragments.SearchFileFragment;

/**
 * Puts the search field in focus and opens the soft keyboard for it, when this action is invoked.
 */
public final class SearchFocusAction extends aj.k_2 implements zi.a_2 {
    public final SearchFileFragment fragment;

    @Override
    public final Object invoke() {
        SearchFileFragment searchFileFragment = this.fragment;
        Context context = searchFileFragment.requireContext();
        aj.j_2.e(context, "requireContext()");
        View editText = searchFileFragment.getBinding().searchEdit;
        aj.j_2.e(editText, "binding.searchEdit");
        // The field is enabled before focus is requested, because a disabled view cannot take
        // focus and the keyboard would then have nothing to attach to.
        editText.setEnabled(true);
        editText.requestFocus();
        Object systemService = context.getSystemService("input_method");
        aj.j_2.c(systemService);
        ((InputMethodManager) systemService).showSoftInput(editText, 1);
        return oi.n_2.a;
    }

    public SearchFocusAction(SearchFileFragment searchFileFragment) {
        super(0);
        this.fragment = searchFileFragment;
    }
}
