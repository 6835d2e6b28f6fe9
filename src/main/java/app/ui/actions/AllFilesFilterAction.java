/*
 * Applies the all-files sort dialog's choices to the fragment's book view model, then resets the
 * selection and closes the dialog. The three check boxes choose the sort key and the two radio
 * buttons choose the direction. Each checked control writes the full set of flags for its group,
 * so with one box and one button checked exactly one key and one direction end up true.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.example.ebook.views.fragments.AllFilesFragment;

public final class AllFilesFilterAction extends Lambda implements Function0 {
    public final CheckBox allCheck;
    public final AllFilesFragment fragment;
    public final CheckBox nameCheck;
    public final CheckBox dateCheck;
    public final RadioButton descRadio;
    public final RadioButton ascRadio;

    public AllFilesFilterAction(CheckBox allCheck, AllFilesFragment fragment, CheckBox nameCheck, CheckBox dateCheck, RadioButton descRadio, RadioButton ascRadio) {
        super(0);
        this.allCheck = allCheck;
        this.fragment = fragment;
        this.nameCheck = nameCheck;
        this.dateCheck = dateCheck;
        this.descRadio = descRadio;
        this.ascRadio = ascRadio;
    }
    @Override
    public final Object invoke() {
        // The blocks run in order and each overwrites all three key flags, so if several boxes are
        // checked the last wins (date over name over size); if none is checked the previous flags
        // stay as they were.
        if (allCheck.isChecked()) {
            fragment.getBookViewModel().setSortBySize(true);
            fragment.getBookViewModel().setSortByName(false);
            fragment.getBookViewModel().setSortByDate(false);
        }
        if (nameCheck.isChecked()) {
            fragment.getBookViewModel().setSortBySize(false);
            fragment.getBookViewModel().setSortByName(true);
            fragment.getBookViewModel().setSortByDate(false);
        }
        if (dateCheck.isChecked()) {
            fragment.getBookViewModel().setSortBySize(false);
            fragment.getBookViewModel().setSortByName(false);
            fragment.getBookViewModel().setSortByDate(true);
        }
        if (descRadio.isChecked()) {
            fragment.getBookViewModel().setSortDescending(true);
            fragment.getBookViewModel().setSortAscending(false);
        }
        if (ascRadio.isChecked()) {
            fragment.getBookViewModel().setSortDescending(false);
            fragment.getBookViewModel().setSortAscending(true);
        }
        // The selection is reset before the dialog closes; a null dialog then throws through
        // Intrinsics instead of returning Unit.
        fragment.resetSelection();
        Dialog dialog = fragment.dialog;
        if (dialog != null) {
            dialog.dismiss();

            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dialog");
        throw null;

    }
}
