/*
 * Updates a book's favorite state through the PDF reader's view model. create copies the captured
 * reader, flag and string into a fresh instance, and invoke builds that instance and runs it with
 * Unit. invokeSuspend performs the update in one step without suspending.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import com.example.ebook.views.fragments.PdfReader;

@DebugMetadata(c = "com.example.ebook.views.fragments.PdfReader$updateFav$1", f = "PdfReader.kt", l = {}, m = "invokeSuspend")
public final class UpdateFavouriteCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $boolean;
    public final String $string;
    public final PdfReader this$0;

    public UpdateFavouriteCoroutine(PdfReader pdfReader, boolean z, String str, Continuation<? super UpdateFavouriteCoroutine> continuation) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, (Continuation) continuation);
        this.this$0 = pdfReader;
        this.$boolean = z;
        this.$string = str;
    }

    @Override // SuspendLambda
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UpdateFavouriteCoroutine(this.this$0, this.$boolean, this.$string, (Continuation) continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((UpdateFavouriteCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, before any update is made.
        ResultKt.throwOnFailure(result);
        this.this$0.getViewModel().updateFavorite(this.$string, this.$boolean);
        return Unit.INSTANCE;
    }
}
