/*
 * Applies the sort choices from a dialog's three check boxes and two radio buttons to the
 * fragment's book view model. It then rebuilds the list and closes the dialog. Each checked box
 * sets one of the name, date or size flags and clears the other two, and the radio buttons pick
 * ascending or descending. The checks run in order, so if several boxes are checked the last one
 * wins: size over date, date over name. Unchecked controls leave the model's earlier flags
 * untouched.
 */
package app.ui.actions;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.example.ebook.views.fragments.DownloadFragment;

public final class DownloadOptionsApplyAction extends Lambda implements Function0 {

    public final CheckBox firstCheck;
    public final DownloadFragment fragment;
    public final CheckBox secondCheck;
    public final CheckBox thirdCheck;
    public final RadioButton firstRadio;
    public final RadioButton secondRadio;

    public DownloadOptionsApplyAction(CheckBox firstCheck, DownloadFragment fragment, CheckBox secondCheck, CheckBox thirdCheck, RadioButton firstRadio, RadioButton secondRadio) {
        super(0);
        this.firstCheck = firstCheck;
        this.fragment = fragment;
        this.secondCheck = secondCheck;
        this.thirdCheck = thirdCheck;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
    }

    @Override
    public final Object invoke() {
        if (this.firstCheck.isChecked()) {
            this.fragment.getBookViewModel().setSortByName(true);
            this.fragment.getBookViewModel().setSortByDate(false);
            this.fragment.getBookViewModel().setSortBySize(false);
        }

        if (this.secondCheck.isChecked()) {
            this.fragment.getBookViewModel().setSortByName(false);
            this.fragment.getBookViewModel().setSortByDate(true);
            this.fragment.getBookViewModel().setSortBySize(false);
        }

        if (this.thirdCheck.isChecked()) {
            this.fragment.getBookViewModel().setSortByName(false);
            this.fragment.getBookViewModel().setSortByDate(false);
            this.fragment.getBookViewModel().setSortBySize(true);
        }

        // Direction follows the same pattern; with neither radio checked, the previous direction
        // stays in the model.
        if (this.firstRadio.isChecked()) {
            this.fragment.getBookViewModel().setSortAscending(true);
            this.fragment.getBookViewModel().setSortDescending(false);
        }

        if (this.secondRadio.isChecked()) {
            this.fragment.getBookViewModel().setSortAscending(false);
            this.fragment.getBookViewModel().setSortDescending(true);
        }

        // The list is rebuilt only after every flag is written, so it sorts once with the final
        // combination.
        this.fragment.updateList();
        Dialog dialog = this.fragment.dialog;
        // A null dialog means the Kotlin lateinit property was never set, so the helper throws and
        // "throw null" is never reached. The list update above has already happened by then.
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            throw null;
        } else {
            dialog.dismiss();
            return Unit.INSTANCE;
        }
    }
}
