/*
 * Enables the search field of SearchFileFragment, gives it focus and asks the input method manager
 * to show the soft keyboard for it.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.ebook.views.fragments.SearchFileFragment;

public final class SearchFocusAction extends Lambda implements Function0 {
    public final SearchFileFragment fragment;

    @Override
    public final Object invoke() {
        SearchFileFragment searchFileFragment = this.fragment;
        Context context = searchFileFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        View editText = searchFileFragment.getBinding().searchEdit;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.searchEdit");
        // Enabling comes before requestFocus because a disabled view cannot take focus, and the
        // keyboard request needs the field to be the focused view.
        editText.setEnabled(true);
        editText.requestFocus();
        // getSystemService returns Object here; a null result fails the check below before the
        // cast to InputMethodManager.
        Object systemService = context.getSystemService("input_method");
        Intrinsics.checkNotNull(systemService);
        ((InputMethodManager) systemService).showSoftInput(editText, 1);
        return Unit.INSTANCE;
    }

    public SearchFocusAction(SearchFileFragment searchFileFragment) {
        super(0);
        this.fragment = searchFileFragment;
    }
}
