/*
 * Zero-argument callback that dismisses the recent fragment's dialog and returns Unit. The
 * fragment's dialog field must be set before it runs, because it is dereferenced without a null
 * check.
 */
package app.ui.actions;

import android.app.Dialog;

import com.example.ebook.views.fragments.RecentFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction extends Lambda implements Function0 {
    public DismissDialogAction(RecentFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    public final RecentFragment fragment;

    @Override
    public final Object invoke() {
        Dialog dialog = fragment.dialog;
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
