/*
 * Suspend lambda that asks the PdfReader's BookViewModel to reload a path by launching
 * LoadPathCoroutine on the view model's scope with the IO dispatcher. create copies the captured
 * reader, flag and path into a fresh instance bound to the new continuation, and invoke runs that
 * copy's invokeSuspend, so each start works on its own instance. The body never suspends and
 * returns Unit once the launch is started.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.PdfReader;

import kotlin.ResultKt;
import androidx.lifecycle.ViewModelKt;
import app.viewmodel.BookViewModel;
import app.viewmodel.LoadPathCoroutine;
import kotlinx.coroutines.BuildersKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

@DebugMetadata(c = "com.example.ebook.views.fragments.PdfReader$updateLater$1", f = "PdfReader.kt", l = {}, m = "invokeSuspend")
public final class UpdateLaterContinuation extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PdfReader reader;
    public final boolean forceRefresh;
    public final String path;

    public UpdateLaterContinuation(PdfReader reader, boolean forceRefresh, String path, Continuation<? super UpdateLaterContinuation> completion) {
        super(2, (Continuation) completion);
        this.reader = reader;
        this.forceRefresh = forceRefresh;
        this.path = path;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new UpdateLaterContinuation(this.reader, this.forceRefresh, this.path, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UpdateLaterContinuation) (Object) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure before the body runs.
        ResultKt.throwOnFailure(result);
        BookViewModel vm = this.reader.getBookViewModel();
        boolean refresh = this.forceRefresh;
        String filePath = this.path;
        Intrinsics.checkNotNullParameter(filePath, "path");
        // Launched in viewModelScope, so the load is cancelled when the view model is cleared, not
        // when this lambda's own scope ends.
        BuildersKt.launch(ViewModelKt.getViewModelScope(vm), Dispatchers.getIO(), CoroutineStart.DEFAULT, new LoadPathCoroutine(vm, refresh, filePath, null));
        return Unit.INSTANCE;
    }
}
