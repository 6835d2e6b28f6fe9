/*
 * No-argument callback that dismisses the dialog returned by the stored SettingFragment's
 * getDialog, then returns Unit.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.SettingFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SettingDismissAction extends Lambda implements Function0 {
    public final SettingFragment fragment;

    public SettingDismissAction(SettingFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        // getDialog is called at invoke time, so the dialog dismissed is whichever one is current
        // then.
        this.fragment.getDialog().dismiss();
        return Unit.INSTANCE;
    }
}
