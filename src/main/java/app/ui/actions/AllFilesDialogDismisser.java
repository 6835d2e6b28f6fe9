/*
 * Closes the dialog held by the all-files fragment and returns Unit, so it can serve as a Kotlin
 * no-argument function.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.app.Dialog;

import com.example.ebook.views.fragments.AllFilesFragment;

public final class AllFilesDialogDismisser extends Lambda implements Function0 {
    public final AllFilesFragment fragment;

    public AllFilesDialogDismisser(AllFilesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public final Object invoke() {

        Dialog dialog2 = fragment.dialog;
        if (dialog2 != null) {
            dialog2.dismiss();


            return Unit.INSTANCE;
        }
        // Reached only when the fragment's dialog field is null; this call throws, so the
        // following throw null never runs.
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;

    }
}
