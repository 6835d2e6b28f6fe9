/*
 * Suspend lambda that stores a book's read-later flag. The caller builds it with the view model,
 * the flag and the file path, and the coroutine machinery calls invoke, which uses create to get a
 * fresh instance. That instance's invokeSuspend makes the one DAO call and returns Unit without
 * suspending, so the body finishes in a single step.
 */
package app.viewmodel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that writes the book's "read later" flag (its later column).
 * UpdateLaterContinuation launches it in the view model's scope.
 */
public final class LoadPathCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookViewModel viewModel;
    public final boolean later;
    public final String path;

    public LoadPathCoroutine(BookViewModel viewModel, boolean later, String path, Continuation<? super LoadPathCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.later = later;
        this.path = path;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Copies the three captured fields into a new instance bound to the given continuation;
        // the value argument is not used.
        return (Continuation<Unit>) (Continuation) new LoadPathCoroutine(this.viewModel, this.later, this.path, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((LoadPathCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure handed in on resumption before the database is touched.
        ResultKt.throwOnFailure(result);
        this.viewModel.getRepository().getDao().updateLater(this.path, this.later);
        return Unit.INSTANCE;
    }
}
