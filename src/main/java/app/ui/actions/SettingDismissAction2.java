package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import com.example.ebook.views.fragments.SettingFragment;

/**
 * Closes the settings rate dialog. getDialog() must return a dialog, because dismiss() is
 * called without a check.
 */
public final class SettingDismissAction2 extends Lambda implements Function0 {
    public final SettingFragment fragment;

    @Override
    public final Object invoke() {
            this.fragment.getDialog().dismiss();
            return Unit.INSTANCE;
    }

    public SettingDismissAction2(SettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
