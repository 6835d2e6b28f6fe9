package app.ui.actions;

import com.example.ebook.views.fragments.SettingFragment;

/**
 * Closes the settings rate dialog. getRateDialog() must return a dialog, because dismiss() is
 * called without a check.
 */
public final class SettingDismissAction2 extends aj.k_2 implements zi.a_2 {
    public final SettingFragment fragment;

    @Override
    public final Object invoke() {
            this.fragment.getRateDialog().dismiss();
            return oi.n_2.a;
    }

    public SettingDismissAction2(SettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
