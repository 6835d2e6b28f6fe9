/*
 * Coroutine exception handler whose handleException does nothing, so uncaught failures in
 * coroutines carrying it are dropped instead of reaching the thread's default handler.
 */
package app.ui.adapter;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

public final class IgnoreExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public IgnoreExceptionHandler() {
        // Registering under CoroutineExceptionHandler.Key is how the coroutine machinery finds
        // this handler in a context.
        super(CoroutineExceptionHandler.Key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
    }
}
