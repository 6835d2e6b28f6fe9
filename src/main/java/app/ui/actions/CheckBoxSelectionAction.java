package app.ui.actions;

import android.widget.CheckBox;

/**
 * Leaves the third box as the only checked one of the three. None of the boxes may be null.
 */
public final class CheckBoxSelectionAction extends aj.k_2 implements zi.a_2 {
    public final CheckBox firstBox;
    public final CheckBox secondBox;
    public final CheckBox thirdBox;

    @Override
    public final Object invoke() {
        firstBox.setChecked(false);
        secondBox.setChecked(false);
        thirdBox.setChecked(true);
        return oi.n_2.a;
    }

    public CheckBoxSelectionAction(CheckBox checkBox, CheckBox checkBox2, CheckBox checkBox3) {
        super(0);
        this.firstBox = checkBox;
        this.secondBox = checkBox2;
        this.thirdBox = checkBox3;
    }
}
