/*
 * Starts sharing the downloads screen's selected books in a background IO coroutine and returns at
 * once.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import com.example.ebook.views.fragments.DownloadFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class RefreshDownloadsAction extends Lambda implements Function0 {
    public final DownloadFragment fragment;

    public RefreshDownloadsAction(DownloadFragment downloadFragment) {
        super(0);
        this.fragment = downloadFragment;
    }

    @Override // Function0
    public final Object invoke() {
        // The scope is created here with its own job, so the work is not cancelled along with the
        // fragment. Nothing waits for it, and invoke returns Unit before the sharing finishes.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> DownloadShareCoroutineKt.shareSelectedBooks(this.fragment, continuation));
        return Unit.INSTANCE;
    }
}
