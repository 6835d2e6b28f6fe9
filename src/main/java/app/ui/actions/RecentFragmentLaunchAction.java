/*
 * Launches RecentPopUpShareTask for the held RecentFragment on a new IO-dispatched scope. invoke()
 * returns Unit without waiting for the task.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScopeKt;
import com.example.ebook.views.fragments.RecentFragment;

public final class RecentFragmentLaunchAction extends Lambda implements Function0 {

    public final RecentFragment fragment;

    @Override
    public final Object invoke() {
        // Each call builds a new scope; with CoroutineStart.DEFAULT the task is scheduled at once
        // on the IO dispatcher, off the calling thread.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RecentPopUpShareTask(fragment));
        return Unit.INSTANCE;
    }

    public RecentFragmentLaunchAction(RecentFragment recentFragment) {
        super(0);
        this.fragment = recentFragment;
    }
}
