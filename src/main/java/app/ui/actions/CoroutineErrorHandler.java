package app.ui.actions;

/**
 * Coroutine exception handler that ignores every uncaught exception.
 */
public final class CoroutineErrorHandler extends ri.a_2 implements pl.y_2 {
    public CoroutineErrorHandler() {
        super(pl.y_2.a_2.c);
    }

    /**
     * Empty body: exceptions reaching here are neither logged nor rethrown.
     */
    @Override
    public final void p(ri.f_2 coroutineContext, Throwable th) {
    }
}
