/*
 * Coroutine body that records a favourite status for one book path through the EPUB viewer's view
 * model. The coroutine machinery calls invoke, which uses create to build a fresh copy holding the
 * same viewer, status and path, then runs invokeSuspend on that copy. The body has no suspension
 * points, so it finishes in a single step and returns Unit.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import com.example.ebook.views.fragments.EpubViewer;

@DebugMetadata(c = "com.example.ebook.views.fragments.EpubViewer$updateFav$1", f = "EpubViewer.kt", l = {}, m = "invokeSuspend")
public final class EpubViewerUpdateFavTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EpubViewer viewer;
    public final boolean status;
    public final String path;

    public EpubViewerUpdateFavTask(EpubViewer epubViewer, boolean status, String path, Continuation<? super EpubViewerUpdateFavTask> continuation) {
        super(2, (Continuation) continuation);
        this.viewer = epubViewer;
        this.status = status;
        this.path = path;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new EpubViewerUpdateFavTask(this.viewer, this.status, this.path, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((EpubViewerUpdateFavTask) (Object) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value carries a failure; otherwise the argument is not used.
        ResultKt.throwOnFailure(obj);
        // The captured path and status are passed to the view model unchanged.
        this.viewer.getViewModel().updateFavorite(this.path, this.status);
        return Unit.INSTANCE;
    }
}
