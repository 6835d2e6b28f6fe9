/*
 * Closes the DownloadFragment's dialog when invoked. If that late-initialised dialog was never
 * set, it throws UninitializedPropertyAccessException instead.
 */
package app.ui.actions;

import android.app.Dialog;

import com.example.ebook.views.fragments.DownloadFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogAction3 extends Lambda implements Function0 {

    public final DownloadFragment fragment;

    @Override
    public final Object invoke() {
        Dialog dialog = this.fragment.dialog;
        if (dialog != null) {
            dialog.dismiss();
            return Unit.INSTANCE;
        }
        // The throw null is unreachable and only ends the path without a return value.
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;
    }

    public DismissDialogAction3(DownloadFragment downloadFragment) {
        super(0);
        this.fragment = downloadFragment;
    }
}
