/*
 * Makes three checkboxes act as one exclusive group: each call checks the first box and clears the
 * other two.
 */
package app.ui.actions;

import android.widget.CheckBox;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckBoxSelectFirstAction extends Lambda implements Function0 {
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;

    @Override
    public final Object invoke() {
        // All three boxes are set explicitly, so the result is the same whatever state they were
        // in before the call.
        this.firstCheckBox.setChecked(true);
        this.secondCheckBox.setChecked(false);
        this.thirdCheckBox.setChecked(false);
        return Unit.INSTANCE;
    }

    public CheckBoxSelectFirstAction(CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3) {
        super(0);
        firstCheckBox = checkBox;
        secondCheckBox = checkBox2;
        thirdCheckBox = checkBox3;
    }
}
