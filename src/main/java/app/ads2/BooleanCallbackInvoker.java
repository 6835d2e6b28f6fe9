/*
 * Adapts a BooleanCallbackWrapper to a raw Kotlin Function1 of one Boolean argument, unboxing the
 * value and forwarding it.
 */
package app.ads2;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackInvoker extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> callback;

    public BooleanCallbackInvoker(BooleanCallbackWrapper booleanCallbackWrapper) {
        super(1);
        this.callback = booleanCallbackWrapper;
    }

    @Override
    public final Object invoke(Object obj) {
        // Because of the unboxing, a null argument throws NullPointerException.
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z) {
        this.callback.invoke(Boolean.valueOf(z));
    }
}
