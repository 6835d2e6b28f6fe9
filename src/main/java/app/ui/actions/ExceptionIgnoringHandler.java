package app.ui.actions;

/**
 * A Throwable passed to p is neither logged nor rethrown.
 */
public final class ExceptionIgnoringHandler extends ri.a_2 implements pl.y_2 {

    public ExceptionIgnoringHandler() {
        super(pl.y_2.a_2.c);
    }

    // Uncaught coroutine exceptions are deliberately swallowed.
    @Override
    public final void p(ri.f_2 context, Throwable exception) {
    }
}
