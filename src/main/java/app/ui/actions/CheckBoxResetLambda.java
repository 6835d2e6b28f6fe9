package app.ui.actions;

import android.widget.CheckBox;

/**
 * Resets three checkboxes to a fixed state whatever they held before: the first two cleared and
 * the third checked.
 */
public final class CheckBoxResetLambda extends aj.k_2 implements zi.a_2 {
    public final CheckBox firstBox;
    public final CheckBox secondBox;
    public final CheckBox thirdBox;

    @Override
    public final Object invoke() {
        this.firstBox.setChecked(false);
        this.secondBox.setChecked(false);
        this.thirdBox.setChecked(true);
        return oi.n_2.a;
    }

    public CheckBoxResetLambda(CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3) {
        super(0);
        this.firstBox = checkBox;
        this.secondBox = checkBox2;
        this.thirdBox = checkBox3;
    }
}
