package app.ui.actions;

import com.example.ebook.views.fragments.SettingFragment;

public final class SettingFragmentLaunchAction extends aj.k_2 implements zi.a_2 {

    public final SettingFragment fragment;

    @Override
    public final Object invoke() {
        // Each invoke() builds a fresh SettingAlertDialogTask for the held fragment. Nothing is
        // reused between calls.
        i6.d_2.h(d0.a_2.a(pl.k0_2.b), null, new SettingAlertDialogTask(fragment, null), 3);
        return oi.n_2.a;
    }

    public SettingFragmentLaunchAction(SettingFragment settingFragment) {
        super(0);
        this.fragment = settingFragment;
    }
}
