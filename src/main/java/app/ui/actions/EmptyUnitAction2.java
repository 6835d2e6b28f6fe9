/*
 * Supplies one shared no-argument callback that does nothing and returns Unit, for places that
 * require a Function0.
 */
package app.ui.actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyUnitAction2 extends Lambda<Object> implements Function0<Object> {
    public static final EmptyUnitAction2 instance = new EmptyUnitAction2();

    public EmptyUnitAction2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
