/*
 * Shared Function0 that does nothing and returns Unit. INSTANCE is created once when the class
 * initializes and can be passed wherever an empty action is needed.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Singleton no-op action.
 */
public final class NoOpAction2 extends Lambda implements Function0 {

    public NoOpAction2() {
        super(0);
    }

    public static final NoOpAction2 INSTANCE;

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    static {
        INSTANCE = new NoOpAction2();
    }
}
