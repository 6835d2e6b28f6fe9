/*
 * Closes OnlineBookFragment's dialog, then pops that fragment's navigation back stack.
 */
package app.ui.actions;

import androidx.navigation.fragment.NavHostFragment;
import android.app.Dialog;

import com.example.ebook.views.fragments.OnlineBookFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissLoadingAndPopAction extends Lambda<Object> implements Function0<Object> {
    public final OnlineBookFragment fragment;

    public DismissLoadingAndPopAction(OnlineBookFragment onlineBookFragment) {
        super(0);
        this.fragment = onlineBookFragment;
    }

    @Override
    public final Object invoke() {
        // Any exception is swallowed here, including the one thrown for an unassigned dialog
        // field, so the pop below still runs.
        try {
            Dialog dialog = this.fragment.dialog;
            if (dialog != null) {
                dialog.dismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dialog");
                throw null;
            }
        } catch (Exception e) {
        }
        // The boolean result is not checked, so with nothing left to pop this does nothing
        // further.
        NavHostFragment.findNavController(this.fragment).popBackStack();
        return Unit.INSTANCE;
    }
}
