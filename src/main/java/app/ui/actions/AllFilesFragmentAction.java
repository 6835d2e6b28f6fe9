package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import com.example.ebook.views.fragments.AllFilesFragment;

public final class AllFilesFragmentAction extends Lambda implements Function0 {

    public final AllFilesFragment fragment;

    public AllFilesFragmentAction( AllFilesFragment allFilesFragment) {
        super(0);
        this.fragment = allFilesFragment;
    }

    @Override
    public final Object invoke() {
        // Sharing runs in a launched coroutine. invoke returns before it finishes.
        BuildersKt.launch$default(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), null, null, new AllFilesShareFiles( fragment), 3, null);
        return Unit.INSTANCE;
    }
}
