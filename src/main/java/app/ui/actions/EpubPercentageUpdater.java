/*
 * Coroutine body that passes a page number and a text string to updatePercentage on the
 * EpubFragment's BookViewModel. The three values are captured at construction. create copies them
 * into a fresh instance for each start, and invoke runs that copy's invokeSuspend with Unit. The
 * body never suspends, so it finishes in one call.
 */
package app.ui.actions;

import kotlin.ResultKt;
import app.viewmodel.BookViewModel;
import com.example.ebook.views.fragments.EpubFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(
        c = "com.example.ebook.views.fragments.EpubFragment$updatePercentage$1",
        f = "EpubFragment.kt",
        l = {},
        m = "invokeSuspend"
)
public final class EpubPercentageUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EpubFragment fragment;
    public final int page;
    public final String text;

    public EpubPercentageUpdater(EpubFragment fragment, int page, String text, Continuation<? super EpubPercentageUpdater> completion) {
        // The 2 is the lambda's arity, matching Function2's scope and continuation arguments.
        super(2, (Continuation) completion);
        this.fragment = fragment;
        this.page = page;
        this.text = text;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>)(Continuation)(new EpubPercentageUpdater(this.fragment, this.page, this.text, (Continuation)completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EpubPercentageUpdater)(Object)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        BookViewModel bookViewModel = this.fragment.bookViewModel;
        // bookViewModel is a lateinit property. If it was never set, this throws
        // UninitializedPropertyAccessException and no update happens.
        if (bookViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bookViewModel");
            throw null;
        }

        bookViewModel.updatePercentage(this.page, this.text);
        return Unit.INSTANCE;
    }
}
