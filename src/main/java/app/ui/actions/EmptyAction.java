/*
 * A no-argument function object that does nothing and returns Unit; it holds no state, so the
 * shared INSTANCE can be reused.
 */
package app.ui.actions;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object invoke() {
            return Unit.INSTANCE;
    }

    public EmptyAction() {
        super(0);
    }
}
