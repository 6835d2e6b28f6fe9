/*
 * Suspend body that hands a read-now update for a book path to the reader's BookViewModel. It
 * starts UpdateReadNowTask in the view model's scope on the IO dispatcher and completes at once,
 * without waiting for that task. create and invoke build a fresh instance for each start and run
 * invokeSuspend on it.
 */
package app.ui.actions;

import androidx.lifecycle.ViewModelKt;

import com.example.ebook.views.fragments.PdfReader;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.BuildersKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.viewmodel.BookViewModel;
import viewmodel.UpdateReadNowTask;

@DebugMetadata(c = "com.example.ebook.views.fragments.PdfReader$updateReadNow$1", f = "PdfReader.kt", l = {}, m = "invokeSuspend")
public final class UpdateReadNowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PdfReader reader;
    public final String now;
    public final String path;

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed incoming result is rethrown here, before any work is done.
        ResultKt.throwOnFailure(obj);
        BookViewModel bookViewModel = this.reader.getBookViewModel();
        String now = this.now;
        String path = this.path;

        // A null now or path throws at once, before any task is launched.
        Intrinsics.checkNotNullParameter(now, "now");
        Intrinsics.checkNotNullParameter(path, "path");

        // The job belongs to viewModelScope, so it is cancelled when the view model is cleared,
        // not when this coroutine ends.
        BuildersKt.launch(
                ViewModelKt.getViewModelScope(bookViewModel),
                Dispatchers.getIO(),
                CoroutineStart.DEFAULT,
                new UpdateReadNowTask(bookViewModel, now, path, null)
        );

        return Unit.INSTANCE;
    }

    public UpdateReadNowCoroutine(PdfReader reader, String now, String path, Continuation<? super UpdateReadNowCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.reader = reader;
        this.now = now;
        this.path = path;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateReadNowCoroutine(this.reader, this.now, this.path, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateReadNowCoroutine) (Object) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
