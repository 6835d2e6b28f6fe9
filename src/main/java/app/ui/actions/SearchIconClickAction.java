package app.ui.actions;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.example.ebook.views.fragments.OnlineBookFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Enters search mode: the title gives way to the search bar, whose field takes the focus and the
 * keyboard. OnlineBookResetAction leaves it again.
 */
public final class SearchIconClickAction extends Lambda implements Function0 {
    public final OnlineBookFragment fragment;

    public SearchIconClickAction(OnlineBookFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        fragment.getBinding().titleBar.setVisibility(View.INVISIBLE);
        fragment.getBinding().searchCard.setVisibility(View.VISIBLE);
        fragment.getBinding().editQuery.requestFocus();
        InputMethodManager keyboard = (InputMethodManager) fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(fragment.getBinding().editQuery, InputMethodManager.SHOW_IMPLICIT);
        return Unit.INSTANCE;
    }
}
