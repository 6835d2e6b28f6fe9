/*
 * Exclusive choice among three checkboxes: invoking it checks the second box and unchecks the
 * first and third, whatever their previous state.
 */
package app.ui.actions;

import android.widget.CheckBox;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckBoxSelectSecondAction extends Lambda implements Function0 {
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;

    @Override
    public final Object invoke() {
        this.firstCheckBox.setChecked(false);
        this.secondCheckBox.setChecked(true);
        this.thirdCheckBox.setChecked(false);

        return Unit.INSTANCE;
    }

    public CheckBoxSelectSecondAction(CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox) {
        // The arity 0 passed to Lambda matches the no-argument Function0 invoke; the boxes are
        // stored in constructor order.
        super(0);
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
    }
}
