/*
 * Zero-argument callback that puts a group of three check boxes into a fixed state: the first two
 * unchecked and the third checked.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import android.widget.CheckBox;

public final class CheckBoxResetLambda extends Lambda implements Function0 {
    public final CheckBox firstBox;
    public final CheckBox secondBox;
    public final CheckBox thirdBox;

    @Override
    public final Object invoke() {
        this.firstBox.setChecked(false);
        this.secondBox.setChecked(false);
        // The third box is set last, so a change listener on it already sees the other two
        // cleared.
        this.thirdBox.setChecked(true);
        return Unit.INSTANCE;
    }

    public CheckBoxResetLambda(CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3) {
        super(0);
        this.firstBox = checkBox;
        this.secondBox = checkBox2;
        this.thirdBox = checkBox3;
    }
}
