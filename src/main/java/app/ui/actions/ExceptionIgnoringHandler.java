/*
 * Coroutine context element that registers itself as the exception handler, so a scope carrying it
 * sends uncaught failures here instead of to the default handler.
 */
package app.ui.actions;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ExceptionIgnoringHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public ExceptionIgnoringHandler() {
        // Registering under the handler key is what lets the coroutine machinery find this element
        // in a context.
        super(CoroutineExceptionHandler.Key);
    }

    // Uncaught coroutine exceptions are deliberately swallowed.
    @Override
    public final void handleException(CoroutineContext context, Throwable exception) {
    }
}
