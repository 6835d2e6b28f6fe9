package viewmodel;

import app.viewmodel.BookViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that stores now as the book's last reading time (its readNow column), which puts
 * the book on the recent list. UpdateReadNowCoroutine launches it in the view model's scope.
 */
public final class UpdateReadNowTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookViewModel viewModel;
    public final String now;
    public final String path;

    public UpdateReadNowTask(BookViewModel viewModel, String now, String path, Continuation<? super UpdateReadNowTask> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.now = now;
        this.path = path;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateReadNowTask(this.viewModel, this.now, this.path, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((UpdateReadNowTask) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.viewModel.updateLastRead(this.now, this.path);
        return Unit.INSTANCE;
    }
}
