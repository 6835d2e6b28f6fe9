/*
 * No-argument function object that enables and focuses SearchOnlineFragment's search field, then
 * asks the input method manager to show the soft keyboard for it.
 */
package app.ui.actions;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.ebook.views.fragments.SearchOnlineFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchOnlineKeyboardAction extends Lambda implements Function0 {
    public final SearchOnlineFragment fragment;

    @Override
    public final Object invoke() {
        // requireContext throws if the fragment is detached, so this action must run while it is
        // attached.
        Context requireContext = this.fragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        View editText = this.fragment.getBinding().searchEdit;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.searchEdit");
        // The field is enabled and focused first because showSoftInput acts on the view that
        // currently has input focus.
        editText.setEnabled(true);
        editText.requestFocus();
        // The service is looked up by its "input_method" name and cast to InputMethodManager; flag
        // 1 below is InputMethodManager.SHOW_IMPLICIT.
        Object systemService = requireContext.getSystemService("input_method");
        Intrinsics.checkNotNull(systemService);
        ((InputMethodManager) systemService).showSoftInput(editText, 1);
        return Unit.INSTANCE;
    }

    public SearchOnlineKeyboardAction(SearchOnlineFragment searchOnlineFragment) {
        super(0);
        this.fragment = searchOnlineFragment;
    }
}
