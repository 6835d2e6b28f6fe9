/*
 * Invoked as a no-argument function, it unchecks the first two check boxes and checks the third,
 * which leaves exactly the third one checked.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.widget.CheckBox;

public final class CheckBoxSelectionAction extends Lambda implements Function0 {
    public final CheckBox firstBox;
    public final CheckBox secondBox;
    public final CheckBox thirdBox;

    @Override
    public final Object invoke() {
        firstBox.setChecked(false);
        secondBox.setChecked(false);
        thirdBox.setChecked(true);
        return Unit.INSTANCE;
    }

    public CheckBoxSelectionAction(CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3) {
        super(0);
        this.firstBox = checkBox;
        this.secondBox = checkBox2;
        this.thirdBox = checkBox3;
    }
}
