/*
 * Dismisses AllFilesFragment's dialog and returns Unit, for use as a no-argument callback.
 */
package app.ui.actions;

import android.app.Dialog;

import com.example.ebook.views.fragments.AllFilesFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction2 extends Lambda implements Function0 {
    public final AllFilesFragment fragment;

    public DismissDialogAction2(AllFilesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Dialog dialog = this.fragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
            return Unit.INSTANCE;
        }
        // An unassigned dialog field ends in UninitializedPropertyAccessException rather than a
        // silent no-op, so this must run only after the fragment has created its dialog.
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }
}
