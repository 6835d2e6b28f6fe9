package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import com.example.ebook.views.fragments.RecentFragment;

public final class RecentFragmentLaunchAction extends Lambda implements Function0 {

    public final RecentFragment fragment;

    @Override
    public final Object invoke() {
        // Each invoke() builds a fresh RecentPopUpShareTask for the held fragment. Nothing is
        // reused between calls.
        BuildersKt.launch$default(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new RecentPopUpShareTask(fragment), 3, null);
        return Unit.INSTANCE;
    }

    public RecentFragmentLaunchAction(RecentFragment recentFragment) {
        super(0);
        this.fragment = recentFragment;
    }
}
