/*
 * A coroutine body that forwards a page number and its percentage text to the PdfReader view
 * model's updatePercentage. create copies the captured values into a fresh instance with the new
 * completion. invoke builds that instance and runs invokeSuspend right away with Unit. The body
 * has no suspension point, so it finishes in a single step.
 */
package app.ui.actions;

import com.example.ebook.views.fragments.PdfReader;

import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(
   c = "com.example.ebook.views.fragments.PdfReader$updatePercentage$1",
   f = "PdfReader.kt",
   l = {},
   m = "invokeSuspend"
)
public final class PdfUpdatePercentageAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final String percentageText;

   public final PdfReader reader;

   public final int pageNumber;

   public PdfUpdatePercentageAction(PdfReader reader, int pageNumber, String percentageText, Continuation completion) {
      // Arity 2 covers the coroutine scope and the continuation that invoke receives.
      super(2, (Continuation) completion);
      this.reader = reader;
      this.pageNumber = pageNumber;
      this.percentageText = percentageText;
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new PdfUpdatePercentageAction(this.reader, this.pageNumber, this.percentageText, completion));
   }

   public final Object invoke(Object value, Object completion) {
      return ((PdfUpdatePercentageAction)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   public final Object invokeSuspend(Object result) {
      // If the coroutine resumed with a failure, the exception is rethrown before the view model
      // is touched.
      ResultKt.throwOnFailure(result);
      this.reader.getViewModel().updatePercentage(this.pageNumber, this.percentageText);
      return Unit.INSTANCE;
   }
}
