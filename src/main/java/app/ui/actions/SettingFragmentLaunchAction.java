/*
 * Creates a SettingAlertDialogTask for the held SettingFragment and calls its start() each time
 * the action is invoked, then returns Unit.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import com.example.ebook.views.fragments.SettingFragment;

public final class SettingFragmentLaunchAction extends Lambda implements Function0 {

    public final SettingFragment fragment;

    @Override
    public final Object invoke() {
        // A new task object is made on every call, so repeated invokes each start their own task.
        new SettingAlertDialogTask(fragment).start();
        return Unit.INSTANCE;
    }

    public SettingFragmentLaunchAction(SettingFragment settingFragment) {
        super(0);
        this.fragment = settingFragment;
    }
}
