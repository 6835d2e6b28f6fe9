/*
 * Wraps a typed Boolean callback as a raw Kotlin Function1, so it can be passed where an untyped
 * one-argument function is expected.
 */
package app.ads2;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAdapter extends Lambda implements Function1 {
    public final Function1<Boolean, Unit> callback;

    @SuppressWarnings("unchecked")
    public BooleanCallbackAdapter(Function1<? super Boolean, Unit> booleanCallback) {
        super(1);
        this.callback = (Function1<Boolean, Unit>) booleanCallback;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null argument throws NullPointerException at the unboxing.
        invoke(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean z) {
        this.callback.invoke(Boolean.valueOf(z));
    }
}
